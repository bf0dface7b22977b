package elretor.wildandimalsframes.hdphotoeditor.studyappstudio;

/**
 * Values shared by the save, share and delete screens.
 */
public class AppPrefs {
	public static String cutImagePath;
	public static String selectedImagePath;
	public static String savedImageName;
	/**
	 * Set to 0 by SaveImageTask before it starts Studyclass44.
	 */
	public static int shareSource;
}
