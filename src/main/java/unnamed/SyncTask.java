package unnamed;

public final class SyncTask implements Runnable {
   /**
    * Every 30 s, while a farm is open and no command waits, the farm is asked for again.
    */
   public final void run() {
      // Runs for as long as its thread lives.
      while (true) {
         Sleeper.pause(30000L);
         GameState game = GameState.current;
         // Skipped while FarmState.busy is set, to keep out of a command in progress.
         if (game != null && !FarmState.busy) {
            game.refresh();
         }
      }
   }
}
