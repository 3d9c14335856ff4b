/*
 * Callback that calls refresh on the lobby screen it was given.
 */
package unnamed;

public final class LobbyRefreshAction implements Callback {
   private LobbyScreen screen;

   LobbyRefreshAction(LobbyScreen screen) {
      this.screen = screen;
   }

   public final void run() {
      this.screen.refresh();
   }
}
