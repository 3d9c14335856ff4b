/*
 * Walks Static.classes in order and maps each recorded number to the class it resets; that mapping
 * lives only in this switch.
 */
package unnamed;

/**
 * Resets every class recorded by Static.regClass: clearStatics(), then initStatics().
 */
public final class Cleanup {
   public static void run() {
      for (int i = 0; i < Static.classes.size(); ++i) {
         // Numbers with no case are skipped, and a number recorded twice resets its class twice.
         switch (((Integer) Static.classes.elementAt(i)).intValue()) {
         case 1:
            SprayAllAction.clearStatics();
            SprayAllAction.initStatics();
            break;
         case 5:
            HarvestAllAction.clearStatics();
            HarvestAllAction.initStatics();
            break;
         case 6:
            WaterAllAction.clearStatics();
            WaterAllAction.initStatics();
            break;
         case 57:
            AnimalSprite.clearStatics();
            AnimalSprite.initStatics();
            break;
         case 59:
            PacketSender.clearStatics();
            PacketSender.initStatics();
            break;
         case 84:
            ImageCache.clearStatics();
            ImageCache.initStatics();
            break;
         case 85:
            PopupMenu.clearStatics();
            PopupMenu.initStatics();
            break;
         case 86:
            ProgressBar.clearStatics();
            ProgressBar.initStatics();
            break;
         case 89:
            MenuBuilder.clearStatics();
            MenuBuilder.initStatics();
            break;
         default:
            break;
         }
      }
   }
}
