/*
 * Drives one list or toolbar of MenuItems. show installs a vector and makes it visible, and update
 * reads keys or a tap each frame. paint scrolls the visible window, draws a framed box of rows
 * with the selected one highlighted, and repeats that label centred above. Row positions are
 * computed from the screen size on every call and never stored.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.MainScreen;

/**
 * A list of MenuItems, or a toolbar when horizontal. Keys 2/8 (4/6 on the toolbar) move the
 * selection; 5 or a tap hides both menus and runs the selected item's action.
 */
public final class Menu {
   public Vector items = new Vector();
   public int selected;
   public boolean visible;
   private boolean horizontal;
   /** The first row shown when the list is longer than the screen. */
   private int first;

   public Menu(boolean horizontal) {
      this.horizontal = horizontal;
   }

   public final void show(Vector items, int selected) {
      this.items = items;
      // An out-of-range selection falls back to 0, e.g. 5 for a three-item list.
      this.selected = selected >= 0 && selected < items.size() ? selected : 0;
      this.first = 0;
      this.visible = true;
   }

   public final void update() {
      int size = this.items.size();
      // An empty menu hides itself, which also keeps the modulo below from dividing by zero.
      if (size == 0) {
         this.visible = false;
         return;
      }

      if (MainScreen.isKeyDown(this.horizontal ? 4 : 2)) {
         // Wraps around: with 4 items, moving up from 0 goes to 3.
         this.selected = (this.selected + size - 1) % size;
      } else if (MainScreen.isKeyDown(this.horizontal ? 6 : 8)) {
         this.selected = (this.selected + 1) % size;
      } else if (MainScreen.touchPending) {
         // Tests only the rows in the window set by the last paint, since first moves only there.
         for (int i = this.first; i < this.first + this.rows(); ++i) {
            if (MainScreen.isTapped(this.itemX(i), this.itemY(i), this.itemWidth(), Metrics.rowHeight)) {
               this.selected = i;
               this.run();
               return;
            }
         }
      } else if (MainScreen.isKeyDown(5)) {
         this.run();
      }
   }

   private void run() {
      MenuItem item = (MenuItem) this.items.elementAt(this.selected);
      // Hiding before running lets an action that shows a new menu keep it visible.
      MainScreen.hideMenu();
      item.action.execute();
   }

   private int rows() {
      // Rows that fit above the bottom bar, less 3: canvasH 320, bar 20 and rowHeight 20 give 12,
      // so a 20-item list shows 12 rows at a time.
      int room = (MainScreen.canvasH - MainScreen.bottomBar) / Metrics.rowHeight - 3;
      return this.horizontal || this.items.size() < room ? this.items.size() : room;
   }

   private int itemWidth() {
      // A toolbar splits the width evenly: 4 items on 240 pixels are 60 wide each, and item 2
      // starts at x 120.
      return this.horizontal ? MainScreen.screenWidth / this.items.size() : MainScreen.screenWidth - 20;
   }

   private int itemX(int i) {
      return this.horizontal ? i * this.itemWidth() : 10;
   }

   private int itemY(int i) {
      // Vertical rows stack upward from the bar: the last visible row's top is one row plus 4
      // above it, and each earlier row is one row higher.
      return this.horizontal ? MainScreen.canvasH - MainScreen.bottomBar - Metrics.rowHeight - 4
            : MainScreen.canvasH - MainScreen.bottomBar - (this.first + this.rows() - i) * Metrics.rowHeight - 4;
   }

   public final void paint(Graphics graphics) {
      if (!this.visible || this.items.size() == 0) {
         return;
      }

      int rows = this.rows();
      // Scrolls just enough to keep the selection in view.
      if (this.selected < this.first) {
         this.first = this.selected;
      } else if (this.selected >= this.first + rows) {
         this.first = this.selected - rows + 1;
      }

      int width = this.itemWidth();
      int top = this.itemY(this.first);
      int height = this.horizontal ? Metrics.rowHeight : rows * Metrics.rowHeight;
      Draw.box(graphics, this.itemX(0) - 2, top - 2, this.horizontal ? MainScreen.screenWidth + 4 : width + 4, height + 4, ProgressBar.colors[0], ProgressBar.colors[1], 6);
      for (int i = this.first; i < this.first + rows; ++i) {
         if (i == this.selected) {
            ProgressBar.fillBox(this.itemX(i), this.itemY(i), width, Metrics.rowHeight, ProgressBar.colors[2], graphics);
         }

         // Clips each row so a long label cannot spill into its neighbours, then restores the full
         // screen.
         graphics.setClip(this.itemX(i), this.itemY(i), width, Metrics.rowHeight);
         ((MenuItem) this.items.elementAt(i)).paint(graphics, this.itemX(i) + 2, this.itemY(i) + 1);
         graphics.setClip(0, 0, MainScreen.screenWidth, MainScreen.screenHeight);
      }

      // Rows may draw an icon or a tab only, so the selected label is written out above the menu.
      {
         String label = ((MenuItem) this.items.elementAt(this.selected)).label;
         // The box is the label width plus 8, centred on the screen one row above the menu.
         int width2 = MainScreen.font.stringWidth(label) + 8;
         Draw.box(graphics, MainScreen.centerX - width2 / 2, top - Metrics.rowHeight - 6, width2, Metrics.rowHeight, ProgressBar.colors[0], ProgressBar.colors[1], 6);
         MainScreen.font.drawString(graphics, label, MainScreen.centerX, top - Metrics.rowHeight - 5, 2);
      }
   }
}
