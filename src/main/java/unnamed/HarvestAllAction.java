/*
 * On its own thread, sends a harvest command for each plant at stage 5, one at a time. After each
 * command it waits until the shared volatile waiting flag is set back to false. If no plant was
 * ready, an alert is shown at the end.
 */
package unnamed;

import java.util.Vector;

import main.MainScreen;

final public class HarvestAllAction implements Action, Runnable {
    public static volatile boolean waiting;

    HarvestAllAction() {
    }

    public final void execute() {
        // Every call starts a new thread.
        new Thread(this).start();
    }

    public final void run() {
        boolean harvested = false;
        int farmId = GameState.farmId;
        Vector plants = GameState.plants;
        for (int index = 0; index < plants.size(); index++) {
            Plant plant;
            if ((plant = (Plant) plants.elementAt(index)).stage == 5) {
                waiting = true;
                // The id sent is the plant's index in GameState.plants.
                GameCommands.getInstance().harvest(farmId, index);
                harvested = true;
                // Wait until the server response clears the flag
                while (waiting) {
                    // Checks the flag every 20 milliseconds.
                    Sleeper.pause(20);
                }
            }
        }
        if (!harvested) {
            MainScreen.showAlert("Kh\u00f4ng c\u00f3 g\u00ec c\u1ea3");
        }
    }

    static {
        // When the class loads, it registers with Static under 5 and resets the flag.
        Static.regClass(5);
        initStatics();
    }


    public static void initStatics() {
        waiting = false;
    }

    public static void clearStatics() {
        waiting = false;
    }
}
