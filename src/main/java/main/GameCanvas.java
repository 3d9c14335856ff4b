/*
 * Runs the frame loop and turns platform input into MainScreen state. Each key flag and touch
 * field set here stays until MainScreen.update clears them at the end of its frame, and a second
 * tap before that update overwrites the first tap's position. paint draws PopupManager's current
 * panel in place of the whole MainScreen picture whenever one is set.
 */
package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.Panel;
import unnamed.PopupManager;

/**
 * Full-screen canvas: a thread updates MainScreen about 20 times a second and repaints; keys and
 * taps go into MainScreen's flags.
 */
public final class GameCanvas extends Canvas implements Runnable {
   /** True while the loading bar shows; keys are ignored then. */
   public boolean busy;

   public GameCanvas() {
      // Set in the constructor, which startApp runs before MainScreen.init reads getWidth and
      // getHeight, so those sizes are the full-screen ones.
      this.setFullScreenMode(true);
   }

   public final void run() {
      while (true) {
         try {
            // A RuntimeException from one update is printed and the loop still repaints and
            // sleeps, so one bad frame does not end the thread.
            MainScreen.update();
         } catch (RuntimeException e) {
            e.printStackTrace();
         }

         this.repaint();
         try {
            Thread.sleep(50L);
         } catch (InterruptedException e) {
         }
      }
   }

   protected final void keyPressed(int keyCode) {
      if (this.busy) {
         return;
      }

      // The digit codes are consecutive, so KEY_NUM5 lands on flag 5; flag 5 is also what FIRE
      // sets, and UP, LEFT, RIGHT and DOWN share flags 2, 4, 6 and 8 with the digits.
      if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
         MainScreen.keyFlags[keyCode - KEY_NUM0] = true;
      } else if (keyCode == -6) {
         MainScreen.keyFlags[10] = true;
      } else if (keyCode == -7) {
         MainScreen.keyFlags[11] = true;
      } else {
         // Game actions are consulted only for codes that are neither digits nor -6 or -7.
         switch (this.getGameAction(keyCode)) {
         case UP:
            MainScreen.keyFlags[2] = true;
            break;
         case LEFT:
            MainScreen.keyFlags[4] = true;
            break;
         case FIRE:
            MainScreen.keyFlags[5] = true;
            break;
         case RIGHT:
            MainScreen.keyFlags[6] = true;
            break;
         case DOWN:
            MainScreen.keyFlags[8] = true;
            break;
         default:
            break;
         }
      }
   }

   /**
    * Taps are recorded even while busy is set, unlike key presses.
    */
   protected final void pointerPressed(int x, int y) {
      MainScreen.touchX = x;
      MainScreen.touchY = y;
      MainScreen.touchPending = true;
   }

   protected final void paint(Graphics graphics) {
      Panel panel = PopupManager.getInstance().current;
      if (panel != null) {
         panel.paint(graphics);
      } else {
         MainScreen.paint(graphics);
      }
   }
}
