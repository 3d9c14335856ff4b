/*
 * Callback that adds the username and password from the session's fields to the local account
 * store. An empty username or password shows an alert and stops. A username equal to the first
 * element of any stored String array shows a duplicate alert instead of adding. On success it
 * calls AccountStore.add and shows a success alert.
 */
package unnamed;

import java.util.Vector;
import main.MainScreen;

public final class RegisterAction implements Callback {
   private GameSession session;

   public RegisterAction(GameSession session) {
      this.session = session;
   }

   public final void run() {
      // The username is lowercased and trimmed before the checks, so " Bob " matches a stored
      // "bob". The password is taken exactly as typed.
      String username = this.session.usernameField.getText().toLowerCase().trim();
      String password = this.session.passwordField.getText();
      if (username.equals("")) {
         MainScreen.showAlert("Nhập tk");
         return;
      }

      if (password.equals("")) {
         MainScreen.showAlert("Nhập mk");
         return;
      }

      Vector accounts = AccountStore.getAccounts();

      for(int i = 0; i < accounts.size(); ++i) {
         if (username.equals(((String[])accounts.elementAt(i))[0])) {
            MainScreen.showAlert("Đã tồn tại");
            return;
         }
      }

      AccountStore.add(username, password);
      MainScreen.showAlert("Thêm vào thành công");
   }
}
