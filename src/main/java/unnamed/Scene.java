/*
 * Holds the current scene mode and the shared entity list, and updates and renders whichever mode
 * is active. The network thread switches mode and fills entities through GameState.load and
 * ServerApi.handle. update and render are called each frame to move entities, age slot labels,
 * move the lobby selection and draw home, farm or table. The farm layout rests on GameState.origin
 * and columns, which isBlocked and render read the same way.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameMidlet;
import main.MainScreen;

/**
 * What the canvas shows once a player is in: home, the farm or the card table.
 */
public final class Scene {
   public static final int HOME = 1;
   public static final int FARM = 2;
   public static final int LOBBY = 3;
   /**
    * One of the three constants; any other value, such as the initial 0, makes render draw
    * nothing.
    */
   public static int mode;
   /**
    * Advanced by one on each update and wrapped to the palette's length.
    */
   public static int colorIndex;
   public static Image shadowImage;
   public static Vector entities = new Vector();

   /**
    * The first entity with the id, or null; animals use their slot id and troughs use -2 and -3.
    */
   public static Entity findEntity(int id) {
      for (int i = 0; i < entities.size(); ++i) {
         Entity entity = (Entity) entities.elementAt(i);
         if (entity.id == id) {
            return entity;
         }
      }

      return null;
   }

   public static void removeEntity(Entity entity) {
      entities.removeElement(entity);
   }

   /**
    * True outside the pen: origin, columns x 24 wide and 4 x 24 high.
    */
   public static boolean isBlocked(int x, int y) {
      Point origin = GameState.origin;
      // With origin (60, 200) and 5 columns, the open area is x 60 to 179 and y 200 to 295.
      return x < origin.x || y < origin.y || x >= origin.x + GameState.columns * 24 || y >= origin.y + 96;
   }

   public static void update() {
      // Palette.colors must be set and non-empty before the first update.
      colorIndex = (colorIndex + 1) % Palette.colors.length;
      for (int i = entities.size() - 1; i >= 0; --i) {
         // Walks backward and rechecks the size, so an update that removes entities cannot push
         // the index past the end.
         if (i < entities.size()) {
            ((Entity) entities.elementAt(i)).update();
         }
      }

      for (int i = 0; i < GameState.slots.size(); ++i) {
         Slot slot = (Slot) GameState.slots.elementAt(i);
         // A label made with ticks 3 is dropped on the third update.
         if (slot.label != null && --slot.label.ticks <= 0) {
            slot.label = null;
         }
      }

      if (mode == LOBBY) {
         Vector players = LobbyScreen.getInstance().players;
         // indexOf gives -1 when nobody is selected or the selected player has left, which clamps
         // to the first player.
         int selected = Math.max(0, players.indexOf(LobbyScreen.selectedPlayer));
         if (MainScreen.isKeyDown(4)) {
            --selected;
         } else if (MainScreen.isKeyDown(6)) {
            ++selected;
         }

         // Wraps both ways: with 3 players, moving left from 0 gives (-1 + 3) % 3 = 2.
         LobbyScreen.selectedPlayer = players.size() == 0 ? null : (Player) players.elementAt((selected + players.size()) % players.size());
      }
   }

   /**
    * The menu of the left soft key in each mode.
    */
   public static void openMenu() {
      // Farm mode lists the visit's menu only while one is open; otherwise it falls through to the
      // home menu.
      if (mode == FARM && GameState.current != null) {
         new OpenListAction(GameState.current).run();
      } else if (mode == LOBBY) {
         new ShowMainMenuAction().run();
      } else {
         Vector menu = new Vector();
         MenuBuilder.addPetMenu(menu);
         // A fresh GameState is made each time this menu opens, so the visit starts on tab 0.
         menu.addElement(new MenuItem("N\u00f4ng tr\u1ea1i", new GameOpenAction(new GameState())));
         menu.addElement(new MenuItem("Ch\u01a1i b\u00e0i", new ShowMainMenuAction()));
         MainScreen.menu.show(menu, 0);
      }
   }

