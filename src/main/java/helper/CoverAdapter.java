/*
 * Fills each novel-list row from two sources that share one index: the CoverItem at that position
 * gives the cover and title, and NovelCategorynew's static author and rating arrays give the rest.
 */
package helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tuneonn.horror.R;

import reasoning.reasoning.reasoning.NovelCategorynew;

import java.util.ArrayList;

/**
 * The novel list's rows: cover and title from the item, author and rating from
 * NovelCategorynew's arrays at the same position.
 */
public class CoverAdapter extends ArrayAdapter<CoverItem> {
	private final int layoutResourceId;

	public CoverAdapter(Context context, int layoutResourceId, ArrayList<CoverItem> items) {
		super(context, layoutResourceId, items);
		this.layoutResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already has this layout, so it is only refilled; inflating with attach
		// set to false leaves adding the row to the list.
		View row = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
		// Both arrays need an entry for every position, in the same order as the items, or a row
		// mixes two novels or indexes past the arrays' end.
		CoverItem item = getItem(position);
		((ImageView) row.findViewById(R.id.cover)).setImageBitmap(item.getImage());
		((TextView) row.findViewById(R.id.title)).setText(item.getTitle());
		((TextView) row.findViewById(R.id.author)).setText(NovelCategorynew.authors[position]);
		((TextView) row.findViewById(R.id.rating)).setText(NovelCategorynew.ratings[position]);
		return row;
	}
}
