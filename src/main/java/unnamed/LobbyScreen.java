/*
 * Lazily created singleton for the card table. players is filled by the server's table message and
 * selectedPlayer is moved by Scene.update. The menu entries it shows call back into the methods
 * here, most of which send a single request.
 */
package unnamed;

import java.util.Vector;

import main.MainScreen;

/**
 * The card table found last: its players and the table menu.
 */
public final class LobbyScreen {
   private static LobbyScreen instance;
   public Vector players = new Vector();
   public static Player selectedPlayer;
   /**
    * Built once with the singleton, so it always acts on this instance.
    */
   public MenuItem optionsItem = new MenuItem("T\u00f9y ch\u1ecdn", new LobbyListAction(this));

   public static LobbyScreen getInstance() {
      if (instance == null) {
         instance = new LobbyScreen();
      }

      return instance;
   }

   public final void showList() {
      Vector menu = new Vector();
      menu.addElement(new MenuItem("V\u00e0o b\u00e0n", new LobbyJoinAction(this)));
      menu.addElement(new MenuItem("S\u1eb5n s\u00e0ng", new LobbyReadyAction(this)));
      menu.addElement(new MenuItem("R\u1eddi b\u00e0n", new LobbyLeaveAction(this)));
      menu.addElement(new MenuItem("L\u00e0m m\u1edbi", new LobbyRefreshAction(this)));
      menu.addElement(new MenuItem("Xem ng\u01b0\u1eddi ch\u01a1i", new ShowPlayerAction(this)));
      menu.addElement(new MenuItem("Tr\u1edf v\u1ec1", new LobbyBackAction(this)));
      menu.addElement(new MenuItem("\u0110\u00f3ng", new LobbyCloseAction(this)));
      MainScreen.menu.show(menu, 0);
   }

   public final void join() {
      // Uses the room byte from the last table message.
      PacketSender.getInstance().sendSelect(RoomInfo.room);
   }

   public final void leave() {
      PacketSender.getInstance().sendLeaveTable();
   }

   public static void ready() {
      PacketSender.getInstance().sendBoolean(true);
   }

   public final void refresh() {
      PacketSender.getInstance().sendRefresh();
   }

   /**
    * Shows a one-entry menu labelled with the player's name.
    */
   public static void showPlayer(Player player) {
      Vector menu = new Vector();
      menu.addElement(new MenuItem(player.name + ": Th\u00f4ng tin", new ShowPlayerInfoAction()));
      MainScreen.menu.show(menu, 0);
   }

   public static void goBack() {
      new ShowMainMenuAction().run();
   }

   public static void close() {
      // Sends the same request code that GameState.close sends.
      ServerApi.getInstance().sendRequest(9);
   }
}
