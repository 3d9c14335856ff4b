/*
 * Two rounded-box helpers: a filled box with a border, and a border-only frame sized to a button.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Draw {
   public static void box(Graphics graphics, int x, int y, int width, int height, int fill, int border, int arc) {
      graphics.setColor(fill);
      // Fill first, then the outline, so the border stays visible over the fill.
      graphics.fillRoundRect(x, y, width, height, arc, arc);
      graphics.setColor(border);
      graphics.drawRoundRect(x, y, width, height, arc, arc);
   }

   /**
    * The frame around a choice, one button high.
    */
   public static void box(Graphics graphics, int x, int y, int width) {
      graphics.setColor(ProgressBar.colors[2]);
      // The frame is centred on y: with buttonHeight 20 it runs from y - 10 to y + 10.
      graphics.drawRoundRect(x, y - Sizes.buttonHeight / 2, width, Sizes.buttonHeight, 6, 6);
   }
}
