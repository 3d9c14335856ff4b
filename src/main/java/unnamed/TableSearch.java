package unnamed;

public final class TableSearch {
   /** Clears the table found last: zone, room, players and the selected player. */
   public static void reset() {
      RoomInfo.zone = 0;
      RoomInfo.room = 0;
      // The players vector is emptied in place, not replaced.
      LobbyScreen.getInstance().players.removeAllElements();
      LobbyScreen.selectedPlayer = null;
   }
}
