/*
 * Callback contract for code that must react once a call completes.
 */
package ralvavio.ui;

public interface RalvaVioListener {

   void onCallCompleted();
}
