package callbacks;

/** Told when tasks.SaveEditedPhotoTask has written the edited photo. */
public interface ApplyCallback {
    default void onEditSaved(String originalPath, String newPath) {
    }
}
