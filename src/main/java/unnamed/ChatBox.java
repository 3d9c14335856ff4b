/*
 * One shared instance: addMessage feeds it, paint draws it and update does nothing.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.MainScreen;

/**
 * Keeps the last three chat lines and draws them at the top of the screen.
 */
public final class ChatBox implements View {
   private static ChatBox instance;
   public Vector lines = new Vector();

   public static ChatBox getInstance() {
      if (instance == null) {
         instance = new ChatBox();
      }

      return instance;
   }

   /**
    * channel is not used; the stored line is sender, a colon, then the text.
    */
   public final void addMessage(int channel, String sender, String text) {
      this.lines.addElement(sender + ": " + text);
      // A fourth line drops the oldest, so at most three stay.
      if (this.lines.size() > 3) {
         this.lines.removeElementAt(0);
      }
   }

   public final void update() {
   }

   public final void paint(Graphics graphics) {
      for (int i = 0; i < this.lines.size(); ++i) {
         // One row per line from y 2, oldest on top.
         MainScreen.font.drawString(graphics, (String) this.lines.elementAt(i), 2, 2 + i * Metrics.rowHeight, 0);
      }
   }
}
