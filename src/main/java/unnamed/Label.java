package unnamed;

/**
 * A short text over the scene, shown for ticks updates.
 */
public final class Label {
   /**
    * Scene.update lowers this once per update and drops the label at 0.
    */
   public int ticks;
   public String text;
   public byte color;
   public int x;
   public int y;

   public Label(int ticks, String text, byte color) {
      this.ticks = ticks;
      this.text = text;
      this.color = color;
   }

   /**
    * x is the centre of the label's box and y its top.
    */
   public final void place(int x, int y) {
      this.x = x;
      this.y = y;
   }
}
