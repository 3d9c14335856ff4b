/*
 * Callback that passes LobbyScreen.selectedPlayer to the static LobbyScreen.showPlayer.
 */
package unnamed;

public final class ShowPlayerAction implements Callback {
   ShowPlayerAction(LobbyScreen screen) {
   }

   public final void run() {
      LobbyScreen.showPlayer(LobbyScreen.selectedPlayer);
   }
}
