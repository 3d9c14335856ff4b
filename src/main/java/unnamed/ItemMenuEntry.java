/*
 * Menu item that paints the sprite-bank sprite for its item's iconId, centred on the given point,
 * passing 7 as the draw's second argument.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class ItemMenuEntry extends MenuItem {
   private final Item item;

   ItemMenuEntry(String label, Callback action, Item item) {
      super(label, action);
      this.item = item;
   }

   public void paint(Graphics graphics, int x, int y) {
      SpriteBank.getSprite(this.item.iconId).draw(graphics, 7, x, y, Graphics.HCENTER | Graphics.VCENTER);
   }
}
