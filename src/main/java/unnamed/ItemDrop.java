/*
 * Entity of type 5 for an item that moves across the scene as a small state machine. launch places
 * it either at a source entity or at the given start point, and always aims it at that start
 * point. setTargetById redirects it toward another entity, and update then moves and bounces it
 * until it settles. States 0 and 1 glide with an arc, and state 1 removes itself on arrival. State
 * 2 is at rest, state 3 rises until removed, and state 4 falls from a height of 100. render draws
 * a shadow plus either a sprite-bank sprite (kind 0) or an item icon, lifted by bounce and shifted
 * by a small wobble.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ItemDrop extends Entity {
   public short itemId;
   /**
    * Movement state: 0 glide and stay, 1 glide and remove, 2 at rest, 3 rise and remove, 4 fall.
    */
   private byte state;
   public byte kind;
   public int slot;
   public int targetX;
   public int targetY;
   /**
    * Height above the ground; render subtracts it from the drawn y, while the shadow ignores it.
    */
   private short bounce;
   private byte bounceStep;
   private byte wobble;

   public ItemDrop() {
      this.entityType = 5;
   }

   public ItemDrop(byte kind, short itemId, int slot) {
      this.slot = slot;
      this.entityType = 5;
      this.kind = kind;
      this.itemId = itemId;
   }

   public final void update() {
      switch(this.state) {
      case 0:
      case 1:
         // Each update closes a quarter of the remaining gap using an arithmetic shift by 2. For
         // example, x = 0 with a target of 100 becomes 25, then 43.
         this.x += (short)(this.targetX - this.x >> 2);
         this.y += (short)(this.targetY - this.y >> 2);
         // bounceStep starts at 6 and drops by one per update, so bounce rises and then falls. The
         // additions 6, 5, down to -6 sum to 0, so the arc ends exactly at the ground after 13
         // updates.
         if (this.bounceStep >= -6) {
            this.bounce = (short)(this.bounce + this.bounceStep);
            this.bounceStep = (byte)(this.bounceStep - 1);
         }

         // Snaps to the target once it is close on either axis and no longer lifted
         if ((MathUtil.abs(this.x - this.targetX) < 4 || MathUtil.abs(this.y - this.targetY) < 4) && this.bounce <= 1) {
            this.x = this.targetX;
            this.y = this.targetY;
            this.bounce = 0;
            this.bounceStep = 0;
            // A drop redirected to an entity (state 1) leaves the scene when it arrives, while a
            // launched drop (state 0) stays as a resting item.
            if (this.state == 1) {
               Scene.removeEntity(this);
            }

            this.state = 2;
            return;
         }
      // A gliding drop that has not arrived yet falls through to here and keeps its state for the
      // next update.
      case 2:
      default:
         break;
      case 3:
         // Rises 3 per update and is removed after 17 updates, once bounce reaches 51.
         this.bounce = (short)(this.bounce + 3);
         if (this.bounce > 50) {
            Scene.removeEntity(this);
            return;
         }
         break;
      case 4:
         // Falls faster each update: bounce goes 100, 100, 99, 97 and so on, reaching -5 on the
         // 15th update. The next update clamps it to 0 and sets the rest state.
         if (this.bounce > 0) {
            this.bounce = (short)(this.bounce - this.bounceStep);
            ++this.bounceStep;
            return;
         }

         this.bounce = 0;
         this.state = 2;
      }

   }

   public final void render(Graphics graphics) {
      // The shadow sits one unit below the item and is never lifted, which keeps the ground
      // position visible while bouncing.
      graphics.drawImage(Scene.shadowImage, this.x, this.y + 1, Graphics.BOTTOM | Graphics.HCENTER);
      if (this.kind == 0) {
         SpriteBank.getSprite(this.itemId).draw(graphics, 0, this.x, this.y + this.wobble / 20 - this.bounce, Graphics.BOTTOM | Graphics.HCENTER);
      } else {
         ItemIcons.draw(graphics, this.itemId, this.x, this.y + this.wobble / 20 - this.bounce, Graphics.BOTTOM | Graphics.HCENTER);
      }

      // wobble is read before it changes and takes the values 0, -2, down to -20, then wraps to 0.
      // Only -20 gives wobble/20 = -1, so the item shifts one unit once every 11 drawn frames.
      this.wobble = (byte)(this.wobble - 2);
      if (this.wobble < -20) {
         this.wobble = 0;
      }

   }

   public final void setTargetById(int id) {
      Entity target;
      // If the entity is found, the drop glides to that entity's position and is then removed. If
      // it is missing, the drop rises and vanishes in state 3.
      if ((target = Scene.findEntity(id)) != null) {
         this.targetX = target.x;
         this.targetY = target.y;
         this.state = 1;
         this.bounce = 0;
      } else {
         this.bounce = 0;
         this.state = 3;
      }

      this.bounceStep = 6;
   }

   public final void launch(int sourceId, short startX, short startY) {
      // A sourceId of -2 places the item directly at rest on the start point.
      if (sourceId == -2) {
         this.x = startX;
         this.y = startY;
         this.state = 2;
      } else {
         Entity source;
         if ((source = Scene.findEntity(sourceId)) != null) {
            this.x = source.x;
            this.y = source.y;
            this.state = 0;
            this.bounceStep = 6;
            this.bounce = 0;
         } else {
            // If the source entity is missing, the item falls from 100 above the start point
            // instead of gliding.
            this.state = 4;
            this.x = startX;
            this.y = startY;
            this.bounce = 100;
            this.bounceStep = 0;
         }
      }

      // The target is always the start point, so a state 0 drop glides from the source entity to
      // that point.
      this.targetX = startX;
      this.targetY = startY;
   }
}
