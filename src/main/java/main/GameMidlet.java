package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.Player;

/**
 * The MIDlet: holds the player, the server list and the screen state, and starts the canvas.
 */
public final class GameMidlet extends MIDlet {
   public static GameMidlet midlet;
   public static Player player;
   /** Each group is {group name, address...}. */
   public static String[][] servers = new String[][]{{"M\u00e1y ch\u1ee7", System.getProperty("server") != null ? System.getProperty("server") : "socket://localhost:19128"}};
   /** 8 asks the canvas to start over at its next update. */
   public static int screenState;

   /**
    * startApp runs again on every resume; the midlet check makes init and the update thread happen
    * only once, and later calls just show the canvas again.
    */
   protected final void startApp() {
      if (midlet == null) {
         midlet = this;
         GameCanvas canvas = new GameCanvas();
         MainScreen.gameCanvas = canvas;
         MainScreen.init();
         new Thread(canvas).start();
      }

      Display.getDisplay(this).setCurrent(MainScreen.gameCanvas);
   }

   protected final void pauseApp() {
   }

   protected final void destroyApp(boolean unconditional) {
   }

   /**
    * If the platform refuses the request, the URL is shown as an alert instead.
    */
   public static void openUrl(String url) {
      try {
         midlet.platformRequest(url);
      } catch (Exception e) {
         MainScreen.showAlert(url);
      }
   }
}
