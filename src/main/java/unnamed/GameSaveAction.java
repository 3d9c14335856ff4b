/*
 * Callback that calls save on the game state it holds.
 */
package unnamed;

public final class GameSaveAction implements Callback {
   private GameState game;

   GameSaveAction(GameState game) {
      this.game = game;
   }

   public final void run() {
      this.game.save();
   }
}
