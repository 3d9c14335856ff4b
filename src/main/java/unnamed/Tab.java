package unnamed;

import javax.microedition.lcdui.Graphics;

import main.MainScreen;

/**
 * A page of the farm menu; the selected one is drawn marked.
 */
public final class Tab {
   private GameState game;
   public int index;
   public String name;

   public Tab(GameState game, int index, String name) {
      this.game = game;
      this.index = index;
      this.name = name;
   }

   public final void draw(Graphics graphics, int x, int y) {
      // Only the game's tab index marks the selected tab, which is wrapped in brackets, e.g.
      // "Farm" becomes "[Farm]".
      MainScreen.font.drawString(graphics, this.game.tab == this.index ? "[" + this.name + "]" : this.name, x, y, 0);
   }
}
