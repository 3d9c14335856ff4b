package unnamed;

import main.GameMidlet;
import main.MainScreen;

public final class OpenGameMenuAction implements Callback {
   OpenGameMenuAction() {
   }

   /**
    * Hides the menu and requests the current player's achievements.
    */
   public final void run() {
      MainScreen.hideMenu();
      ServerApi.getInstance().viewAchievements(GameMidlet.player.id);
   }
}
