/*
 * Navigation-drawer toggle for MainActivity that resets the title to the app name when the drawer
 * opens and asks the activity to refresh its options menu on both opening and closing.
 */
package norverex.gujarati.newshunt;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {
    final MainActivity activity;

    DrawerToggle(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout, int openDescRes, int closeDescRes) {
        // The superclass gets the plain Activity and the two string resources describing open and
        // close, while MainActivity is kept for setTitle and refreshOptionsMenu.
        super(activity, drawerLayout, openDescRes, closeDescRes);
        this.activity = mainActivity;
    }

    @Override
    public void onDrawerOpened(View view) {
        MainActivity mainActivity = this.activity;
        mainActivity.setTitle(this.activity.getResources().getString(R.string.app_name));
        mainActivity.refreshOptionsMenu();
    }

    @Override
    public void onDrawerClosed(View view) {
        this.activity.refreshOptionsMenu();
    }
}
