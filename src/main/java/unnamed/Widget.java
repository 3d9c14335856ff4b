/*
 * Base for screen elements with a position that update and paint themselves.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Widget {
   public int x;
   public int y;

   public abstract void update();

   public abstract void paint(Graphics graphics);
}
