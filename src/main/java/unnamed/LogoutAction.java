package unnamed;

import main.GameMidlet;
import main.MainScreen;

public final class LogoutAction implements Action {
   /**
    * Logs out: the server is told, the player and the farm are dropped and the menus closed. The
    * connection stays for the next login.
    */
   public final void execute() {
      ServerApi api = ServerApi.getInstance();
      // send only buffers the message, so flush is needed to push it out.
      api.send((byte) 5);
      api.flush();
      GameMidlet.player = null;
      GameState.current = null;
      MainScreen.hideMenu();
   }
}
