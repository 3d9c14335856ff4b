package unnamed;

import main.MainScreen;

public final class ResetSessionAction implements Action {
    ResetSessionAction() {
    }

    public final void execute() {
        MainScreen.resetScreen();
        ServerApi api = ServerApi.getInstance();
        api.send((byte) -23);
        api.flush();
    }
}
