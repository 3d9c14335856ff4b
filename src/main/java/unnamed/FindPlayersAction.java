/*
 * Callback that hides the menu, resets TableSearch, and then sends command 28 through
 * PacketSender.sendFindTable.
 */
package unnamed;

import main.MainScreen;

public final class FindPlayersAction implements Callback {
   FindPlayersAction() {
   }

   public final void run() {
      MainScreen.hideMenu();
      TableSearch.reset();
      PacketSender.getInstance().sendFindTable();
   }
}
