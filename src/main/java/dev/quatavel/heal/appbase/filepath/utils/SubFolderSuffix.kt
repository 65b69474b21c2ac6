/*
 * Appends one slash, so "a/b" becomes "a/b/" and "a/" becomes "a//".
 */
package dev.quatavel.heal.appbase.filepath.utils

internal object SubFolderSuffix : (String) -> String {
    override fun invoke(uri: String) = "$uri/"
}
