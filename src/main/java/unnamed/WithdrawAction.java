package unnamed;

public final class WithdrawAction implements Action {
   private int amount;

   public WithdrawAction(int amount) {
      this.amount = amount;
   }

   /**
    * Message -23 with the amount; without one it asks the balance (OpenAtmAction).
    */
   public final void execute() {
      // The amount is sent as given, with no range check here.
      ServerApi.getInstance().sendInt(-23, this.amount);
   }
}
