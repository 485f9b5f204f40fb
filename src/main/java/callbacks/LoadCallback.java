package callbacks;

/** Marks a screen that the photo load/save tasks in tasks/ report to (EditPhotoActivity). */
public interface LoadCallback {
}
