package norverex.gujarati.newshunt;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.a.a.b.a.b;
import com.a.a.b.f.c;

/**
 * Shows image load failures for the photo pager as a short toast. Start and completion do nothing.
 */
class PhotoLoadingListener extends c {
	
	final PhotoPagerAdapter adapter;

    PhotoLoadingListener(PhotoPagerAdapter pa) {
		this.adapter = pa;
	}
    
    // loading started
    @Override
    public void a(String imageUri, View view) {}

    // loading failed
    @Override
    public void a(String imageUri, View view, b failReason) {
    	String message = null;
        switch (failReason.a()) {
            case IO_ERROR:
                message = "Input/Output error";
                break;
            case DECODING_ERROR:
                message = "Image can't be decoded";
                break;
            case NETWORK_DENIED:
                message = "Downloads are denied";
                break;
            case OUT_OF_MEMORY:
                message = "Out Of Memory error";
                break;
            case UNKNOWN:
                message = "Unknown error";
                break;
        }
        // The adapter's PhotoNews serves as the toast's Context.
        Toast.makeText(adapter.photoNews, message, Toast.LENGTH_SHORT).show();
    }

    // loading complete
    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
    	
    }
}
