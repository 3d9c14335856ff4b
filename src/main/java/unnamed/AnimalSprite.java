/*
 * Walking sprite for an animal that adds two visual touches on top of WalkingSprite. The first is
 * a short random shake that overrides the animation frame and sets a bob offset. The second, while
 * status is 2, is a repeating ring effect that render draws over the sprite. The placement helpers
 * pick grid-aligned random positions and wander targets from GameState.origin and
 * GameState.columns. findTarget draws a random trough from the animal's group and accepts it only
 * if it is free. The static block registers the class and then runs initStatics, which sets count
 * to 5; clearStatics zeroes it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class AnimalSprite extends WalkingSprite {
   /**
    * Anchor of the ring effect in x and y, with z as its growing size; x equal to -10 means no
    * anchor yet, and z starts at a random phase from randomInt(8), so animals do not pulse
    * together.
    */
   private Point heartEffect;
   /**
    * Counts down from 8 while a shake plays; 0 means no shake.
    */
   private byte shakeTimer = 0;
   public static int count;

   static {
      Static.regClass(57);
      initStatics();
   }

   public static void initStatics() {
      count = 5;
   }

   public AnimalSprite(int id, byte type) {
      super(id, type);
      this.mode = 0;
      this.group = 1;
      this.entityType = 7;
      this.heartEffect = new Point(-10, 0, MathUtil.randomInt(8));
   }

   public final void update() {
      if (this.status == 2) {
         // The ring is re-anchored 3 units to the side given by facing (facing 0 gives +3) and 2
         // below the sprite, both when a cycle restarts at 6 and on first use.
         if (this.heartEffect.z == 6 || this.heartEffect.x == -10) {
            this.heartEffect.x = this.x + (this.facing == 0 ? 3 : -3);
            this.heartEffect.y = this.y + 2;
         }

         // After reaching 6, z cycles through 6 to 17 and wraps back to 6; render draws only while
         // z is below 16, so 16 and 17 leave a short gap between rings.
         this.heartEffect.z++;
         if (this.heartEffect.z > 17) {
            this.heartEffect.z = 6;
         }
      }

      this.frame = SpriteBank.getAnimation(this.spriteId).frames[this.action][this.direction];
      // A shake starts only on idle updates (action 0), with none running, and when randomInt(100)
      // returns 2.
      if (MathUtil.randomInt(100) == 2 && this.shakeTimer <= 0 && this.action == 0) {
         this.shakeTimer = 8;
      }

      if (this.shakeTimer > 0) {
         // The frame is computed before the decrement: timer values 8, 7 and 6 give frame 2; 5, 4
         // and 3 give frame 3; 2 and 1 give frame 4.
         this.frame = (byte)(2 - this.shakeTimer / 3 + 2);
         --this.shakeTimer;
         // With the decremented timer t, values 7 to 4 map to 4 - t % 4 (1, 2, 3, 4), and 3 to 0
         // are kept. Adding 5 and negating then gives offsets from -9 to -5, for example t = 7
         // gives -6.
         this.bobOffset = this.shakeTimer;
         if (this.bobOffset >= 4) {
            this.bobOffset = (byte)(4 - this.shakeTimer % 4);
         }

         this.bobOffset = (byte)(this.bobOffset + 5);
         this.bobOffset = (byte)(-this.bobOffset);
      } else {
         this.bobOffset = 0;
      }

      // The parent update runs last, so it sees the frame and bob offset chosen above.
      super.update();
   }

   public final void render(Graphics graphics) {
      super.render(graphics);
      // The ring is a rounded rectangle centred on the anchor, z wide and z/2 high, with every
      // value multiplied by Entity.scale. For example, z = 10 at (50, 40) with scale 1 is drawn at
      // (45, 37) with size 10 by 5.
      if (this.status == 2 && this.heartEffect.z < 16) {
         graphics.setColor(Palette.colors[Scene.colorIndex]);
         graphics.drawRoundRect((this.heartEffect.x - this.heartEffect.z / 2) * Entity.scale, (this.heartEffect.y - this.heartEffect.z / 4) * Entity.scale, this.heartEffect.z * Entity.scale, this.heartEffect.z / 2 * Entity.scale, this.heartEffect.z * Entity.scale, this.heartEffect.z * Entity.scale);
      }

   }

   public final void initPosition() {
      this.target = new Point();
      // x is the origin plus a multiple of 24 chosen by randomInt(columns - 1), and y is the
      // origin plus 12 plus a multiple of 24 chosen by randomInt(3). The same values go into
      // target, pos and drawn coordinates, so the animal starts at rest on its own target.
      this.target.x = this.posX = this.x = GameState.origin.x + MathUtil.randomInt(GameState.columns - 1) * 24;
      this.target.y = this.posY = this.y = GameState.origin.y + 12 + MathUtil.randomInt(3) * 24;
   }

   public final void resetTarget() {
      // The new target is shifted 30 units in from the origin and uses columns - 2, so it is drawn
      // from a narrower band than initPosition uses.
      this.target = new Point(GameState.origin.x + 30 + MathUtil.randomInt(GameState.columns - 2) * 24, GameState.origin.y + 12 + MathUtil.randomInt(3) * 24);
   }

   public final void setTargetNear(Point point) {
      // The new target lies in a 20-unit square that starts 10 units left of and above the given
      // point.
      this.target = new Point(point.x - 10 + MathUtil.randomInt(20), point.y - 10 + MathUtil.randomInt(20));
   }

   /**
    * Returns true when no move happens and velocity is zeroed, and false once velocity is set.
    * Only actions 0 and 1 may move, and the move is tested against the blocked map at pos plus the
    * offset. An offset of zero on an axis leaves that axis's velocity unchanged.
    */
   public final boolean moveToward(int dx, int dy) {
      if (this.action == -1) {
         this.velX = 0;
         this.velY = 0;
         return true;
      } else if (this.action != 0 && this.action != 1) {
         this.velX = 0;
         this.velY = 0;
         return true;
      } else {
         // The action is set to walking before the blocked test, so even a blocked attempt leaves
         // the action at 1.
         this.action = 1;
         if (!Scene.isBlocked(this.posX + dx, this.posY + dy)) {
            if (dx != 0) {
               if (dx > 0) {
                  this.velX = this.speed;
               } else {
                  this.velX = -this.speed;
               }
            }

            if (dy != 0) {
               if (dy > 0) {
                  this.velY = this.speed;
               } else {
                  this.velY = -this.speed;
               }
            }

            return false;
         } else {
            this.velX = 0;
            this.velY = 0;
            return true;
         }
      }
   }

   public final Trough findTarget() {
      // Picks a random trough from this group's vector and returns null when its tile is blocked
      // or its occupant is nonzero, so callers must handle null and may retry.
      Trough trough = (Trough)GameState.troughs[this.group].elementAt(MathUtil.randomInt(GameState.troughs[this.group].size()));
      return !Scene.isBlocked(trough.x, trough.y) && trough.occupant == 0 ? trough : null;
   }

   public static void clearStatics() {
      count = 0;
   }
}
