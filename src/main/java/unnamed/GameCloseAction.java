/*
 * Callback that calls the static GameState.close; the game argument is not stored.
 */
package unnamed;

public final class GameCloseAction implements Callback {
   GameCloseAction(GameState game) {
   }

   public final void run() {
      GameState.close();
   }
}
