/*
 * Callback that calls refresh on the game state it holds.
 */
package unnamed;

public final class GameRefreshAction implements Callback {
   private GameState game;

   GameRefreshAction(GameState game) {
      this.game = game;
   }

   public final void run() {
      this.game.refresh();
   }
}
