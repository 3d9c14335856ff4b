package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A feeding trough in the pen; occupant is non-zero while a hungry animal has taken it.
 */
public final class Trough extends Entity {
   public int occupant;

   public Trough(int id, int x, int y) {
      this.id = id;
      this.x = x;
      this.y = y;
   }

   public final void update() {
   }

   public final void render(Graphics graphics) {
      // Fills x-8 to x+8 and y-4 to y+2, all scaled by scale.
      ProgressBar.fillBox((this.x - 8) * scale, (this.y - 4) * scale, 16 * scale, 6 * scale, 0x8b5a2b, graphics);
   }
}
