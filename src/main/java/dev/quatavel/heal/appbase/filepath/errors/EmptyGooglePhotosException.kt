/*
 * Unchecked path exception whose message embeds the given path; null prints as "null".
 */
package dev.quatavel.heal.appbase.filepath.errors

class EmptyGooglePhotosException(filePath: String?) :
    HandlePathOzException("has empty google photos with path:  $filePath")
