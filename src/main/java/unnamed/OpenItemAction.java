/*
 * Callback that asks its game state to open the stored item, always passing 1 as the second
 * argument.
 */
package unnamed;

public final class OpenItemAction implements Callback {
   private final Item target;
   private GameState game;

   OpenItemAction(GameState game, Item target) {
      this.game = game;
      this.target = target;
   }

   public final void run() {
      this.game.openItem(this.target, 1);
   }
}
