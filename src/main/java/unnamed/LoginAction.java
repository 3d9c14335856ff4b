/*
 * Login callback whose outcome depends on the account screen's connecting flag. If it is set and a
 * server index above 0 is chosen, the callback shows progress, records the login time and logs in
 * through the session. If the flag is clear, it sets the flag, prepares the screen, picks a random
 * server in the current group and connects. Otherwise it clears the flag.
 */
package unnamed;

import main.GameMidlet;
import main.MainScreen;

public final class LoginAction implements Callback {
   private AccountScreen account;

   LoginAction(AccountScreen account) {
      this.account = account;
   }

   public final void run() {
      if (AccountScreen.isConnecting(this.account) && this.account.serverIndex > 0) {
         MainScreen.showProgress("Đang đăng nhập");
         GameSession.getInstance().loginTime = System.currentTimeMillis();
         GameSession.getInstance().login();
      } else if (!AccountScreen.isConnecting(this.account)) {
         AccountScreen.setConnecting(this.account, true);
         this.account.prepare();
         // The +1 moves the pick past index 0, which the first branch requires serverIndex to be
         // above.
         this.account.serverIndex = 1 + MathUtil.randomInt(GameMidlet.servers[this.account.serverGroup].length - 1);
         AccountScreen.connect(this.account);
      } else {
         AccountScreen.setConnecting(this.account, false);
      }
   }
}
