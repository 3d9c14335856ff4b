/*
 * Keeps the farm the server last sent in static fields and builds the farm menu for one visit.
 * load runs on the network reader thread. It parses a farm reply into fresh lists and places
 * plants, slots and troughs on screen around a pen origin. It then swaps everything in at once,
 * turns on the farm scene and rebuilds the open visit's menu. An instance is made per visit: open
 * stores it in current and asks the server for the farm, and selectTab rebuilds its menuItems with
 * the tabs first and the entries after.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import main.MainScreen;

/**
 * The farm the server sent (statics) and the farm menu of one visit (instance).
 */
public final class GameState {
   /**
    * Sent with every item use and sell; it keeps whatever value the last load read.
    */
   public static int farmId;
   public static Vector plants = new Vector();
   public static Vector slots = new Vector();
   /** Troughs by animal group; the farm's two are in [1]. */
   public static Vector[] troughs = new Vector[]{new Vector(), new Vector()};
   /** The pen's top-left. */
   public static Point origin = new Point();
   /**
    * Pen width in 24-pixel cells; origin, isBlocked and the trough spots all scale with it.
    */
   public static int columns = 5;
   /**
    * Set by open and cleared by close; load rebuilds its menu only while it is set.
    */
   public static GameState current;
   public Vector menuItems = new Vector();
   /**
    * Which entries build adds: 0 the fixed actions, 1 the inventory, any other value the slots.
    */
   public int tab;

   public GameState() {
      // Builds with tab 0 so menuItems is ready before the first show.
      this.build();
   }

   public static void open(GameState game) {
      current = game;
      ServerApi.getInstance().sendRequest(10);
      MenuBuilder.startSecondWorker();
   }

   public static void close() {
      current = null;
      ServerApi.getInstance().sendRequest(9);
   }

   public final void refresh() {
      ServerApi.getInstance().sendRequest(10);
   }

   public final void save() {
      ServerApi.getInstance().sendRequest(11);
   }

   public static void selectTab(GameState game, int index) {
      // Rebuilds before showing, and the tab rows come first in menuItems, so index both picks the
      // entries and highlights that tab's own row.
      game.tab = index;
      game.build();
      MainScreen.menu.show(game.menuItems, index);
   }

   /**
    * Uses the item count times from the store; the server answers each with the new count.
    */
   public final void openItem(Item item, int count) {
      // A count of zero or less sends nothing; each use is a separate request with no wait between
      // them.
      for (int i = 0; i < count; ++i) {
         GameCommands.getInstance().useItem(farmId, -1, item.id);
      }
   }

   public static Slot findSlot(int id) {
      for (int i = 0; i < slots.size(); ++i) {
         Slot slot = (Slot) slots.elementAt(i);
         if (slot.id == id) {
            return slot;
         }
      }

      // Null when no slot has the id; if ids repeat, the first match wins.
      return null;
   }

   /**
    * The tabs, then the entries of the selected one.
    */
   private void build() {
      Vector items = new Vector();
      String[] names = new String[]{"Ch\u1ee9c n\u0103ng", "Kho", "Chu\u1ed3ng"};
      for (int i = 0; i < names.length; ++i) {
         Tab tab = new Tab(this, i, names[i]);
         items.addElement(new DrawableMenuItem(names[i], new ApplyTabAction(this, tab), tab));
      }

      Vector entries = new Vector();
      if (this.tab == 0) {
         entries.addElement(new MenuItem("L\u00e0m m\u1edbi", new GameRefreshAction(this)));
         entries.addElement(new MenuItem("L\u01b0u", new GameSaveAction(this)));
         entries.addElement(new MenuItem("R\u1eddi n\u00f4ng tr\u1ea1i", new GameCloseAction(this)));
         MenuBuilder.addFarmMenu(entries);
      } else if (this.tab == 1) {
         for (int i = 0; i < Inventory.items.size(); ++i) {
            Item item = (Item) Inventory.items.elementAt(i);
            // An item with name A and count 3 is listed as A x3; counts come from the last load or
            // item update.
            entries.addElement(new ItemMenuEntry(item.name + " x" + item.count, new OpenItemAction(this, item), item));
         }
      } else {
         for (int i = 0; i < slots.size(); ++i) {
            Slot slot = (Slot) slots.elementAt(i);
            entries.addElement(new MenuItem("D\u1ecdn \u00f4 " + slot.id, new CropSlotAction(slot)));
         }
      }

      for (int i = 0; i < entries.size(); ++i) {
         items.addElement(entries.elementAt(i));
      }

      // Replaced rather than edited, so a menu still showing the old vector keeps it intact.
      this.menuItems = items;
   }

