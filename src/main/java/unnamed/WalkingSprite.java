package unnamed;

/**
 * An animal that wanders: a hungry one (status 1) walks to a trough, others idle at their target
 * and now and then pick a new one.
 */
public abstract class WalkingSprite extends MovingEntity {
   private Trough trough;

   public WalkingSprite(int id, byte type) {
      this.id = id;
      this.spriteId = type;
   }

   public abstract void initPosition();

   public abstract void resetTarget();

   public abstract void setTargetNear(Point point);

   /** Returns true when the animal cannot move that way, so a new target is wanted. */
   public abstract boolean moveToward(int dx, int dy);

   public abstract Trough findTarget();

   public void update() {
      if (this.status == 1) {
         if (this.trough == null && (this.trough = this.findTarget()) != null) {
            // Stored as id + 1 so animal 0 still marks the trough as taken; 0 means free.
            this.trough.occupant = this.id + 1;
            this.setTargetNear(new Point(this.trough.x, this.trough.y));
         }
      } else if (this.trough != null) {
         // No longer hungry, so the trough is let go for other animals.
         this.trough.occupant = 0;
         this.trough = null;
      }

      int dx = this.target.x - this.posX;
      int dy = this.target.y - this.posY;
      this.velX = 0;
      this.velY = 0;
      // Being within one step of the target on both axes counts as arrived.
      if (MathUtil.abs(dx) < this.speed && MathUtil.abs(dy) < this.speed) {
         this.action = 0;
         // Now and then, when MathUtil.randomInt(60) gives 0, an idle animal with no trough picks
         // a new target.
         if (this.trough == null && MathUtil.randomInt(60) == 0) {
            this.resetTarget();
         }
      } else if (this.moveToward(dx > 0 ? 1 : dx < 0 ? -1 : 0, dy > 0 ? 1 : dy < 0 ? -1 : 0)) {
         this.resetTarget();
      } else if (this.velX != 0) {
         // Facing changes only on horizontal movement: 0 for positive x, 1 for negative.
         this.facing = this.direction = (byte) (this.velX > 0 ? 0 : 1);
      }

      super.update();
   }
}
