/*
 * Callback that builds a four-entry menu and shows it through MainScreen.menu with index 0. The
 * entries are find a table, updates, the lobby screen's shared options item and view achievements.
 */
package unnamed;

import java.util.Vector;
import main.MainScreen;

public final class ShowMainMenuAction implements Callback {
   ShowMainMenuAction() {
   }

   public final void run() {
      Vector menu = new Vector();
      menu.addElement(new MenuItem("Tự tìm bàn chơi", new FindPlayersAction()));
      menu.addElement(new MenuItem("Cập nhật", new OpenUpdatesAction()));
      menu.addElement(LobbyScreen.getInstance().optionsItem);
      menu.addElement(new MenuItem("Xem thành tích", new ViewAchievementsAction()));
      MainScreen.menu.show(menu, 0);
   }
}
