/*
 * Holds one global flag as a static field, false until assigned.
 */
package unnamed;

public final class Tutorial {
   public static boolean running;
}
