/*
 * Immutable pair of a caption and a file path for one saved image, as shown in the image grids.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.savemethods;

public class ImageItem {
	private String title;
	private String path;

	public ImageItem(String title, String path) {
		this.title = title;
		this.path = path;
	}

	public String getTitle() {
		return title;
	}

	public String getPath() {
		return path;
	}
}
