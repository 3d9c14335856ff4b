/*
 * Callback that closes the panel it was constructed with.
 */
package unnamed;

public final class ClosePopupAction implements Callback {
   private Panel target;

   ClosePopupAction(Panel target) {
      this.target = target;
   }

   public final void run() {
      this.target.close();
   }
}
