/*
 * Shared sizes set elsewhere; rowHeight is the unit every menu and list row uses.
 */
package unnamed;

public final class Metrics {
   public static int fontHeight;
   public static int rowHeight;
   public static int scale = 1;
}
