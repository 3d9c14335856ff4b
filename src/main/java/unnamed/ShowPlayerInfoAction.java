/*
 * Callback that requests info from ServerApi for the selected lobby player's id.
 */
package unnamed;

public final class ShowPlayerInfoAction implements Callback {
   ShowPlayerInfoAction() {
   }

   public final void run() {
      ServerApi.getInstance().requestPlayerInfo(LobbyScreen.selectedPlayer.id);
   }
}
