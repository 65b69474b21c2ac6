/*
 * Builds an Extras that starts out holding every entry of the given Extras.
 */
package app.extras

class MutableExtras(initialExtras: Extras = Extras.EMPTY) : Extras() {
    init {
        map += initialExtras.map
    }
}
