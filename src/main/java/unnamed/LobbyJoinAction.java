/*
 * Callback that calls join on the lobby screen it was given.
 */
package unnamed;

public final class LobbyJoinAction implements Callback {
   private LobbyScreen screen;

   LobbyJoinAction(LobbyScreen screen) {
      this.screen = screen;
   }

   public final void run() {
      this.screen.join();
   }
}
