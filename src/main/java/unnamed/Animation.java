package unnamed;

public final class Animation {
   /** Frame for [action][direction]: action 0 idle, 1 walk. */
   public byte[][] frames;

   /**
    * Keeps the given array itself; later changes to it show here.
    */
   public Animation(byte[][] frames) {
      this.frames = frames;
   }
}
