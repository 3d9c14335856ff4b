/*
 * Icon menu row that always uses the plow.png image.
 */
package unnamed;

public final class PlowToolItem extends IconMenuItem {
   public PlowToolItem(String label, Action action) {
      super("plow.png", label, action);
   }
}
