/*
 * Gesture modes stored on a TouchImageView and switched by its listeners.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.editorgallery;

enum TouchState {
	NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM
}
