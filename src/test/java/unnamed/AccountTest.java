/*
 * Drives account handling through the MIDlet in MicroEmulator against the stub server: saving,
 * switching and deleting accounts, login and logout, a failed connection, the account view and the
 * loading bar. Static state such as the session and the stored accounts carries between tests, so
 * several tests close the session first; Host.alert reads each alert and dismisses it with key 5.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.List;

import org.junit.Test;

import main.GameMidlet;
import main.MainScreen;

public class AccountTest {
   /**
    * Fills the login form fields directly, as if typed.
    */
   private static void type(String name, String password) {
      GameSession.getInstance().usernameField.text = name;
      GameSession.getInstance().passwordField.text = password;
   }

   @Test
   public void savesAnAccountOnceWithBothFields() throws Exception {
      Host.start();
      RegisterAction save = new RegisterAction(GameSession.getInstance());
      // An empty name and then an empty password each give their own alert before anything is
      // saved.
      type("", "1");
      save.run();
      assertEquals("Nhập tk", Host.alert());
      type("Hoa", "");
      save.run();
      assertEquals("Nhập mk", Host.alert());
      type("Hoa", "pw");
      save.run();
      assertEquals("Thêm vào thành công", Host.alert());
      // A name differing only by spaces and case counts as existing, so stored names are trimmed
      // and lowercased.
      type(" HOA ", "other");
      save.run();
      assertEquals("Đã tồn tại", Host.alert());
      int found = 0;
      for (Object account : AccountStore.getAccounts()) {
         // Counts entries equal to the first save, so the duplicate neither added a row nor
         // replaced the password.
         found += ((String[]) account)[0].equals("hoa") && ((String[]) account)[1].equals("pw") ? 1 : 0;
      }
      assertEquals(1, found);
   }

   @Test
   public void accountListSwitchesToAndDeletesTheHighlightedAccount() throws Exception {
      Host.start();
      // Closed first so that the first choice finds no connection.
      GameSession.getInstance().close();
      AccountStore.add("lan", "9");
      MainScreen.accountScreen.showList();
      Host.waitFor(() -> Display.getDisplay(GameMidlet.midlet).getCurrent() instanceof List);
      List list = (List) Display.getDisplay(GameMidlet.midlet).getCurrent();
      // Highlights the last row, expected to be the account just added.
      list.setSelectedIndex(list.size() - 1, true);
      // With no connection the alert stays answerable: no loading bar takes the keys.
      new AccountMenuListener(MainScreen.accountScreen).commandAction(new Command("Chọn", Command.OK, 0), list);
      assertEquals("Chưa kết nối", Host.alert());
      assertFalse(MainScreen.gameCanvas.busy);
      // With a connection, the same choice starts a switch instead.
      Host.login();
      new AccountMenuListener(MainScreen.accountScreen).commandAction(new Command("Chọn", Command.OK, 0), list);
      assertEquals("Đang chuyển tài khoản", MainScreen.loadingText);
      Host.waitFor(() -> GameMidlet.player != null && GameMidlet.player.name.equals("lan"));
      // got(2) waits for two server lines and passes them joined as the failure message.
      assertTrue(Host.got(2), Host.received.get(0).startsWith("recv 5 0") && Host.received.get(1).contains("00 03 6c 61 6e 00 01 39"));
      int before = AccountStore.getAccounts().size();
      // A second command on the same list deletes the highlighted account.
      new AccountMenuListener(MainScreen.accountScreen).commandAction(new Command("Xóa", Command.ITEM, 1), list);
      assertEquals("Xóa thành công!", Host.alert());
      assertEquals(before - 1, AccountStore.getAccounts().size());
      for (Object account : AccountStore.getAccounts()) {
         assertNotEquals("lan", ((String[]) account)[0]);
      }
      // After the deletion the display returns to the game canvas.
      Host.waitFor(() -> Display.getDisplay(GameMidlet.midlet).getCurrent() == MainScreen.gameCanvas);
   }

   @Test
   public void loginConnectsThenLogsInAndLogoutCancels() throws Exception {
      Host.start();
      // Login must connect first, so no session may remain open.
      GameSession.getInstance().close();
      AccountScreen account = MainScreen.accountScreen;
      type("Minh", "2");
      new LoginAction(account).run();
      assertEquals("Đang kết nối", MainScreen.loadingText);
      Host.waitFor(() -> GameMidlet.player != null);
      assertEquals("minh", GameMidlet.player.name);
      assertEquals(Scene.HOME, Scene.mode);
      assertTrue(AccountScreen.isConnecting(account) && account.serverIndex == 1);
      new AccountLogoutAction(account).run();
      assertFalse(AccountScreen.isConnecting(account));
      assertNull(GameMidlet.player);
      // Any request after logout alerts that there is no connection.
      ServerApi.getInstance().sendRequest(9);
      assertEquals("Chưa kết nối", Host.alert());
   }

   @Test
   public void loginWithNoServerRunningAlerts() throws Exception {
      Host.start();
      GameSession.getInstance().close();
      // Port 19176 has no listener, unlike the stub's 19177.
      GameMidlet.servers = new String[][]{{"none", "socket://localhost:19176"}};
      try {
         new LoginAction(MainScreen.accountScreen).run();
         assertEquals("Không kết nối được máy chủ", Host.alert());
         assertFalse(AccountScreen.isConnecting(MainScreen.accountScreen));
      } finally {
         // Restored in finally, so later tests reach the stub server even if an assertion fails.
         GameMidlet.servers = new String[][]{{"test", Host.URL}};
      }
   }

   @Test
   public void viewAccountShowsTheTypedFieldsUntilOk() throws Exception {
      Host.start();
      new ViewAccountAction("nam", "secret").execute();
      assertSame(TextDialog.getInstance(), MainScreen.dialog);
      // Key 5 runs the dialog's OK choice, which clears MainScreen.dialog.
      Host.press(5);
      assertNull(MainScreen.dialog);
   }

   @Test
   public void loadingBarMovesUntilTheAlert() throws Exception {
      Host.start();
      MainScreen.clearScreen();
      MainScreen.showProgress("Đang đăng nhập");
      assertTrue(MainScreen.gameCanvas.busy);
      // Each update advances the bar by one.
      MainScreen.update();
      MainScreen.update();
      assertEquals(2, ProgressBar.getInstance().value);
      MainScreen.showAlert("x");
      assertNull(MainScreen.loadingText);
      assertFalse(MainScreen.gameCanvas.busy);
      ProgressBar.getInstance().setup("Đang tải", 20, 10, 30);
   }
}
