/*
 * Tests single client pieces in isolation. Packet encoding is checked against the receive log that
 * Host collects, where each line reads "recv <cmd> <len> <hex bytes>" and lines are joined with
 * "|". The other tests cover the inverting stream, the chat box line limit and its drawing through
 * a delegating sprite, and the image cache's placeholder. Host.login or Host.start prepares the
 * static client state each test depends on.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class LibraryTest {
   private static Slot slot(int kind, int value) {
      Slot slot = new Slot();
      slot.kind = (byte) kind;
      slot.value = (byte) value;
      return slot;
   }

   @Test
   public void packetSenderWritesTheDocumentedByteOrder() throws Exception {
      Host.login();
      // Zone and room lead every payload below as the bytes 03 04.
      RoomInfo.zone = 3;
      RoomInfo.room = 4;
      PacketSender sender = PacketSender.getInstance();
      sender.sendSixBytes(1, 2, 3, 4, 5, 6);
      sender.sendSlots(new Slot[]{slot(1, 10), slot(1, 11), slot(2, 12), slot(0, 0), slot(0, 0), slot(3, 13), slot(0, 0), slot(0, 0), slot(0, 0), slot(4, 14)});
      sender.sendIntArray(new int[]{7, -1, 8});
      sender.sendIntArrayWithCount(new int[]{5, 6, -1, 9, 9}, 2);
      // The expected payloads: the six bytes go out as 05 06 01 02 03 04. For the slots, kind-0
      // entries write nothing and 0xff comes before 12, 13 and 14. The -1 in the int array is
      // dropped. A count of 2 writes 02 followed by the first two values.
      assertEquals("recv 22 8 03 04 05 06 01 02 03 04|recv 65 10 03 04 0a 0b ff 0c ff 0d ff 0e|recv 67 4 03 04 07 08|recv 68 5 03 04 02 05 06", Host.got(4));
   }

   @Test
   public void invertingInputStreamFlipsBitsAndKeepsTheEnd() throws Exception {
      InvertingInputStream in = new InvertingInputStream(new ByteArrayInputStream(new byte[]{0x0f}));
      // 0x0f has its bits flipped to 0xf0, but end of stream still reads as -1.
      assertEquals(0xf0, in.read());
      assertEquals(-1, in.read());
   }

   @Test
   public void chatBoxDrawnThroughDelegatingSpriteKeepsThreeLines() throws Exception {
      Host.start();
      final String[] painted = new String[1];
      DelegatingSprite sprite = new DelegatingSprite();
      sprite.view = ChatBox.getInstance();
      for (int i = 1; i <= 4; i++) {
         MenuBuilder.addChatMessage("a", "line " + i);
      }
      assertEquals("a: line 2", ChatBox.getInstance().lines.firstElement());
      Image image = Image.createImage(176, 60);
      sprite.paint(image.getGraphics());
      int[] pixel = new int[176 * 60];
      image.getRGB(pixel, 0, 176, 0, 0, 176, 60);
      boolean drawn = false;
      for (int p : pixel) {
         // Any fully black pixel counts as drawn text, because a new mutable MIDP image starts out
         // white.
         drawn |= (p & 0xffffff) == 0;
      }
      assertTrue(drawn);
   }

   @Test
   public void imageCacheKeepsOnePlaceholderForAMissingImage() throws Exception {
      Host.start();
      Image missing = ImageCache.getImage("missing.png");
      // A missing file gives a 1-pixel-wide placeholder, and the second lookup returns that same
      // cached instance.
      assertEquals(1, missing.getWidth());
      assertSame(missing, ImageCache.getImage("missing.png"));
      assertEquals(16, ImageCache.getImage("water.png").getWidth());
   }
}
