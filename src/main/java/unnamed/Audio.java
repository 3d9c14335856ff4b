package unnamed;

/**
 * The client plays no sound, so stop() has nothing to stop.
 */
public final class Audio {
   private static Audio instance;

   /**
    * Made on first call.
    */
   public static Audio getInstance() {
      if (instance == null) {
         instance = new Audio();
      }

      return instance;
   }

   /**
    * Does nothing.
    */
   public final void stop() {
   }
}
