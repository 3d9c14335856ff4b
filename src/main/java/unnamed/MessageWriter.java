/*
 * Holds one message at a time: startMessage replaces it, putByte appends to its payload, and
 * sendMessage writes it and flushes the connection.
 */
package unnamed;

import java.io.IOException;

/**
 * Builds a message and sends it over ServerApi's connection.
 */
public class MessageWriter {
   protected Message message;

   public void startMessage(byte command) {
      this.message = new Message(command);
   }

   public void putByte(byte value) {
      try {
         this.message.getStream().writeByte(value);
      } catch (IOException e) {
      }
   }

   public void sendMessage() {
      ServerApi.getInstance().write(this.message, true);
   }
}
