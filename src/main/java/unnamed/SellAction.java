/*
 * Runs the sale on its own thread so that waiting between slots does not block the caller.
 */
package unnamed;

import main.MainScreen;

/**
 * Sells each occupied slot one at a time, waiting for answer 73 before the next.
 */
public final class SellAction implements Action, Runnable {
   /**
    * Set before each sale request and polled every 20 ms; the loop moves on to the next slot only
    * once it turns false.
    */
   public static volatile boolean waiting;

   public final void execute() {
      new Thread(this).start();
   }

   public final void run() {
      boolean sold = false;
      for (int i = 0; i < GameState.slots.size(); ++i) {
         Slot slot = (Slot) GameState.slots.elementAt(i);
         if (slot.occupied) {
            waiting = true;
            GameCommands.getInstance().sell(GameState.farmId, slot.id);
            sold = true;
            while (waiting) {
               Sleeper.pause(20L);
            }
         }
      }

      // One alert at the end, chosen by whether any slot was occupied.
      MainScreen.showAlert(sold ? "\u0110\u00e3 b\u00e1n" : "Kh\u00f4ng c\u00f3 g\u00ec c\u1ea3");
   }
}
