/*
 * Callback that hides the overlay and the menu, then sends request 9 through ServerApi.
 */
package unnamed;

import main.MainScreen;

public final class OpenHomeScreenAction implements Callback {
   OpenHomeScreenAction() {
   }

   public final void run() {
      MainScreen.overlay.visible = false;
      MainScreen.hideMenu();
      ServerApi.getInstance().sendRequest(9);
   }
}
