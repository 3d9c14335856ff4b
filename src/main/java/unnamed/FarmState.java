package unnamed;

/**
 * useItem and clearSlot set it; CureAction waits for it to clear.
 */
public final class FarmState {
   /** Set while a farm command waits for its answer (64 or 65). */
   public static boolean busy;
}
