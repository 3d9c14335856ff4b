/*
 * Base menu row: a label and the action Menu runs when it is chosen; paint draws the label only,
 * and subclasses draw more.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.MainScreen;

public class MenuItem {
   public String label;
   public Action action;

   public MenuItem(String label, Action action) {
      this.label = label;
      this.action = action;
   }

   public void paint(Graphics graphics, int x, int y) {
      MainScreen.font.drawString(graphics, this.label, x, y, 0);
   }
}
