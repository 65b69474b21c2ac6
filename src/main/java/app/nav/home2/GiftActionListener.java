/*
 * Single callback, perform(), taking no arguments and returning nothing; implementers supply the
 * action.
 */
package app.nav.home2;

public interface GiftActionListener {
    void perform();
}
