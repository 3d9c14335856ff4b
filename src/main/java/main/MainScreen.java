/*
 * Holds the canvas-wide state as statics and runs each frame. update hands the frame's keys to
 * exactly one owner, in order: an open alert, PopupManager's current panel, the dialog, a visible
 * menu, the account screen when no player is in, else the scene; then it clears every key flag and
 * the pending tap. paint draws back to front: background, account screen or scene with chat,
 * menus, dialog, loading bar, alert, and the soft-key bar last. init must run before either, since
 * it builds the fonts, menus and sizes they use.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AccountScreen;
import unnamed.Action;
import unnamed.BarRenderer;
import unnamed.ChatBox;
import unnamed.DelegatingSprite;
import unnamed.Draw;
import unnamed.GameFont;
import unnamed.Menu;
import unnamed.Metrics;
import unnamed.Palette;
import unnamed.Panel;
import unnamed.PopupManager;
import unnamed.ProgressBar;
import unnamed.Scene;
import unnamed.Sizes;

/**
 * The screen's state and the steps of each frame: what takes the keys, and what is drawn.
 */
public final class MainScreen {
   public static GameCanvas gameCanvas;
   public static Panel dialog;
   /** The list menu and the icon toolbar. */
   public static Menu menu;
   public static Menu overlay;
   public static GameFont font;
   public static GameFont bigFont;
   public static BarRenderer barRenderer;
   public static boolean largeScreen;
   public static int zoom;
   public static int screenWidth;
   public static int screenHeight;
   public static int centerX;
   public static int canvasH;
   public static int bottomBar;
   /**
    * Indexes 0 to 9 are the digit keys, 10 opens menus and 11 closes them; GameCanvas sets them
    * and update clears them.
    */
   public static boolean[] keyFlags = new boolean[12];
   public static boolean touchPending;
   public static int touchX;
   public static int touchY;
   public static AccountScreen accountScreen;
   public static String alert;
   /**
    * Run once after the alert is closed, and dropped with it.
    */
   private static Action alertThen;
   /**
    * While true, update moves the bar and paint draws it; GameCanvas.busy mirrors it.
    */
   private static boolean loading;
   /** The loading bar's text while it shows, else null. */
   public static String loadingText;
   private static DelegatingSprite chat;

