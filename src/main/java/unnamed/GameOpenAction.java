/*
 * Callback that passes its stored game state to the static GameState.open.
 */
package unnamed;

public final class GameOpenAction implements Callback {
   private GameState game;

   GameOpenAction(GameState game) {
      this.game = game;
   }

   public final void run() {
      GameState.open(this.game);
   }
}
