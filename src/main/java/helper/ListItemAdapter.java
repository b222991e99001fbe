/*
 * Backs a list of title-and-text rows with a list of string maps. The two key names fixed at
 * construction decide which entries become each row's title and text. getTitle and getContent
 * expose the same lookups to code that opens a tapped row, and subclasses pick other keys through
 * the protected constructor.
 */
package helper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tuneonn.horror.R;

import java.util.ArrayList;
import java.util.HashMap;

/** Rows of a title and its text, read from each map under the keys "name" and "desc". */
public class ListItemAdapter extends BaseAdapter {
	private final Activity activity;
	private final ArrayList<HashMap<String, String>> data;
	private final String titleKey;
	private final String contentKey;

	public ListItemAdapter(Activity activity, ArrayList<HashMap<String, String>> data) {
		this(activity, data, "name", "desc");
	}

	protected ListItemAdapter(Activity activity, ArrayList<HashMap<String, String>> data, String titleKey, String contentKey) {
		this.activity = activity;
		this.data = data;
		this.titleKey = titleKey;
		this.contentKey = contentKey;
	}

	public String getTitle(int position) {
		// A map without the key gives null here.
		return data.get(position).get(titleKey);
	}

	public String getContent(int position) {
		return data.get(position).get(contentKey);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names the same row only while the list is
		// unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every row comes from list_item, so a recycled view always has both text fields.
		View row = convertView != null ? convertView
				: activity.getLayoutInflater().inflate(R.layout.list_item, parent, false);
		((TextView) row.findViewById(R.id.title)).setText(getTitle(position));
		((TextView) row.findViewById(R.id.desc)).setText(getContent(position));
		return row;
	}
}
