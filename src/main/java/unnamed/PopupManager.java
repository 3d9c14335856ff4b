/*
 * Lazily created singleton holding the one panel currently shown as a popup, or null.
 */
package unnamed;

public final class PopupManager {
   private static PopupManager instance;
   public Panel current;

   public static PopupManager getInstance() {
      if (instance == null) {
         instance = new PopupManager();
      }

      return instance;
   }
}
