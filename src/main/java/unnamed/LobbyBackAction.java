/*
 * Callback that calls the static LobbyScreen.goBack; the screen argument is not stored.
 */
package unnamed;

public final class LobbyBackAction implements Callback {
   LobbyBackAction(LobbyScreen screen) {
   }

   public final void run() {
      LobbyScreen.goBack();
   }
}
