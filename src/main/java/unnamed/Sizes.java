/*
 * Holds two shared layout sizes as mutable static fields.
 */
package unnamed;

public final class Sizes {
   public static int buttonHeight;
   public static int bottomMargin;
}
