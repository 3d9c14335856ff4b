package unnamed;

import java.util.Vector;

public final class Inventory {
   public static Vector items = new Vector();

   /** How many of an item the farm holds; 0 for one it has not. */
   public static int count(int id) {
      // The first item with the id wins; load replaces the whole list.
      for (int i = 0; i < items.size(); ++i) {
         Item item = (Item) items.elementAt(i);
         if (item.id == id) {
            return item.count;
         }
      }

      return 0;
   }
}
