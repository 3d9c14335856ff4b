package unnamed;

import java.util.Vector;

/**
 * Records the ids of the classes whose static state Cleanup resets.
 */
public final class Static {
   public static Vector classes = new Vector();

   public static void regClass(int id) {
      Integer key = new Integer(id);
      // Each id is kept once, in the order it was first registered.
      if (!classes.contains(key)) {
         classes.addElement(key);
      }
   }
}
