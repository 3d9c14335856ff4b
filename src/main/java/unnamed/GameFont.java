/*
 * Wraps an lcdui Font so every draw sets its own font and colour first, letting callers mix fonts
 * without restoring Graphics state. wrap measures with the same font, so its lines fit when drawn
 * through this object.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * An lcdui Font with a colour; align 0 puts the text right of x, 1 left of x, 2 centres it on x.
 */
public final class GameFont {
   private Font font;
   private int color;

   public GameFont(Font font, int color) {
      this.font = font;
      this.color = color;
   }

   public final int stringWidth(String text) {
      return this.font.stringWidth(text);
   }

   public final int getHeight() {
      return this.font.getHeight();
   }

   public final void drawString(Graphics graphics, String text, int x, int y, int align) {
      graphics.setFont(this.font);
      graphics.setColor(this.color);
      // Text is anchored at its top edge, so y is the top of the line.
      graphics.drawString(text, x, y, Graphics.TOP | (align == 2 ? Graphics.HCENTER : align == 1 ? Graphics.RIGHT : Graphics.LEFT));
   }

   /**
    * Breaks at each '\n' and between words where a line would pass width.
    */
   public final Vector wrap(String text, int width) {
      Vector lines = new Vector();
      int start = 0;
      // Using <= lets a final empty segment through: empty text gives one empty line, and a
      // trailing newline ends with an empty line.
      while (start <= text.length()) {
         int end = text.indexOf('\n', start);
         if (end < 0) {
            end = text.length();
         }

         String line = "";
         int word = start;
         while (word < end) {
            int space = text.indexOf(' ', word);
            // A space past the newline belongs to the next line, so this word ends at the break.
            if (space < 0 || space > end) {
               space = end;
            }

            String next = line.length() == 0 ? text.substring(word, space) : line + " " + text.substring(word, space);
            // A word is never split; one wider than width still gets a line of its own. Example:
            // "ab cd\nef" where only one word fits gives "ab", "cd", "ef".
            if (line.length() > 0 && this.font.stringWidth(next) > width) {
               lines.addElement(line);
               line = text.substring(word, space);
            } else {
               line = next;
            }

            // Two spaces in a row yield an empty word, which adds an extra space to the line.
            word = space + 1;
         }

         lines.addElement(line);
         start = end + 1;
      }

      return lines;
   }
}
