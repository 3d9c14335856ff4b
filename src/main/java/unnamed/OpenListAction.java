/*
 * Callback that shows the game's menu items with index 0, unless the tutorial is running while the
 * scene mode is 24 or 53.
 */
package unnamed;

import main.MainScreen;

public final class OpenListAction implements Callback {
   private GameState game;

   OpenListAction(GameState game) {
      this.game = game;
   }

   public final void run() {
      if (!Tutorial.running || Scene.mode != 24 && Scene.mode != 53) {
         MainScreen.menu.show(this.game.menuItems, 0);
      }

   }
}
