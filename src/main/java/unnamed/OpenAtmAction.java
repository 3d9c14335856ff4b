/*
 * When executed, clears the screen, writes the single byte -23 to the server and flushes so the
 * byte goes out at once.
 */
package unnamed;

import main.MainScreen;

public final class OpenAtmAction implements Action {
    OpenAtmAction() {
    }

    public final void execute() {
        MainScreen.clearScreen();
        ServerApi api = ServerApi.getInstance();
        api.send((byte) -23);
        api.flush();
    }
}
