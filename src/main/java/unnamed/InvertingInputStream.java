package unnamed;

import java.io.IOException;
import java.io.InputStream;

// Returns each byte of the source stream with its bits inverted
public final class InvertingInputStream extends InputStream {
   private InputStream source;

   public InvertingInputStream(InputStream source) {
      this.source = source;
   }

   public final int read() throws IOException {
      int value;
      // End of stream stays -1; other bytes flip, e.g. 0x0F becomes 0xF0.
      return (value = this.source.read()) == -1 ? -1 : ~value & 255;
   }
}
