/*
 * Runs on its own thread and sends one useItem per occupied slot of GameState.slots, waiting for
 * each before the next.
 */
package unnamed;

import main.MainScreen;

/**
 * Uses a medicine (item 119) on each occupied slot while the store has it, then alerts.
 */
public class CureAction implements Action, Runnable {
   private int item;
   private String done;

   public CureAction() {
      this(119, "\u0110\u00e3 ch\u1eefa b\u1ec7nh");
   }

   /**
    * Lets a subclass reuse the loop with another item and closing message.
    */
   protected CureAction(int item, String done) {
      this.item = item;
      this.done = done;
   }

   public final void execute() {
      new Thread(this).start();
   }

   public final void run() {
      for (int i = 0; i < GameState.slots.size(); ++i) {
         Slot slot = (Slot) GameState.slots.elementAt(i);
         if (slot.occupied) {
            // Stock is checked before each use; running out shows a different alert and skips the
            // closing one.
            if (Inventory.count(this.item) <= 0) {
               MainScreen.showAlert("H\u1ebft thu\u1ed1c");
               return;
            }

            GameCommands.getInstance().useItem(GameState.farmId, slot.id, this.item);
            // useItem sets FarmState.busy; polling every 20 ms until it is false keeps one request
            // out at a time.
            while (FarmState.busy) {
               Sleeper.pause(20L);
            }
         }
      }

      MainScreen.showAlert(this.done);
   }
}
