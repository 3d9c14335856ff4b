/*
 * Plain data holder for item fields, with no behaviour and no checks on its values.
 */
package unnamed;

public final class ItemInfo {
   public byte kindA;
   public byte kindB;
   public byte kindC;
   public boolean flagA;
   public boolean flagB;
   public int amount;
   public String label;
}
