package helper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

/** ListItemAdapter on the keys "story_title" and "story_des". */
public class NovelStoryAdapter extends ListItemAdapter {

	public NovelStoryAdapter(Activity activity, ArrayList<HashMap<String, String>> data) {
		super(activity, data, "story_title", "story_des");
	}
}
