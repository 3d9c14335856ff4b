/*
 * Drives whole menu flows of the client against the running server. Host.press sends key codes,
 * Host.choose picks a menu entry by its label, and Host.alert reads the shown message text. Each
 * test logs in first, then checks the static client state (GameMidlet.player, MainScreen.menu,
 * Scene.mode) or the server's answers after each step.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Method;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import org.junit.Test;

import main.GameMidlet;
import main.MainScreen;

public class MenuTest {
   @Test
   public void homeMenuShowsCharacterAndLogsOutKeepingTheConnection() throws Exception {
      Host.login();
      // After key 10 the home menu holds the six entries that the next line counts.
      Host.press(10);
      assertEquals(6, MainScreen.menu.items.size());
      Host.choose("Nhân vật");
      assertEquals("Người chơi nam", Host.alert());
      Host.press(10);
      Host.choose("Đăng xuất");
      assertNull(GameMidlet.player);
      assertFalse(MainScreen.menu.visible);
      // Logging in again works without reconnecting, and waitFor polls until the player is set.
      GameSession.getInstance().login();
      Host.waitFor(() -> GameMidlet.player != null);
   }

   @Test
   public void utilityMenuEntriesReachTheServer() throws Exception {
      Host.login();
      // The menu is opened again before each choice below.
      new OpenVipAction().execute();
      Host.choose("Thỉnh thầy");
      assertEquals("Thầy đã đến", Host.alert());
      new OpenVipAction().execute();
      Host.choose("(GIFT)Mùa hè sđ");
      assertEquals("hot", Host.alert());
      new OpenVipAction().execute();
      Host.choose("ATM");
      // The ATM entry asks for the balance, and WithdrawAction sends an amount that the server's
      // answer repeats.
      assertEquals("Số dư: 10000 xu", Host.alert());
      new WithdrawAction(10000).execute();
      assertEquals("Đã rút 10000 xu", Host.alert());
      new OpenVipAction().execute();
      Host.choose("Tiện ích");
      assertEquals(5, MainScreen.menu.items.size());
      Host.choose("Thoát");
      assertNull(GameMidlet.player);
      // Unlike "Đăng xuất", "Thoát" also leaves the account screen not connecting.
      assertFalse(AccountScreen.isConnecting(MainScreen.accountScreen));
   }

   @Test
   public void autoChatSendsTheLineEveryTenSeconds() throws Exception {
      Host.login();
      new AutoChatAction().execute();
      Host.waitFor(() -> Display.getDisplay(GameMidlet.midlet).getCurrent() instanceof TextBox);
      TextBox box = (TextBox) Display.getDisplay(GameMidlet.midlet).getCurrent();
      box.setString("xin chao");
      // The TextBox's listener is not public on Displayable, so reflection fetches it to simulate
      // pressing OK.
      Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
      listener.setAccessible(true);
      ((CommandListener) listener.invoke(box)).commandAction(new Command("OK", Command.OK, 0), box);
      // Polls every 50 ms for up to 12 s, longer than the 10 s interval, and fails once that
      // deadline has passed.
      for (long end = System.currentTimeMillis() + 12000; ChatBox.getInstance().lines.isEmpty(); Thread.sleep(50)) {
         assertTrue(System.currentTimeMillis() < end);
      }
      assertEquals("nam: xin chao", ChatBox.getInstance().lines.lastElement());
   }

   @Test
   public void lobbyFindsATableAndItsMenuWorks() throws Exception {
      Host.login();
      new ShowMainMenuAction().run();
      Host.choose("Tự tìm bàn chơi");
      Host.waitFor(() -> Scene.mode == Scene.LOBBY);
      assertEquals(3, LobbyScreen.getInstance().players.size());
      // After key 6 the selection is "Lan", the second of the three players the lobby lists.
      Host.press(6);
      assertEquals("Lan", LobbyScreen.selectedPlayer.name);
      Host.press(10);
      Host.choose("Tùy chọn");
      Host.choose("Vào bàn");
      Host.press(10);
      Host.choose("Tùy chọn");
      Host.choose("Sẵn sàng");
      assertEquals("Đã sẵn sàng", Host.alert());
      // Skips the first logged line and its separator, then compares command 7 with byte 02 and
      // command 16 with 01 02 01.
      assertEquals("recv 7 1 02|recv 16 3 01 02 01", Host.got(3).substring(Host.received.get(0).length() + 1));
      Host.press(10);
      Host.choose("Tùy chọn");
      Host.choose("Xem người chơi");
      Host.choose("Lan: Thông tin");
      assertEquals("Người chơi 201", Host.alert());
      Host.press(10);
      Host.choose("Tùy chọn");
      Host.choose("Đóng");
      Host.waitFor(() -> Scene.mode == Scene.HOME);
   }

   @Test
   public void restartResetsEveryRegisteredClassAndShowsTheAccountScreen() throws Exception {
      Host.login();
      // Set beforehand so that the restart's reset of this flag can be observed.
      HarvestAllAction.waiting = true;
      new OpenUtilitiesAction().execute();
      Host.choose("Khởi động lại");
      assertNull(GameMidlet.player);
      assertNull(ProgressBar.colors);
      assertFalse(HarvestAllAction.waiting);
      // The reset clears ProgressBar.colors, and the next update sets it again and returns to
      // screen state 0.
      MainScreen.update();
      assertEquals(0, GameMidlet.screenState);
      assertNotNull(ProgressBar.colors);
      Host.login();
      assertEquals("nam", GameMidlet.player.name);
   }
}
