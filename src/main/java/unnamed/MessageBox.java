/*
 * Lazily created singleton whose show hands the text to MainScreen's alert.
 */
package unnamed;

import main.MainScreen;

public final class MessageBox {
   private static MessageBox instance;

   public static MessageBox getInstance() {
      if (instance == null) {
         instance = new MessageBox();
      }

      return instance;
   }

   public final void show(String text) {
      MainScreen.showAlert(text);
   }
}
