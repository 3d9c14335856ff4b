/*
 * Base for scene things: an ID, a position and a type byte, with update and render left to each
 * subclass.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Entity {
   public static int scale = 1;
   public int id;
   public int x;
   public int y;
   public byte entityType;

   public abstract void update();

   public abstract void render(Graphics graphics);
}
