/*
 * Sows every stage-0 plant in index order on its own thread while seed (item 1) remains, waiting
 * for FarmState.busy to clear after each command, then shows one alert.
 */
package unnamed;

import main.MainScreen;

/**
 * Sows seed (item 1) on each plant at stage 0 while the store has seed.
 */
public final class SowAction implements Action, Runnable {
   public final void execute() {
      new Thread(this).start();
   }

   public final void run() {
      int sown = 0;
      for (int i = 0; i < GameState.plants.size() && Inventory.count(1) > 0; ++i) {
         if (((Plant) GameState.plants.elementAt(i)).stage == 0) {
            GameCommands.getInstance().useItem(GameState.farmId, i, 1);
            // Polling every 20 ms keeps commands one at a time, so the next seed check comes after
            // this use.
            while (FarmState.busy) {
               Sleeper.pause(20L);
            }

            // The first message is shown when this count is above 0, the second when nothing was
            // sown.
            ++sown;
         }
      }

      MainScreen.showAlert(sown > 0 ? "\u0110\u00e3 gieo h\u1ea1t" : "Kh\u00f4ng gieo \u0111\u01b0\u1ee3c");
   }
}
