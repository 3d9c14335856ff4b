package unnamed;

import main.MainScreen;

/**
 * Puts fertilizer (item 101) on one plant, or on every plant for index -1, one request at a time.
 */
public final class FertilizeAction implements Action, Runnable {
   /**
    * volatile because another thread clears it while run polls.
    */
   public static volatile boolean waiting;
   private int index;

   public FertilizeAction(int index) {
      this.index = index;
   }

   public final void execute() {
      new Thread(this).start();
   }

   /**
    * index -1 does every plant. An index past the last plant sends nothing, but the alert still
    * shows.
    */
   public final void run() {
      for (int i = 0; i < GameState.plants.size(); ++i) {
         if (this.index == -1 || this.index == i) {
            waiting = true;
            GameCommands.getInstance().useItem(GameState.farmId, i, 101);
            while (waiting) {
               Sleeper.pause(20L);
            }
         }
      }

      MainScreen.showAlert("\u0110\u00e3 b\u00f3n ph\u00e2n");
   }
}
