/*
 * Drives the login screen from MainScreen.update and paint while GameMidlet.player is null. The
 * left-soft-key menu is built from the current state each time it opens. prepare shows the loading
 * bar, and connect opens the server picked by serverGroup and serverIndex on a thread of its own.
 * connecting is reached only through the static accessors, which GameSession.close also uses to
 * reset it.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.List;

import main.GameMidlet;
import main.MainScreen;

/**
 * Drawn on the canvas while no player is in: the typed name and password (2/8 choose one, 5
 * edits it) and, on the left soft key, the account menu.
 */
public final class AccountScreen {
   /**
    * Row and element of GameMidlet.servers that connect opens.
    */
   public int serverGroup;
   public int serverIndex;
   private boolean connecting;
   /**
    * 0 is the username field and 1 the password; keys 2 and 8 flip it, as 1 - field swaps 0 and 1.
    */
   private int field;

   public static boolean isConnecting(AccountScreen account) {
      return account.connecting;
   }

   public static void setConnecting(AccountScreen account, boolean on) {
      account.connecting = on;
   }

   public final void update() {
      GameSession session = GameSession.getInstance();
      if (MainScreen.isKeyDown(2) || MainScreen.isKeyDown(8)) {
         this.field = 1 - this.field;
      } else if (MainScreen.isKeyDown(5)) {
         (this.field == 0 ? session.usernameField : session.passwordField).edit();
      } else if (MainScreen.isKeyDown(10)) {
         // Rebuilt on each press, so the view item holds the name and password as typed at this
         // moment, not later edits.
         Vector menu = new Vector();
         menu.addElement(new MenuItem("\u0110\u0103ng nh\u1eadp", new LoginAction(this)));
         menu.addElement(new MenuItem("L\u01b0u t\u00e0i kho\u1ea3n", new RegisterAction(session)));
         menu.addElement(new MenuItem("Danh s\u00e1ch", new Callback() {
            public void run() {
               AccountScreen.this.showList();
            }
         }));
         menu.addElement(new MenuItem("Xem t\u00e0i kho\u1ea3n", new ViewAccountAction(session.usernameField.getText(), session.passwordField.getText())));
         menu.addElement(new MenuItem("Ng\u1eaft k\u1ebft n\u1ed1i", new AccountLogoutAction(this)));
         menu.addElement(new MenuItem("Tho\u00e1t", new AccountBackAction(this)));
         MainScreen.menu.show(menu, 0);
      }
   }

   /**
    * The saved accounts in an lcdui List: "Chọn" logs in with one, "Xóa" removes it.
    */
   public final void showList() {
      // Entries follow AccountStore.getAccounts order, so an entry's list index matches its place
      // in AccountStore.
      List list = new List("Danh s\u00e1ch", List.IMPLICIT);
      Vector accounts = AccountStore.getAccounts();
      for (int i = 0; i < accounts.size(); ++i) {
         list.append(((String[]) accounts.elementAt(i))[0], null);
      }

      list.addCommand(new Command("Ch\u1ecdn", Command.OK, 0));
      list.addCommand(new Command("X\u00f3a", Command.ITEM, 1));
      list.addCommand(new Command("Tr\u1edf v\u1ec1", Command.BACK, 2));
      list.setCommandListener(new AccountMenuListener(this));
      // The List takes the display from the canvas until something sets the canvas back.
      Display.getDisplay(GameMidlet.midlet).setCurrent(list);
   }

   public final void prepare() {
      MainScreen.showProgress("\u0110ang k\u1ebft n\u1ed1i");
   }

   /**
    * Connects on a thread of its own; once connected, LoginAction runs again and logs in.
    */
   public static void connect(final AccountScreen account) {
      // The blocking connect runs off the frame thread, so the canvas keeps updating and drawing
      // the loading bar meanwhile.
      new Thread() {
         public void run() {
            try {
               ServerApi.getInstance().connect(GameMidlet.servers[account.serverGroup][account.serverIndex]);
            } catch (Exception e) {
               // connecting is cleared, and showAlert also ends the loading bar.
               AccountScreen.setConnecting(account, false);
               MainScreen.showAlert("Kh\u00f4ng k\u1ebft n\u1ed1i \u0111\u01b0\u1ee3c m\u00e1y ch\u1ee7");
               return;
            }

            new LoginAction(account).run();
         }
      }.start();
   }

   public final void back() {
      GameMidlet.midlet.notifyDestroyed();
   }

   public final void paint(Graphics graphics) {
      GameSession session = GameSession.getInstance();
      MainScreen.bigFont.drawString(graphics, "T\u00e0i kho\u1ea3n", MainScreen.centerX, 20, 2);
      for (int i = 0; i < 2; ++i) {
         InputField input = i == 0 ? session.usernameField : session.passwordField;
         // Each field takes a label row, a box row and 10 pixels of gap: with rowHeight 16 the
         // fields start at 50 and 92.
         int top = 50 + i * (Metrics.rowHeight * 2 + 10);
         String text = input.getText();
         // A masked field shows one star per character, so its length shows but not its content.
         if (input.masked) {
            StringBuffer stars = new StringBuffer();
            for (int c = 0; c < text.length(); ++c) {
               stars.append('*');
            }

            text = stars.toString();
         }

         MainScreen.font.drawString(graphics, input.label, 15, top, 0);
         // The selected field gets a red border, the other a brown one.
         Draw.box(graphics, 15, top + Metrics.rowHeight, MainScreen.screenWidth - 30, Metrics.rowHeight + 2, 0xffffff, i == this.field ? 0xd02020 : 0x5a2d0c, 4);
         MainScreen.font.drawString(graphics, text, 19, top + Metrics.rowHeight + 2, 0);
      }
   }
}