   /**
    * Reads the farm (answer 4), lays it out on the screen and shows it.
    */
   public static void load(DataInputStream in) throws IOException {
      farmId = in.readInt();
      // Centres the pen: with 5 columns it is 120 wide and starts 60 left of centerX. Its 96-pixel
      // height ends 4 pixels above the bottom bar, e.g. canvasH 320 and bar 20 give y 200 to 296.
      origin = new Point(MainScreen.centerX - columns * 12, MainScreen.canvasH - MainScreen.bottomBar - 100);
      Vector newPlants = new Vector();
      // A count byte over 127 reads as negative and gives no plants.
      for (int i = 0, n = in.readByte(); i < n; ++i) {
         Plant plant = new Plant();
         plant.stage = in.readByte();
         plant.weedy = in.readBoolean();
         plant.pests = in.readBoolean();
         plant.thirsty = in.readBoolean();
         plant.moisture = in.readByte();
         // Spreads plants evenly across the screen: 3 plants on a 240-wide screen sit at 60, 120
         // and 180, 12 pixels above the pen.
         plant.x = MainScreen.screenWidth * (i + 1) / (n + 1);
         plant.y = origin.y - 12;
         newPlants.addElement(plant);
      }

      Vector newSlots = new Vector();
      for (int i = 0, n = in.readByte(); i < n; ++i) {
         Slot slot = new Slot();
         slot.id = in.readByte();
         slot.occupied = in.readBoolean();
         slot.animalType = in.readByte();
         slot.status = in.readByte();
         // Slot i sits at the centre of pen cell i along the bottom edge, 24 pixels apart.
         slot.x = origin.x + 12 + i * 24;
         slot.y = origin.y + 94;
         newSlots.addElement(slot);
      }

      Vector items = new Vector();
      for (int n = in.readByte(); n > 0; --n) {
         // Arguments are evaluated left to right, so the reads follow the wire order id, icon,
         // name, count.
         items.addElement(new Item(in.readShort(), in.readShort(), in.readUTF(), in.readShort()));
      }

      // Everything was read into locals first, so an IOException above leaves the previous farm
      // untouched; here the lists are swapped in together.
      plants = newPlants;
      slots = newSlots;
      Inventory.items = items;
      Vector entities = new Vector();
      // Only group 1 is replaced; its two troughs take ids -2 and -3 and sit at the centres of the
      // left and right top cells.
      troughs[1] = new Vector();
      troughs[1].addElement(new Trough(-2, origin.x + 12, origin.y + 12));
      troughs[1].addElement(new Trough(-3, origin.x + columns * 24 - 12, origin.y + 12));
      entities.addElement(troughs[1].elementAt(0));
      entities.addElement(troughs[1].elementAt(1));
      for (int i = 0; i < slots.size(); ++i) {
         Slot slot = (Slot) slots.elementAt(i);
         if (slot.occupied) {
            // The animal's entity id is its slot id, which is how item updates and removals find
            // it through Scene.findEntity.
            AnimalSprite animal = new AnimalSprite(slot.id, (byte) slot.animalType);
            animal.status = slot.status;
            animal.initPosition();
            entities.addElement(animal);
         }
      }

      Scene.entities = entities;
      Scene.mode = Scene.FARM;
      // Rebuilds the open visit so the inventory tab shows the new counts; it does not show the
      // menu again.
      if (current != null) {
         current.build();
      }
   }
}
