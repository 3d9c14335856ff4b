/*
 * Writes farm commands through MessageWriter's start, stream and send steps, all in one layout.
 * useItem and clearSlot set FarmState.busy before sending, so callers can wait on it; harvest,
 * sell and setPlotType leave it alone.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Farm commands: each names the farm, then the plant index or slot it works on.
 */
public final class GameCommands extends MessageWriter {
   private static GameCommands instance;

   public static GameCommands getInstance() {
      if (instance == null) {
         instance = new GameCommands();
      }

      return instance;
   }

   /**
    * Layout: the command byte, the farm ID as an int, the index as one byte (only its low 8 bits),
    * then the item as a short only when itemId is 0 or more; -1 leaves it out.
    */
   private void send(int command, int farmId, int index, int itemId) {
      this.startMessage((byte) command);
      try {
         DataOutputStream stream = this.message.getStream();
         stream.writeInt(farmId);
         stream.writeByte(index);
         if (itemId >= 0) {
            stream.writeShort(itemId);
         }
      } catch (IOException e) {
      }

      // An IOException while writing is ignored and the message is still sent.
      this.sendMessage();
   }

   public final void useItem(int farmId, int index, int itemId) {
      FarmState.busy = true;
      this.send(64, farmId, index, itemId);
   }

   public final void clearSlot(int farmId, int slotId) {
      FarmState.busy = true;
      this.send(65, farmId, slotId, -1);
   }

   public final void setPlotType(int farmId, byte type) {
      this.send(72, farmId, type, -1);
   }

   public final void harvest(int farmId, int index) {
      this.send(66, farmId, index, -1);
   }

   public final void sell(int farmId, int slotId) {
      this.send(73, farmId, slotId, -1);
   }
}
