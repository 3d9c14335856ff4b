/*
 * Lazily created singleton that frames outgoing messages. Each send method starts a message with a
 * command byte, writes its fields to the message stream and then calls sendMessage. Methods built
 * on beginPacket also write RoomInfo.zone and RoomInfo.room right after the command. sendRefresh,
 * sendSelect, sendTextWithBytes, sendFindTable and sendLeaveTable use startMessage alone, without
 * zone or room. Exceptions thrown while writing are caught with no action, and sendMessage still
 * runs afterwards. clearStatics drops the instance, so the next getInstance builds a new one.
 */
package unnamed;

import java.io.IOException;

public final class PacketSender extends MessageWriter {
   private static PacketSender instance;

   static {
      Static.regClass(59);
      initStatics();
   }

   public static PacketSender getInstance() {
      if (instance == null) {
         instance = new PacketSender();
      }

      return instance;
   }

   public final void sendRefresh() {
      this.startMessage((byte)6);
      this.sendMessage();
   }

   /**
    * The value is written with MessageWriter.putByte, with no zone or room before it.
    */
   public final void sendSelect(byte value) {
      this.startMessage((byte)7);
      this.putByte(value);
      this.sendMessage();
   }

   public final void sendInt56(int value) {
      try {
         this.beginPacket((byte)56);
         // writeByte keeps only the low 8 bits of the int, so 300 goes out as 44.
         this.message.getStream().writeByte(value);
      } catch (Exception e) {
      }

      this.sendMessage();
   }

   public final void sendTextWithBytes(byte first, byte second, String text) {
      this.startMessage((byte)8);

      try {
         this.message.getStream().writeByte(first);
         this.message.getStream().writeByte(second);
         // writeUTF puts its own two-byte length ahead of the text.
         this.message.getStream().writeUTF(text);
      } catch (IOException e) {
      }

      this.sendMessage();
   }

   public final void sendFindTable() {
      this.startMessage((byte)28);
      this.sendMessage();
   }

   public final void sendLeaveTable() {
      // Command -18 is sent as a signed byte.
      this.startMessage((byte)-18);
      this.sendMessage();
   }

   public final void sendByteArray(byte[] data) {
      try {
         this.beginPacket((byte)21);
         // The element count goes out as a single byte ahead of the elements, with only its low 8
         // bits kept.
         this.message.getStream().writeByte(data.length);

         for(int i = 0; i < data.length; ++i) {
            this.message.getStream().write(data[i]);
         }
      } catch (Exception e) {
      }

      this.sendMessage();
   }

   public final void sendAck49() {
      try {
         // The body holds only zone and room after command 49.
         this.beginPacket((byte)49);
      } catch (Exception e) {
      }

      this.sendMessage();
   }

   /**
    * Any IOException from this method reaches the caller, and each send method here catches it.
    */
   public final void beginPacket(byte command) throws IOException {
      super.startMessage(command);
      this.message.getStream().writeByte(RoomInfo.zone);
      this.message.getStream().writeByte(RoomInfo.room);
   }

   public final void sendBytePair(byte first, byte second) {
      try {
         this.beginPacket((byte)21);
         this.message.getStream().writeByte(first);
         this.message.getStream().writeByte(second);
      } catch (Exception e) {
      }

      this.sendMessage();
   }

   public final void sendSixBytes(int v1, int v2, int v3, int v4, int v5, int v6) {
      try {
         this.beginPacket((byte)22);
         // The field order on the wire is v5, v6, then v1 to v4, not the parameter order.
         this.message.getStream().writeByte(v5);
         this.message.getStream().writeByte(v6);
         this.message.getStream().writeByte(v1);
         this.message.getStream().writeByte(v2);
         this.message.getStream().writeByte(v3);
         this.message.getStream().writeByte(v4);
      } catch (Exception e) {
      }

      this.sendMessage();
   }

   public final void sendByte(byte value) {
      try {
         this.beginPacket((byte)21);
         this.message.getStream().writeByte(value);
      } catch (Exception e) {
      }

      this.sendMessage();
   }

   public final void sendIntArrayAndByte(int[] values, byte last) {
      try {
         this.beginPacket((byte)64);

         for(int i = 0; i < values.length; ++i) {
            this.message.getStream().writeByte(values[i]);
         }

         this.message.getStream().writeByte(last);
      } catch (Exception e) {
      }

      this.sendMessage();
   }

   public final void sendSlots(Slot[] slots) {
      try {
         this.beginPacket((byte)65);
         byte lastKind = -1;

         // Writes slot values grouped by kind, with -1 between groups
         for(int i = 0; i < 10; ++i) {
            // Only the first 10 slots are read. For example, kinds 1, 1, 2, 0 with values a, b, c
            // write a, b, -1, c, -1. A group that runs through slot 9 gets no closing -1. An array
            // shorter than 10 throws inside the try, and the partial message is still sent.
            if (slots[i].kind != 0) {
               if (slots[i].kind != lastKind && lastKind != -1) {
                  this.message.getStream().writeByte(-1);
               }

               lastKind = slots[i].kind;
               this.message.getStream().writeByte(slots[i].value);
            } else if (lastKind != -1) {
               this.message.getStream().writeByte(-1);
               lastKind = -1;
            }
         }
      } catch (Exception e) {
      }

      this.sendMessage();
   }

   public final void sendIntArray(int[] values) {
      try {
         this.beginPacket((byte)67);

         for(int i = 0; i < values.length; ++i) {
            // Entries equal to -1 are skipped, so {3, -1, 5} writes 3 and 5.
            if (values[i] != -1) {
               this.message.getStream().writeByte(values[i]);
            }
         }
      } catch (Exception e) {
      }

      this.sendMessage();
   }

   public final void sendIntArrayWithCount(int[] values, int count) {
      try {
         this.beginPacket((byte)68);
         // The count is written first whatever the array holds. After it come at most 5 values,
         // stopping at the first -1. For example, {4, 7, -1, 9} with count 2 writes 2, 4, 7.
         this.message.getStream().writeByte(count);

         for(int i = 0; i < 5 && values[i] != -1; ++i) {
            this.message.getStream().writeByte(values[i]);
         }
      } catch (Exception e) {
      }

      this.sendMessage();
   }

   public final void sendString(String text) {
      try {
         this.beginPacket((byte)9);
         this.message.getStream().writeUTF(text);
      } catch (IOException e) {
      }

      this.sendMessage();
   }

   public final void sendBoolean(boolean value) {
      try {
         this.beginPacket((byte)16);
         this.message.getStream().writeBoolean(value);
      } catch (IOException e) {
      }

      this.sendMessage();
   }

   public final void sendInt19(int value) {
      try {
         this.beginPacket((byte)19);
         // writeInt sends all four bytes, high byte first.
         this.message.getStream().writeInt(value);
      } catch (IOException e) {
      }

      this.sendMessage();
   }

   public final void sendStringCode18(String text) {
      try {
         this.beginPacket((byte)18);
         this.message.getStream().writeUTF(text);
      } catch (IOException e) {
      }

      this.sendMessage();
   }

   public final void sendInt11(int value) {
      try {
         this.beginPacket((byte)11);
         this.message.getStream().writeInt(value);
      } catch (IOException e) {
      }

      this.sendMessage();
   }

   public static void initStatics() {
   }

   public static void clearStatics() {
      // Dropping the instance makes the next getInstance create a fresh writer.
      instance = null;
   }
}
