/*
 * Asks the server for the logged-in player's own info, by that player's id.
 */
package unnamed;

import main.GameMidlet;

public final class OpenCharacterAction implements Action {
   public final void execute() {
      ServerApi.getInstance().requestPlayerInfo(GameMidlet.player.id);
   }
}
