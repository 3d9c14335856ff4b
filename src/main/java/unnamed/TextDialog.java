/*
 * Shows a centred box of wrapped text whose OK choice runs ClearDialogAction; setup must run
 * before paint, since paint reads the lines that setup stores.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.MainScreen;

/**
 * A box with a title, wrapped text and an OK button that clears it.
 */
public final class TextDialog extends Panel {
   public static TextDialog instance;
   private String title;
   private Vector lines;

   /**
    * Created on first use and reused afterwards.
    */
   public static TextDialog getInstance() {
      if (instance == null) {
         instance = new TextDialog();
      }

      return instance;
   }

   public final void setup(Hashtable properties, String title, String text, byte type) {
      this.title = title;
      // Wrapped 30 pixels narrower than the screen, so the text sits inside the box, which is only
      // 20 narrower.
      this.lines = MainScreen.font.wrap(text, MainScreen.screenWidth - 30);
      this.target = new MenuChoice("OK", new ClearDialogAction(this));
   }

   public final void paint(Graphics graphics) {
      // Two extra rows hold the title and the button, plus 12 pixels of padding: three lines at a
      // row height of 10 give 5 * 10 + 12 = 62.
      int height = (this.lines.size() + 2) * Metrics.rowHeight + 12;
      int top = (MainScreen.canvasH - height) / 2;
      Draw.box(graphics, 10, top, MainScreen.screenWidth - 20, height, ProgressBar.colors[0], ProgressBar.colors[1], 8);
      MainScreen.bigFont.drawString(graphics, this.title, MainScreen.centerX, top + 4, 2);
      for (int i = 0; i < this.lines.size(); ++i) {
         MainScreen.font.drawString(graphics, (String) this.lines.elementAt(i), MainScreen.centerX, top + 4 + (i + 1) * Metrics.rowHeight, 2);
      }

      Draw.box(graphics, MainScreen.centerX - 20, top + height - Metrics.rowHeight - 6, 40);
      MainScreen.font.drawString(graphics, this.target.label, MainScreen.centerX, top + height - Metrics.rowHeight - 4, 2);
   }
}
