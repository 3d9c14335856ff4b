package unnamed;

/**
 * One inventory entry as the farm reply sends it: id, icon, display name and count.
 */
public final class Item {
   public int id;
   public int iconId;
   public String name;
   public int count;

   public Item(int id, int iconId, String name, int count) {
      this.id = id;
      this.iconId = iconId;
      this.name = name;
      this.count = count;
   }
}
