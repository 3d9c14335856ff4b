/*
 * On a background thread, goes through the plants of the current farm in order. A weedy plant gets
 * item 124 and a plant with pests gets item 123, and after each command the thread waits for the
 * shared waiting flag to be cleared before going on. The spraying flag makes execute return
 * without starting a thread while a run is active. If either item runs out, an alert is shown and
 * the run ends at once; otherwise a final alert tells whether anything was treated.
 */
package unnamed;

import main.MainScreen;

public final class SprayAllAction implements Action, Runnable {
    /**
     * Set to true when run starts, and set back to false before each alert on a normal exit.
     */
    private static boolean spraying;
    /**
     * Set to true before each command; the wait loop continues only after something else sets it
     * to false.
     */
    public static volatile boolean waiting;

    SprayAllAction() {
    }

    public final void execute() {
        if (spraying) {
            return;
        }

        new Thread(this).start();
    }

    @Override
    public final void run() {
        try {
            spraying = true;
            boolean treated = false;
            int farmId = GameState.farmId;

            int index;
            for (index = 0; index < GameState.plants.size(); ++index) {
                Plant plant;
                if ((plant = (Plant) GameState.plants.elementAt(index)).weedy) {
                    treated = true;
                    if (Inventory.count(124) > 0) {
                        waiting = true;
                        GameCommands.getInstance().useItem(farmId, index, 124);
                        // Check the same plant again for pests
                        --index;
                    } else {
                        MainScreen.showAlert("H\u1ebft thu\u1ed1c di\u1ec7t c\u1ecf r\u1ed5i");
                        spraying = false;
                        return;
                    }
                } else {
                    // A plant with neither problem is skipped without any wait.
                    if (!plant.pests) {
                        continue;
                    }

                    treated = true;
                    if (Inventory.count(123) > 0) {
                        waiting = true;
                        GameCommands.getInstance().useItem(farmId, index, 123);
                    } else {
                        MainScreen.showAlert("H\u1ebft thu\u1ed1c tr\u1eeb s\u00e2u");
                        spraying = false;
                        return;
                    }
                }

                // Checks the flag every 20 milliseconds.
                while (waiting) {
                    Thread.sleep(20L);
                }
            }

            spraying = false;
            if (treated) {
                MainScreen.showAlert("\u0110\u00e3 di\u1ec7t c\u1ecf v\u00e0 s\u00e2u");
            } else {
                MainScreen.showAlert("Kh\u00f4ng c\u00f3 c\u1ecf v\u00e0 s\u00e2u");
            }
        } catch (Throwable thrown) {
            // An InterruptedException from sleep passes through unchanged, without being wrapped.
            throw rethrow(thrown);
        }
    }

    static {
        // When the class loads, it registers with Static under 1 and resets both flags.
        Static.regClass(1);
        initStatics();
    }


    public static void initStatics() {
        spraying = false;
        waiting = false;
    }

    public static void clearStatics() {
        spraying = false;
        waiting = false;
    }

    // Rethrows any throwable unchanged, including checked ones
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as it is. The
        // return type lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
