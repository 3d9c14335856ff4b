package unnamed;

/**
 * Resets every class recorded by Static.regClass: clears(), then cinitclone().
 */
public final class Cleanup {
   public static void run() {
      for (int i = 0; i < Static.classes.size(); ++i) {
         switch (((Integer) Static.classes.elementAt(i)).intValue()) {
         case 1:
            SprayAllAction.clears();
            SprayAllAction.cinitclone();
            break;
         case 5:
            HarvestAllAction.clears();
            HarvestAllAction.cinitclone();
            break;
         case 6:
            WaterAllAction.clears();
            WaterAllAction.cinitclone();
            break;
         case 57:
            AnimalSprite.clears();
            AnimalSprite.cinitclone();
            break;
         case 59:
            PacketSender.clears();
            PacketSender.cinitclone();
            break;
         case 84:
            ImageCache.clears();
            ImageCache.cinitclone();
            break;
         case 85:
            PopupMenu.clears();
            PopupMenu.cinitclone();
            break;
         case 86:
            ProgressBar.clears();
            ProgressBar.cinitclone();
            break;
         case 89:
            MenuBuilder.clears();
            MenuBuilder.cinitclone();
            break;
         default:
            break;
         }
      }
   }
}
