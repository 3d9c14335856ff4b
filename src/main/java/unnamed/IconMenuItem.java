/*
 * A menu row that draws a cached image with its label beside it, plus a helper that shows items on
 * the overlay menu.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.MainScreen;

public class IconMenuItem extends MenuItem {
   private String icon;

   public IconMenuItem(String icon, String label, Action action) {
      super(label, action);
      this.icon = icon;
   }

   public void paint(Graphics graphics, int x, int y) {
      Image image = ImageCache.getImage(this.icon);
      graphics.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
      // The label starts 2 pixels past the image's width, level with its top.
      MainScreen.font.drawString(graphics, this.label, x + image.getWidth() + 2, y, 0);
   }

   public static void showToolbar(Vector items) {
      MainScreen.overlay.show(items, 0);
   }
}
