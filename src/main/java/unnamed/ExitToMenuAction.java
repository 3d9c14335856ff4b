/*
 * When executed, drops the current popup, closes the game session and hides the menu, in that
 * order.
 */
package unnamed;

import main.MainScreen;

public final class ExitToMenuAction implements Action {
    ExitToMenuAction() {
    }

    public final void execute() {
        PopupManager.getInstance().current = null;
        GameSession.getInstance().close();
        MainScreen.hideMenu();
    }
}
