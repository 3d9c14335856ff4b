/*
 * Callback that clears the account screen's connecting flag, resets its server group and server
 * index to zero, and then closes the shared game session.
 */
package unnamed;

public final class AccountLogoutAction implements Callback {
   private AccountScreen account;

   AccountLogoutAction(AccountScreen account) {
      this.account = account;
   }

   public final void run() {
      AccountScreen.setConnecting(this.account, false);
      this.account.serverGroup = 0;
      this.account.serverIndex = 0;
      GameSession.getInstance().close();
   }
}
