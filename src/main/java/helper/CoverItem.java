package helper;

import android.graphics.Bitmap;

/** A row of the novel list: its cover and its title. */
public class CoverItem {
	private final Bitmap image;
	private final String title;

	public CoverItem(Bitmap image, String title) {
		this.image = image;
		this.title = title;
	}

	public Bitmap getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}
}
