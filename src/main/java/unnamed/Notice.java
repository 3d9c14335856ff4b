package unnamed;

import main.MainScreen;

/**
 * Shows its text as the next alert.
 */
public final class Notice implements Action {
   private String text;

   public Notice(String text) {
      this.text = text;
   }

   /**
    * The text is fixed when the notice is built.
    */
   public final void execute() {
      MainScreen.showAlert(this.text);
   }
}
