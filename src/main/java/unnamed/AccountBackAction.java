/*
 * Menu callback whose run calls back on the account screen it was built with.
 */
package unnamed;

public final class AccountBackAction implements Callback {
   private AccountScreen account;

   AccountBackAction(AccountScreen account) {
      this.account = account;
   }

   public final void run() {
      this.account.back();
   }
}
