/*
 * Shared random source and an integer absolute value.
 */
package unnamed;

import java.util.Random;

public final class MathUtil {
   private static Random random = new Random();

   /** A random int in [0, n). */
   public static int randomInt(int n) {
      // Random.nextInt throws for n of 0 or less.
      return random.nextInt(n);
   }

   public static int abs(int value) {
      // Integer.MIN_VALUE has no positive counterpart and comes back unchanged.
      return value < 0 ? -value : value;
   }
}