   public static void render(Graphics graphics) {
      // The lobby title sits three rows plus 4 pixels down.
      int top = 3 * Metrics.rowHeight + 4;
      if (mode == HOME) {
         // Needs GameMidlet.player, which the login reply sets before it switches to HOME.
         MainScreen.bigFont.drawString(graphics, GameMidlet.player.name, MainScreen.centerX, MainScreen.canvasH / 2 - Metrics.rowHeight, 2);
         MainScreen.font.drawString(graphics, "Nh\u00e0", MainScreen.centerX, MainScreen.canvasH / 2 + 4, 2);
      } else if (mode == FARM) {
         // Plants are drawn first, above the pen, then the pen and entities, and slot labels last
         // so they sit on top.
         for (int i = 0; i < GameState.plants.size(); ++i) {
            renderPlant(graphics, (Plant) GameState.plants.elementAt(i));
         }

         Point origin = GameState.origin;
         graphics.setColor(0xc9a56b);
         graphics.fillRect(origin.x, origin.y, GameState.columns * 24, 96);
         graphics.setColor(0x8b5a2b);
         graphics.drawRect(origin.x, origin.y, GameState.columns * 24, 96);
         for (int i = 0; i < entities.size(); ++i) {
            ((Entity) entities.elementAt(i)).render(graphics);
         }

         for (int i = 0; i < GameState.slots.size(); ++i) {
            Label label = ((Slot) GameState.slots.elementAt(i)).label;
            if (label != null) {
               // The box is the trimmed text width plus 4, centred on the label's x.
               int width = MainScreen.font.stringWidth(label.text.trim()) + 4;
               Draw.box(graphics, label.x - width / 2, label.y, width, Metrics.rowHeight, 0xffffff, Palette.colors[label.color], 4);
               MainScreen.font.drawString(graphics, label.text.trim(), label.x, label.y + 2, 2);
            }
         }
      } else if (mode == LOBBY) {
         Vector players = LobbyScreen.getInstance().players;
         MainScreen.bigFont.drawString(graphics, "B\u00e0n " + RoomInfo.zone + "-" + RoomInfo.room, MainScreen.centerX, top, 2);
         for (int i = 0; i < players.size(); ++i) {
            Player player = (Player) players.elementAt(i);
            // Players start two rows below the title, one row apart.
            int y = top + (i + 2) * Metrics.rowHeight;
            if (player == LobbyScreen.selectedPlayer) {
               ProgressBar.fillBox(20, y - 1, MainScreen.screenWidth - 40, Metrics.rowHeight, ProgressBar.colors[2], graphics);
            }

            MainScreen.font.drawString(graphics, player.name, MainScreen.centerX, y, 2);
         }
      }
   }

   /**
    * Soil, a stem as high as the stage, and marks: green weeds, red pests, blue when thirsty.
    */
   private static void renderPlant(Graphics graphics, Plant plant) {
      // The soil is lighter when moisture is under 30.
      ProgressBar.fillBox(plant.x - 10, plant.y - 6, 20, 6, plant.moisture < 30 ? 0xa0784a : 0x6b4423, graphics);
      if (plant.stage > 0) {
         // The stem grows 4 pixels per stage above the soil: stage 5 makes it 20 tall, from y-26
         // to y-6, and the red box at y-30 caps it.
         ProgressBar.fillBox(plant.x - 1, plant.y - 6 - plant.stage * 4, 3, plant.stage * 4, 0x208020, graphics);
         if (plant.stage == 5) {
            ProgressBar.fillBox(plant.x - 3, plant.y - 30, 7, 6, 0xe03030, graphics);
         }
      }

      // -1 means no mark; the colours used are 24-bit and never equal it.
      int[] marks = new int[]{plant.weedy ? 0x00c000 : -1, plant.pests ? 0xd00000 : -1, plant.thirsty ? 0x2060ff : -1};
      for (int i = 0; i < 3; ++i) {
         if (marks[i] != -1) {
            // Each kind keeps its own spot at x-9, x-2 or x+5, so one mark never shifts another.
            ProgressBar.fillBox(plant.x - 9 + i * 7, plant.y + 1, 5, 4, marks[i], graphics);
         }
      }
   }
}
