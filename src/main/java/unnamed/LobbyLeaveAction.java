/*
 * Callback that calls leave on the lobby screen it was given.
 */
package unnamed;

public final class LobbyLeaveAction implements Callback {
   private LobbyScreen screen;

   LobbyLeaveAction(LobbyScreen screen) {
      this.screen = screen;
   }

   public final void run() {
      this.screen.leave();
   }
}
