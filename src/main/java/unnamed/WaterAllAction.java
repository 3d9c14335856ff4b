/*
 * On its own thread, sends item 100 for each plant index of the current farm in turn. Each plant
 * is marked not thirsty with moisture 37 right away, without waiting for a reply. After each
 * command the thread waits until waiting is cleared, and once every plant is done it shows an
 * alert. The watering flag makes execute return without starting a thread while a run is active.
 */
package unnamed;

import main.MainScreen;

final public class WaterAllAction implements Action, Runnable {
    private static boolean watering;
    public static volatile boolean waiting;

    static {
        // This static block runs when the class loads: it registers with Static under 6 and resets
        // both flags.
        Static.regClass(6);
        initStatics();
    }

    WaterAllAction() {
    }

    public final void execute() {
        if (watering) {
            return;
        }

        new Thread(this).start();
    }

    @Override
    public final void run() {
        try {
            watering = true;
            int farmId = GameState.farmId;
            int index = 0;

            // The list size is read again on each pass, and every plant gets the item whether or
            // not it is thirsty.
            while (index < GameState.plants.size()) {
                waiting = true;
                GameCommands.getInstance().useItem(farmId, index, 100);
                Plant plant = (Plant) GameState.plants.elementAt(index);
                plant.thirsty = false;
                // The plant's local state changes before the wait below.
                plant.moisture = 37;

                // Checks the flag every 20 milliseconds until it is cleared.
                while (waiting) {
                    Thread.sleep(20L);
                }

                index++;
            }

            // The flag is cleared before the alert, so a new run can start as soon as the alert
            // appears.
            watering = false;
            MainScreen.showAlert("Đã tưới nước");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void initStatics() {
        watering = false;
        waiting = false;
    }

    public static void clearStatics() {
        watering = false;
        waiting = false;
    }

    // Rethrows any throwable unchanged, including checked ones
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
