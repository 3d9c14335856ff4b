/*
 * Draws frame 0 of the sprite whose id matches the item id.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ItemIcons {
   public static void draw(Graphics graphics, int itemId, int x, int y, int anchor) {
      SpriteBank.getSprite(itemId).draw(graphics, 0, x, y, anchor);
   }
}
