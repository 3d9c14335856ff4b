/*
 * Callback that calls the static LobbyScreen.close; the screen argument is not stored.
 */
package unnamed;

public final class LobbyCloseAction implements Callback {
   LobbyCloseAction(LobbyScreen screen) {
   }

   public final void run() {
      LobbyScreen.close();
   }
}
