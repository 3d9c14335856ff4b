/*
 * Callback that calls the static LobbyScreen.ready; the screen argument is not stored.
 */
package unnamed;

public final class LobbyReadyAction implements Callback {
   LobbyReadyAction(LobbyScreen screen) {
   }

   public final void run() {
      LobbyScreen.ready();
   }
}
