/*
 * Contract for objects that update their state and paint onto a Graphics.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public interface View {
   void update();

   void paint(Graphics graphics);
}
