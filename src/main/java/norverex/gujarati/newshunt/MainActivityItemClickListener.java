/*
 * Only the position reaches activity.selectItem; the adapter view, clicked view and row id are
 * dropped, so selectItem gets nothing but the index.
 */
package norverex.gujarati.newshunt;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards list item clicks to MainActivity.
 */
class MainActivityItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;

    MainActivityItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long row_id) {
        activity.selectItem(position);
    }
}
