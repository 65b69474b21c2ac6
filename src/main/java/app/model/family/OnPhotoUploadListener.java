/*
 * Single-method listener for reacting to a photo having been uploaded.
 */
package app.model.family;

public interface OnPhotoUploadListener{
    void onPhotoUploaded();

}
