/*
 * Menu item whose paint hands the graphics and position straight to the tab's draw, so the tab
 * renders the item's visual.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class DrawableMenuItem extends MenuItem {
   private final Tab drawer;

   DrawableMenuItem(String label, Callback action, Tab drawer) {
      super(label, action);
      this.drawer = drawer;
   }

   public final void paint(Graphics graphics, int x, int y) {
      this.drawer.draw(graphics, x, y);
   }
}
