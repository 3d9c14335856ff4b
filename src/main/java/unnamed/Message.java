package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/**
 * One outgoing message: its command and a payload written through getStream().
 */
public final class Message {
   public byte command;
   public ByteArrayOutputStream buffer = new ByteArrayOutputStream();
   /**
    * The payload written through the stream lands in buffer; ServerApi.write sends its size as an
    * unsigned short, so it must stay within 65535 bytes.
    */
   private DataOutputStream stream = new DataOutputStream(this.buffer);

   public Message(byte command) {
      this.command = command;
   }

   public final DataOutputStream getStream() {
      return this.stream;
   }
}
