/*
 * Shared colour table; Scene cycles through it and looks up label colours in it.
 */
package unnamed;

public final class Palette {
   public static int[] colors;
}
