/*
 * Icon menu entry that always uses water.png with the given label and action.
 */
package unnamed;

public final class WaterToolItem extends IconMenuItem {
   public WaterToolItem(String label, Action action) {
      super("water.png", label, action);
   }
}
