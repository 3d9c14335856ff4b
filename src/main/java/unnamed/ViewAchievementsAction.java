/*
 * Callback that hides the menu and asks ServerApi for the achievements of GameMidlet.player's id.
 */
package unnamed;

import main.GameMidlet;
import main.MainScreen;

public final class ViewAchievementsAction implements Callback {
   ViewAchievementsAction() {
   }

   public final void run() {
      MainScreen.hideMenu();
      ServerApi.getInstance().viewAchievements(GameMidlet.player.id);
   }
}
