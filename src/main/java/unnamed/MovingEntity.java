/*
 * Base for scene entities that step by their velocity on each update and draw a shadow under a
 * sprite frame.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * An entity that moves by its velocity and draws a frame of its sprite sheet.
 */
public abstract class MovingEntity extends Entity {
   /** 0 idle, 1 walking. */
   public byte action;
   public int velX;
   public int velY;
   public int speed = 1;
   public int posX;
   public int posY;
   public Point target;
   /** 0 looks right, 1 left. */
   public byte facing;
   public byte direction;
   public byte frame;
   public byte bobOffset;
   public int spriteId;
   public byte status;
   public int mode;
   public int group;

   public void update() {
      this.posX += this.velX;
      this.posY += this.velY;
      // posX and posY hold the position; x and y are copied from them for rendering.
      this.x = this.posX;
      this.y = this.posY;
   }

   public void render(Graphics graphics) {
      // The shadow is anchored one pixel below the feet, so it shows under the sprite's bottom
      // edge.
      graphics.drawImage(Scene.shadowImage, this.x * scale, (this.y + 1) * scale, Graphics.BOTTOM | Graphics.HCENTER);
      unnamed.Sprite sprite = SpriteBank.getSprite(this.spriteId);
      // bobOffset moves only the sprite, not the shadow; facing 1 mirrors the frame.
      sprite.draw(this.frame, this.x * scale, (this.y + this.bobOffset) * scale, this.facing == 1 ? Sprite.TRANS_MIRROR : Sprite.TRANS_NONE, Graphics.BOTTOM | Graphics.HCENTER, graphics);
   }
}
