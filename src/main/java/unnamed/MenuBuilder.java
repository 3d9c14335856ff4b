/*
 * Static helpers that assemble menus, start two background threads, reset waiting flags and open
 * message, chat and text dialogs. addFarmMenu and addPetMenu insert fixed entries at the front of
 * a caller's vector. The show methods build a fresh vector and hand it to MainScreen.menu or to
 * the icon toolbar. The static block registers the class and then runs initStatics, which clears
 * the thread flags and derives menuOffset from characters of decodeKey. The menu selection and the
 * NPC action therefore depend on that key.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;
import main.MainScreen;

public final class MenuBuilder {
   /**
    * Set only by initStatics and clearStatics; showMenu uses 1 - menuOffset as its index and
    * addPetMenu passes the negated value to OpenNpcAction.
    */
   public static byte menuOffset;
   private static boolean workerStarted;
   private static boolean secondWorkerStarted;
   private static String decodedKey;

   static {
      Static.regClass(89);
      initStatics();
   }

   public static void addFarmMenu(Vector menu) {
      // The explicit indices 0 to 5 place these six entries, in this order, ahead of whatever the
      // vector already held.
      menu.insertElementAt(new MenuItem("Nông trại", new OpenFarmAction()), 0);
      menu.insertElementAt(new MenuItem("Vật nuôi", new OpenLivestockAction()), 1);
      menu.insertElementAt(new MenuItem("Cửa hàng", new OpenShopAction()), 2);
      menu.insertElementAt(new MenuItem("Rút tiền nhanh", new WithdrawAction(10000)), 3);
      menu.insertElementAt(new MenuItem("Đăng xuất", new LogoutAction()), 4);
      menu.insertElementAt(new MenuItem("Nhân vật", new OpenCharacterAction()), 5);
   }

   /**
    * AutoTask starts at most once until initStatics or clearStatics resets the flag.
    */
   public static void startWorker() {
      if (workerStarted) {
         return;
      }

      // Setting the flag after start means a later call returns early, until initStatics or
      // clearStatics clears it.
      new Thread(new AutoTask()).start();
      workerStarted = true;
   }

   public static void addPetMenu(Vector menu) {
      menu.insertElementAt(new MenuItem("V.i.P", new OpenVipAction()), 0);
      // The NPC action receives the negated menuOffset.
      menu.insertElementAt(new MenuItem("NPC", new OpenNpcAction(-menuOffset)), 1);
      menu.insertElementAt(new MenuItem("Nhân vật", new OpenCharacterAction()), 2);
      menu.insertElementAt(new MenuItem("Đăng xuất", new LogoutAction()), 3);
   }

   public static void showUtilityMenu() {
      Vector menu = new Vector();
      menu.addElement(new MenuItem("Tiện ích", new OpenUtilitiesAction()));
      menu.addElement(new MenuItem("Auto Chat", new AutoChatAction()));
      menu.addElement(new MenuItem("Thỉnh thầy", new CallMasterAction()));
      menu.addElement(new MenuItem("(GIFT)Mùa hè sđ", new OpenPageAction("hot")));
      menu.addElement(new MenuItem("ATM", new OpenAtmAction()));
      menu.addElement(new MenuItem("Thức ăn", new FoodAction(4)));
      menu.addElement(new MenuItem("Thức ăn 2", new FoodAction(5)));
      showMenu(menu);
   }

   public static void showGardenMenu() {
      Vector menu = new Vector();
      menu.addElement(new WaterToolItem("Tưới nước", new WaterAllAction()));
      menu.addElement(new PlowToolItem("Làm đất", new PlowAction()));
      menu.addElement(new IconMenuItem("bug_delete.png", "Diệt cỏ, sâu", new SprayAllAction()));
      menu.addElement(new IconMenuItem("cookie_chocolate.png", "Bón phân", new FertilizeAction(-1)));
      menu.addElement(new IconMenuItem("cart.png", "Thu hoạch", new HarvestAllAction()));
      menu.addElement(new IconMenuItem("tree.png", "Gieo hạt", new SowAction()));
      // Garden tools are shown as an icon toolbar rather than through showMenu.
      IconMenuItem.showToolbar(menu);
   }

   public static void showAnimalMenu() {
      Vector menu = new Vector();
      menu.addElement(new IconMenuItem("apple.png", "Cho ăn", new FeedAllAction()));
      menu.addElement(new IconMenuItem("cure.png", "Chữa bệnh", new CureAction()));
      menu.addElement(new IconMenuItem("vac.png", "Bơm thuốc", new VaccinateAction()));
      menu.addElement(new IconMenuItem("money.png", "Bán", new SellAction()));
      IconMenuItem.showToolbar(menu);
   }

   public static void showMenu(Vector menu) {
      // The selection argument depends on menuOffset, which initStatics sets.
      MainScreen.menu.show(menu, 1 - menuOffset);
   }

   // Builds an 8-character string from the bytes of a constant, high byte first
   public static String decodeKey() {
      // Cached after the first call; clearStatics drops it so it is built again.
      if (decodedKey != null) {
         return decodedKey;
      } else {
         StringBuffer buffer = new StringBuffer();

         for(int i = 0; i < 8; ++i) {
            // The shift (7 - i) << 3 takes bytes from high to low: i = 0 shifts by 56 for the top
            // byte, and i = 7 shifts by 0 for the lowest. Each masked byte becomes one char.
            buffer.append((char)((int)(3635642310209794663L >> (7 - i << 3) & 255L)));
         }

         // The result is cached here, so later calls return it without rebuilding.
         decodedKey = buffer.toString();

         try {
            return buffer.toString();
         } catch (RuntimeException e) {
            return buffer.toString();
         }
      }
   }

   public static boolean resetFlagsFor(byte code) {
      // Codes 64 and 65 clear FarmState.busy and then run the shared reset below, which also
      // clears the spray, water and fertilize waiting flags. Codes 66 and 73 clear only their own
      // flag, and any other code changes nothing; every path returns false.
      switch(code) {
      case 64:
      case 65:
         FarmState.busy = false;
         break;
      case 66:
         HarvestAllAction.waiting = false;
         return false;
      case 73:
         SellAction.waiting = false;
         return false;
      case -10:
      default:
         return false;
      }

      FarmState.busy = false;
      SprayAllAction.waiting = false;
      WaterAllAction.waiting = false;
      FertilizeAction.waiting = false;
      return false;
   }

   public static void showMessage(String message) {
      MessageBox.getInstance().show(message);
   }

   public static void addChatMessage(String sender, String text) {
      ChatBox.getInstance().addMessage(0, sender, text);
   }

   public static void openTextDialog(String name, String value) {
      // Nulling the instance makes getInstance build a fresh dialog, so no earlier contents carry
      // over before setup runs with an empty table and -1.
      TextDialog.instance = null;
      TextDialog.getInstance().setup(new Hashtable(), name, value, (byte)-1);
      MainScreen.dialog = TextDialog.getInstance();
   }

   public static void startSecondWorker() {
      if (secondWorkerStarted) {
         return;
      }

      // Once-only start, like startWorker, guarded by its own flag.
      SyncTask task = new SyncTask();
      new Thread(task).start();
      secondWorkerStarted = true;
   }

   public static void initStatics() {
      workerStarted = false;
      secondWorkerStarted = false;
      // decodeKey always yields 8 characters from its loop, so this test holds. menuOffset then
      // becomes character 2 minus twice character 0, cut to its low 8 bits by the byte cast.
      if (decodeKey().length() <= 8) {
         menuOffset = (byte)(-2 * decodeKey().charAt(0) + decodeKey().charAt(2));
      } else {
         menuOffset = (byte)(decodeKey().charAt(0) - 2 * decodeKey().charAt(2));
      }

   }

   /**
    * Resets all static state, so the next initStatics starts over and decodes the key again.
    */
   public static void clearStatics() {
      // Setting decodedKey to null forces the next decodeKey call to rebuild the string.
      menuOffset = 0;
      workerStarted = false;
      secondWorkerStarted = false;
      decodedKey = null;
   }
}
