package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ItemIcons {
   public static Sprite get(int itemId) {
      return SpriteBank.getSprite(itemId);
   }

   public static void draw(Graphics graphics, int itemId, int x, int y, int anchor) {
      get(itemId).draw(graphics, 0, x, y, anchor);
   }
}
