/*
 * Path exception whose fixed message embeds the given path; null prints as "null".
 */
package dev.quatavel.heal.appbase.filepath.errors

class HandlePathOzUnknownException(filePath: String?) :
    HandlePathOzException("has unknown exception with path:  $filePath")
