package apps.exammaster.gujaratisamachar.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

import norverex.gujarati.newshunt.R;

/**
 * Rows of a list of HashMaps, one row each: a picture and a text. The list is null after a failed
 * load, and then no rows show.
 */
public class NewsAdapter extends BaseAdapter {

    private final Activity activity;
    private final ArrayList list;
    /**
     * Magazine rows show "name" and the drawable whose id is in "url" (none for -1); the other
     * rows show "title" and the picture at "image".
     */
    private final boolean magazines;

    public NewsAdapter(Activity activity, ArrayList list) {
        this(null, activity, list);
    }

    /**
     * @param type "Hello" for magazines; "PM" (photo stories) shows the same rows as news.
     */
    public NewsAdapter(String type, Activity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
        this.magazines = "Hello".equals(type);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.news_row, parent, false);
        TextView text = (TextView) row.findViewById(R.id.row_title);
        ImageView picture = (ImageView) row.findViewById(R.id.row_image);
        HashMap item = (HashMap) list.get(position);
        if (magazines) {
            text.setText((String) item.get("name"));
            int icon = Integer.parseInt((String) item.get("url"));
            if (icon == -1)
                picture.setImageDrawable(null);
            else
                picture.setImageResource(icon);
        } else {
            text.setText((String) item.get("title"));
            ImageLoader.getInstance().displayImage((String) item.get("image"), picture);
        }
        return row;
    }
}
