/*
 * Shows a five-entry menu of utility actions with the first entry selected. The last entry runs a
 * no-op action, so choosing it only closes the menu.
 */
package unnamed;

import java.util.Vector;

import main.MainScreen;

public final class OpenUtilitiesAction implements Action {
   public final void execute() {
      Vector menu = new Vector();
      menu.addElement(new MenuItem("V\u1ec1 nh\u00e0", new OpenHomeScreenAction()));
      menu.addElement(new MenuItem("Trang web", new OpenUrlAction()));
      menu.addElement(new MenuItem("Tho\u00e1t", new ExitToMenuAction()));
      menu.addElement(new MenuItem("Kh\u1edfi \u0111\u1ed9ng l\u1ea1i", new ResetToMenuAction()));
      menu.addElement(new MenuItem("\u0110\u00f3ng", new NoOpAction()));
      MainScreen.menu.show(menu, 0);
   }
}
