/*
 * Draws only from its arguments plus the shared font, palette and Scene.colorIndex, and keeps no
 * state of its own.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.MainScreen;

/**
 * Draws a ProgressBar: a frame, the label, then visibleCells cells from offset with the current
 * one marked.
 */
public final class BarRenderer {
   public final void drawBars(Graphics graphics, int left, int top, int height, int width, int value, int offset, int cellWidth, int labelWidth, int textColor, int cellCount, int visibleCells, int[] cellPhase, int[] cellColors, String label) {
      ProgressBar.drawFrame(graphics, left, top, width, height);
      // The label is centred vertically in the bar's height.
      MainScreen.font.drawString(graphics, label, left + 5, top + (height - Metrics.fontHeight) / 2, 0);
      // Stops at visibleCells or at the last cell, whichever comes first: offset 8, 5 visible and
      // 10 cells draws cells 8 and 9.
      for (int i = 0; i < visibleCells && offset + i < cellCount; ++i) {
         int cell = offset + i;
         // Cells start labelWidth pixels in and sit cellWidth apart.
         int x = left + labelWidth + i * cellWidth;
         if (cell == value) {
            // The current cell is drawn larger, inset 1 pixel, in Scene's current palette colour.
            ProgressBar.fillBox(x + 1, top + 3, cellWidth - 2, height - 6, Palette.colors[Scene.colorIndex], graphics);
         } else {
            // Each cell's phase shades its colour a little darker.
            int shade = cellPhase[cell] * 4;
            int color = cellColors[cell];
            // Example: colour 0x8b5a2b with phase 10 subtracts 40 from each channel, giving 99, 50
            // and 3; no channel drops below 0.
            int red = Math.max(0, (color >> 16 & 255) - shade);
            int green = Math.max(0, (color >> 8 & 255) - shade);
            int blue = Math.max(0, (color & 255) - shade);
            ProgressBar.fillBox(x + 2, top + 5, cellWidth - 4, height - 10, red << 16 | green << 8 | blue, graphics);
         }
      }
   }
}
