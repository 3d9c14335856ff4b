/*
 * Callback that hides the menu and sends a refresh message, command 6, through PacketSender.
 */
package unnamed;

import main.MainScreen;

public final class OpenUpdatesAction implements Callback {
   OpenUpdatesAction() {
   }

   public final void run() {
      MainScreen.hideMenu();
      PacketSender.getInstance().sendRefresh();
   }
}
