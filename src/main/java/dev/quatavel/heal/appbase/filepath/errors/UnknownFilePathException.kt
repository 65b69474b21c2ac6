/*
 * Path exception whose fixed message embeds the given path; null prints as "null".
 */
package dev.quatavel.heal.appbase.filepath.errors

class UnknownFilePathException(filePath: String?) :
    HandlePathOzException("has unknown file path with path:  $filePath")
