package link

/**
 * The text that is encrypted when biometrics are linked and must decrypt back when they are checked.
 */
data class LinkResultLinked(val linked: Boolean = true)
