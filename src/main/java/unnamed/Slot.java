package unnamed;

/**
 * A place in the pen; the animal in it has the slot's id.
 */
public final class Slot {
   public int id;
   public int x;
   public int y;
   public boolean occupied;
   public int animalType;
   public byte status;
   /**
    * May be null; FarmTest expects a slot's label to be gone once its note has run its course.
    */
   public Label label;
   public byte kind;
   public byte value;
}
