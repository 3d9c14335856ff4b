/*
 * Callback that calls showList on the lobby screen it was given.
 */
package unnamed;

public final class LobbyListAction implements Callback {
   private LobbyScreen screen;

   LobbyListAction(LobbyScreen screen) {
      this.screen = screen;
   }

   public final void run() {
      this.screen.showList();
   }
}
