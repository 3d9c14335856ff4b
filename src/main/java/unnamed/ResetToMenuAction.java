/*
 * When executed, sets screenState to 8, drops the popup, stops audio, closes the session, clears
 * the canvas busy flag and resets resources, then runs Cleanup last.
 */
package unnamed;

import main.GameMidlet;
import main.MainScreen;

public final class ResetToMenuAction implements Action {
    ResetToMenuAction() {
    }

    public final void execute() {
        GameMidlet.screenState = 8;
        PopupManager.getInstance().current = null;
        Audio.getInstance().stop();
        GameSession.getInstance().close();
        MainScreen.gameCanvas.busy = false;
        Resources.instance.reset();
        Cleanup.run();
    }
}
