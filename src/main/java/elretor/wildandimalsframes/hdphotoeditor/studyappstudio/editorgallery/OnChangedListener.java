package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.editorgallery;

/**
 * Implemented by any class that wants to listen to when the ImageView view matrix has changed.
 */
public interface OnChangedListener {

    /**
     * Called after every touch event, pinch step and fling frame, so it may run many times per
     * second.
     */
    public void onChanged();
}
