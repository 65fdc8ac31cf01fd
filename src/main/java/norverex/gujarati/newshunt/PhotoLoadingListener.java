/*
 * Image-load callback for PhotoPagerAdapter pages. A failed load shows a short toast naming the
 * failure type, with the adapter's PhotoNews activity as the Context; start and completion do
 * nothing.
 */
package norverex.gujarati.newshunt;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class PhotoLoadingListener extends SimpleImageLoadingListener {
	
	final PhotoPagerAdapter adapter;

    PhotoLoadingListener(PhotoPagerAdapter pa) {
		this.adapter = pa;
	}
    
    // loading started
    @Override
    public void onLoadingStarted(String imageUri, View view) {}

    // loading failed
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    	String message = null;
        // Each listed FailReason type maps to one message; a type not listed here leaves message
        // null.
        switch (failReason.getType()) {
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
        // This runs once for every failed page, so several failures in a row each produce their
        // own toast.
        Toast.makeText(adapter.photoNews, message, Toast.LENGTH_SHORT).show();
    }

    // loading complete
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    	
    }
}
