/*
 * Single shared holder of a sprite table, which reset empties.
 */
package unnamed;

import java.util.Hashtable;

public final class Resources {
   public static Resources instance = new Resources();
   public Hashtable sprites = new Hashtable();

   public final void reset() {
      this.sprites.clear();
   }
}
