package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image cut into frames of frameWidth x frameHeight, counted left to right, then down.
 */
public final class Sprite {
   private Image image;
   private int frameWidth;
   private int frameHeight;
   private int columns;
   private int frames;

   public Sprite(Image image, int frameWidth, int frameHeight) {
      this.image = image;
      // Clamped to the image, so an oversized frame still gives at least one column and one row.
      this.frameWidth = Math.min(frameWidth, image.getWidth());
      this.frameHeight = Math.min(frameHeight, image.getHeight());
      // Example: a 96x32 image with 32x32 frames gives 3 columns, 1 row and 3 frames.
      this.columns = image.getWidth() / this.frameWidth;
      this.frames = this.columns * (image.getHeight() / this.frameHeight);
   }

   /**
    * A frame past the last one wraps around to the start.
    */
   public final void draw(int frame, int x, int y, int transform, int anchor, Graphics graphics) {
      // The frame goes through MathUtil.abs before the modulo; with 3 frames, frame 4 draws frame
      // 1.
      frame = MathUtil.abs(frame) % this.frames;
      graphics.drawRegion(this.image, frame % this.columns * this.frameWidth, frame / this.columns * this.frameHeight, this.frameWidth, this.frameHeight, transform, x, y, anchor);
   }

   public final void draw(Graphics graphics, int frame, int x, int y, int anchor) {
      this.draw(frame, x, y, 0, anchor, graphics);
   }
}