   /**
    * Also run again by update when GameMidlet.screenState is 8, so it rebuilds the fonts, menus,
    * account screen and chat holder, and clearScreen drops any alert, dialog, popup and loading
    * bar. Sizes chain from the small font: with a font height of 12, rowHeight is 16, buttonHeight
    * 20 and the bottom bar 18.
    */
   public static void init() {
      font = new GameFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL), 0x000000);
      bigFont = new GameFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM), 0x5a2d0c);
      barRenderer = new BarRenderer();
      screenWidth = gameCanvas.getWidth();
      screenHeight = canvasH = gameCanvas.getHeight();
      // A width of 240 counts as large, 176 does not.
      largeScreen = screenWidth >= 240;
      zoom = 0;
      centerX = screenWidth / 2;
      Metrics.fontHeight = font.getHeight();
      Metrics.rowHeight = Metrics.fontHeight + 4;
      Metrics.scale = 1;
      Sizes.buttonHeight = Metrics.rowHeight + 4;
      Sizes.bottomMargin = bottomBar = Metrics.rowHeight + 2;
      Palette.colors = new int[]{0xe03030, 0xf08000, 0xe0c000, 0x30a030, 0x3070e0, 0xa040c0};
      ProgressBar.colors = new int[]{0xfff3d6, 0x8b5a2b, 0xe8c080};
      // A plain grey 10 by 3 image handed to Scene as its shadow.
      Image shadow = Image.createImage(10, 3);
      Graphics graphics = shadow.getGraphics();
      graphics.setColor(0x707070);
      graphics.fillRect(0, 0, 10, 3);
      Scene.shadowImage = shadow;
      menu = new Menu(false);
      overlay = new Menu(true);
      accountScreen = new AccountScreen();
      chat = new DelegatingSprite();
      chat.view = ChatBox.getInstance();
      clearScreen();
   }

   public static boolean isKeyDown(int key) {
      return keyFlags[key];
   }

   /**
    * The rectangle holds its left and top edges but not x + width or y + height: a tap at x 50
    * misses a box at x 10 of width 40. It is false once update has consumed the tap.
    */
   public static boolean isTapped(int x, int y, int width, int height) {
      return touchPending && touchX >= x && touchX < x + width && touchY >= y && touchY < y + height;
   }

   public static void showAlert(String text) {
      showAlert(text, null);
   }

   /**
    * Shows an alert box, ending the loading bar; key 5 closes it and then runs then.
    */
   public static void showAlert(String text, Action then) {
      // then is kept apart from the text so update can run it after the box is closed.
      alertThen = then;
      alert = text;
      endLoading();
   }

   public static void showProgress(String text) {
      // An alert already up (a message that could not be sent) ends the wait before it starts.
      if (alert != null) {
         return;
      }

      ProgressBar.getInstance().setup(text, screenWidth - 20, Sizes.buttonHeight + 6, 30);
      loadingText = text;
      loading = true;
      // The null check covers calls made before startApp has set the canvas.
      if (gameCanvas != null) {
         gameCanvas.busy = true;
      }
   }

   private static void endLoading() {
      loading = false;
      loadingText = null;
      if (gameCanvas != null) {
         gameCanvas.busy = false;
      }
   }

   /**
    * An alert dropped here loses its then without running it.
    */
   public static void clearScreen() {
      alert = null;
      alertThen = null;
      endLoading();
      dialog = null;
      PopupManager.getInstance().current = null;
      hideMenu();
   }

   public static void hideMenu() {
      menu.visible = false;
      overlay.visible = false;
   }

   public static void update() {
      // This return skips clearing the flags, so keys pressed during the restart frame are still
      // set at the next update.
      if (GameMidlet.screenState == 8) {
         init();
         GameMidlet.screenState = 0;
         return;
      }

      if (loading) {
         // The bar moves one cell each update and a random cell takes a new colour.
         ProgressBar bar = ProgressBar.getInstance();
         bar.setCell(Palette.colors[Scene.colorIndex], (bar.value + 5) % bar.cellCount);
         bar.setLabel(loadingText, (bar.value + 1) % bar.cellCount);
      }

      Panel panel = PopupManager.getInstance().current;
      // Only the first matching owner gets the frame; the rest are not updated at all, so the
      // scene stands still under an alert, popup, dialog or menu.
      if (alert != null) {
         // Key 5 or a tap anywhere closes the alert; other keys are discarded with the frame.
         if (isKeyDown(5) || touchPending) {
            // then is taken and the fields cleared before it runs, so a then that shows a new
            // alert keeps that alert instead of having it wiped.
            Action then = alertThen;
            alert = null;
            alertThen = null;
            if (then != null) {
               then.execute();
            }
         }
      } else if (panel != null) {
         panel.update();
      } else if (dialog != null) {
         dialog.update();
      } else if (menu.visible || overlay.visible) {
         // Flag 11 hides both menus at once; when both are visible only the list menu is updated.
         if (isKeyDown(11)) {
            hideMenu();
         } else {
            (menu.visible ? menu : overlay).update();
         }
      } else if (GameMidlet.player == null) {
         accountScreen.update();
      } else {
         Scene.update();
         // The menu key is checked after Scene.update, so the scene sees this frame's keys first.
         if (isKeyDown(10)) {
            Scene.openMenu();
         }
      }

      for (int i = 0; i < keyFlags.length; ++i) {
         keyFlags[i] = false;
      }

      touchPending = false;
   }

   public static void paint(Graphics graphics) {
      // A restart in progress leaves nothing to draw until init has run again.
      if (GameMidlet.screenState == 8) {
         return;
      }

      // Resetting the clip first lets the background fill cover the whole screen whatever clip the
      // last drawing left.
      graphics.setClip(0, 0, screenWidth, screenHeight);
      graphics.setColor(0x9bd26a);
      graphics.fillRect(0, 0, screenWidth, screenHeight);
      if (GameMidlet.player == null) {
         accountScreen.paint(graphics);
      } else {
         Scene.render(graphics);
         chat.paint(graphics);
      }

      // The overlay goes down before the list menu, so where both show the list menu is on top.
      overlay.paint(graphics);
      menu.paint(graphics);
      Panel shown = dialog;
      if (shown != null) {
         shown.paint(graphics);
      }

      if (loading) {
         ProgressBar.getInstance().paint(graphics);
      }

      String text = alert;
      if (text != null) {
         Vector lines = font.wrap(text, screenWidth - 40);
         // Example: two wrapped lines with rowHeight 16 make a box 48 high, which on a 320-high
         // canvas starts at 136. Text wraps 40 pixels narrower than the screen and the box is 30
         // narrower, leaving 5 pixels each side of the centred text.
         int height = lines.size() * Metrics.rowHeight + 16;
         int top = (canvasH - height) / 2;
         Draw.box(graphics, 15, top, screenWidth - 30, height, ProgressBar.colors[0], ProgressBar.colors[1], 10);
         for (int i = 0; i < lines.size(); ++i) {
            font.drawString(graphics, (String) lines.elementAt(i), centerX, top + 8 + i * Metrics.rowHeight, 2);
         }
      }

      // The soft-key bar is drawn on every frame, over an alert or loading bar too.
      ProgressBar.fillBox(0, canvasH - bottomBar, screenWidth, bottomBar, 0x5a2d0c, graphics);
      graphics.setColor(0xffffff);
      graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
      graphics.drawString("Menu", 3, canvasH - 1, Graphics.BOTTOM | Graphics.LEFT);
      graphics.drawString("Tr\u1edf v\u1ec1", screenWidth - 3, canvasH - 1, Graphics.BOTTOM | Graphics.RIGHT);
   }
}
