/*
 * Callback that selects a tab on its game state by passing the tab's index to the static
 * GameState.selectTab.
 */
package unnamed;

public final class ApplyTabAction implements Callback {
   private final Tab page;
   private GameState game;

   ApplyTabAction(GameState game, Tab page) {
      this.game = game;
      this.page = page;
   }

   public final void run() {
      GameState.selectTab(this.game, this.page.index);
   }
}
