package unnamed;

import javax.microedition.lcdui.Graphics;

import main.MainScreen;

/**
 * A box drawn over the screen: PopupManager's current panel or MainScreen.dialog. Key 5 closes it
 * and runs target.value.
 */
public abstract class Panel {
   protected MenuChoice target;

   public void update() {
      if (MainScreen.isKeyDown(5)) {
         // The panel closes before the value runs, so the action can open a new panel without it
         // being cleared at once.
         this.close();
         if (this.target != null && this.target.value != null) {
            this.target.value.execute();
         }
      }
   }

   public void close() {
      // Only the slot that holds this panel is cleared; a different panel there stays.
      if (PopupManager.getInstance().current == this) {
         PopupManager.getInstance().current = null;
      }

      if (MainScreen.dialog == this) {
         MainScreen.dialog = null;
      }
   }

   public abstract void paint(Graphics graphics);
}
