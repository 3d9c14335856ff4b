package unnamed;

import main.MainScreen;

public final class ResetSessionAction implements Action {
    ResetSessionAction() {
    }

    public final void execute() {
        MainScreen.resetScreen();
        ServerApi api;
        (api = ServerApi.getInstance()).send((byte) -23);
        api.flush();
    }
}
