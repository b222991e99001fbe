package helper;

/** One stored row: a chapter, a story or a category item. */
public class Story {
	private final String title;
	private final String description;

	public Story(String title, String description) {
		this.title = title;
		this.description = description;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}
}
