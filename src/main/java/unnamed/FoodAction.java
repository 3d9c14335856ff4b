/*
 * Sends the request number it was built with, so kind is the request code itself.
 */
package unnamed;

public final class FoodAction implements Action {
   private int kind;

   public FoodAction(int kind) {
      this.kind = kind;
   }

   public final void execute() {
      ServerApi.getInstance().sendRequest(this.kind);
   }
}
