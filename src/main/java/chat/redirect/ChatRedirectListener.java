/*
 * Single no-argument callback, redirect(), returning nothing; implementers define the action.
 */
package chat.redirect;

public interface ChatRedirectListener {
    void redirect();
}
