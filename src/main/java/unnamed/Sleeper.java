/*
 * Blocks the calling thread; an interrupt ends the pause early and is swallowed.
 */
package unnamed;

public final class Sleeper {
   public static void pause(long ms) {
      try {
         Thread.sleep(ms);
      } catch (InterruptedException e) {
      }
   }
}
