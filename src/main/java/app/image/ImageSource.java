package app.image;

/**
 * Where a picked image comes from: the camera or the gallery.
 */
public enum ImageSource {
    CAMERA,
    GALLERY
}
