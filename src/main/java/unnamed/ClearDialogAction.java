/*
 * Callback that dismisses the current dialog by setting MainScreen.dialog to null; the owner
 * argument is not stored.
 */
package unnamed;

import main.MainScreen;

public final class ClearDialogAction implements Callback {
   ClearDialogAction(TextDialog owner) {
   }

   public final void run() {
      MainScreen.dialog = null;
   }
}
