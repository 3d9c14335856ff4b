/*
 * A plain mutable coordinate; z stays 0 unless the three-argument constructor sets it.
 */
package unnamed;

public final class Point {
   public int x;
   public int y;
   public int z;

   public Point() {
   }

   public Point(int x, int y) {
      this.x = x;
      this.y = y;
   }

   public Point(int x, int y, int z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }
}
