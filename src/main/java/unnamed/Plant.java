package unnamed;

public final class Plant {
   /** 0 empty soil up to 5 ripe. */
   public byte stage;
   public boolean weedy;
   public boolean pests;
   public boolean thirsty;
   /**
    * Below 30 the scene draws the soil lighter.
    */
   public byte moisture;
   /** Where the scene draws it: the bottom centre. */
   public int x;
   public int y;
}
