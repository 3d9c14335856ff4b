package unnamed;

import main.GameMidlet;
import main.MainScreen;

/**
 * The typed account and what the logged-in session holds.
 */
public final class GameSession {
   private static GameSession instance;
   public InputField usernameField = new InputField("T\u00e0i kho\u1ea3n", false);
   public InputField passwordField = new InputField("M\u1eadt kh\u1ea9u", true);
   /** Sent by the server at login; never null. */
   public String userKey = "";
   public long loginTime;

   public static GameSession getInstance() {
      if (instance == null) {
         instance = new GameSession();
      }

      return instance;
   }

   public final void login() {
      ServerApi api = ServerApi.getInstance();
      // The user id comes from userKey's hashCode, so it follows whatever key the server sent.
      api.setUserId(this.userKey.hashCode());
      // The name is sent in lower case; the password as typed.
      api.login(this.usernameField.getText().toLowerCase(), this.passwordField.getText(), "1.8.9");
   }

   /**
    * Drops the player, the farm and the scene; the connection stays.
    */
   public final void clearData() {
      // With player null the canvas shows the account screen again.
      GameMidlet.player = null;
      GameState.current = null;
      GameState.plants.removeAllElements();
      GameState.slots.removeAllElements();
      Scene.entities.removeAllElements();
      Scene.mode = 0;
      this.userKey = "";
   }

   /**
    * Closes the connection and clears the data, so the canvas shows the account screen again.
    */
   public final void close() {
      // Closes first, then clears the connecting flag so a new login can start.
      ServerApi.getInstance().close();
      if (MainScreen.accountScreen != null) {
         AccountScreen.setConnecting(MainScreen.accountScreen, false);
      }

      this.clearData();
   }
}
