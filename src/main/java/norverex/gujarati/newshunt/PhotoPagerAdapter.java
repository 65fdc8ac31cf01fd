/*
 * Pager adapter for a PhotoNews activity, with one page per entry in photoList. Each page is
 * inflated from pager_photo and filled asynchronously by Universal Image Loader from the entry's
 * image URL. Pages are added to and removed from the pager's container directly, and the page View
 * itself serves as the key object.
 */
package norverex.gujarati.newshunt;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

class PhotoPagerAdapter extends PagerAdapter {

	private LayoutInflater inflater;
	private DisplayImageOptions displayOptions;
    final PhotoNews photoNews;
	
	public PhotoPagerAdapter(PhotoNews news) {
		this.photoNews = news;
		
		inflater = LayoutInflater.from(photoNews);
		
		// Options shared by all pages: images are stretched to the view and cached in memory and
		// on disk. They are decoded as RGB_565, which uses two bytes per pixel against four for
		// ARGB_8888, with EXIF rotation applied, and fade in over 500 ms.
		displayOptions = new DisplayImageOptions.Builder()
			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.considerExifParams(true)
			.displayer(new FadeInBitmapDisplayer(500))
			.build();
	}

	// page count
	@Override
	public int getCount() {
		return photoNews.photoList.size();
	}

	// creates the page for the given position
	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public Object instantiateItem(ViewGroup view, int position) {
		View imageLayout = inflater.inflate(R.layout.pager_photo, view, false);
		assert imageLayout != null;
		
		ImageView imageView = (ImageView) imageLayout.findViewById(R.id.pager_photoIMG);
		
		// Each page gets its own listener, so a failure toast is reported against the photoNews
		// activity.
		ImageLoader.getInstance().displayImage(photoNews.photoList.get(position).get("image"), imageView, displayOptions, new PhotoLoadingListener(this));

		view.addView(imageLayout, 0);
		return imageLayout;
	}

	// removes the page for the given position
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	// whether the page view belongs to the given object
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This check works because instantiateItem returns the page view itself as the key.
		return view.equals(object);
	}
}
