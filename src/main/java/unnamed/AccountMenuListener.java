/*
 * Handles a command on the account list. It first puts the game canvas back on the display, then
 * uses the command's priority to either log in as the selected stored account or remove that
 * account from the store. Any other priority stops after the display switch. The selected index is
 * read as an index into AccountStore.getAccounts(), so the list and the store must stay in the
 * same order.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;


import main.GameMidlet;
import main.MainScreen;

/**
 * Handles commands on the account list. The displayable must be the List built from
 * AccountStore.getAccounts(), so that its selected index names the same entry.
 */
public final class AccountMenuListener implements CommandListener {
    /**
     * The owner argument is not kept.
     */
    AccountMenuListener(AccountScreen owner) {
    }

    public final void commandAction(Command command, Displayable displayable) {
        int selected;
        List list;
        String[] account;
        deleteAccount: {
            list = (List) displayable;
            // This runs before the priority check, so even an ignored command leaves the list
            // screen.
            Display.getDisplay(GameMidlet.midlet).setCurrent(MainScreen.gameCanvas);
            // Priority 0 switches to the selected account, priority 1 deletes it
            switch (command.getPriority()) {
                case 0: {
                    break;
                }
                case 1: {
                    break deleteAccount;
                }
                default: {
                    return;
                }
            }
            // Switch path: log out, clear the session data and the screen, then log in with the
            // entry's first string lowercased and its second string.
            new LogoutAction().execute();
            selected = list.getSelectedIndex();
            account = (String[]) AccountStore.getAccounts().elementAt(selected);
            GameSession.getInstance().clearData();
            MainScreen.clearScreen();
            // The id sent to the server is the hash of the session's userKey, read after
            // clearData().
            ServerApi.getInstance().setUserId(GameSession.getInstance().userKey.hashCode());
            ServerApi.getInstance().login(account[0].toLowerCase(), account[1], "1.8.9");
            MainScreen.showProgress("\u0110ang chuy\u1ec3n t\u00e0i kho\u1ea3n");
            return;
        }
        // Delete path, reached only through the labelled break for priority 1.
        AccountStore.remove(list.getSelectedIndex());
        MainScreen.showAlert("X\u00f3a th\u00e0nh c\u00f4ng!");
    }
}
