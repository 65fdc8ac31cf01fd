// Stand-in for the support library's PagerAdapter under its other shortened name av.
package android.support.v4.view;

public abstract class av extends PagerAdapter {
}
