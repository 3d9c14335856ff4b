/*
 * Sets the line that AutoTask sends, then starts the background worker through MenuBuilder.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import main.GameMidlet;
import main.MainScreen;

public final class AutoChatAction implements Action {
   /**
    * Asks for a line in a TextBox; its OK keeps the line for AutoTask and starts it.
    */
   public final void execute() {
      // The box starts with the current line and takes up to 64 characters of any kind.
      TextBox box = new TextBox("Auto Chat", AutoTask.line == null ? "" : AutoTask.line, 64, TextField.ANY);
      box.addCommand(new Command("OK", Command.OK, 0));
      box.setCommandListener(new CommandListener() {
         public void commandAction(Command command, Displayable displayable) {
            AutoTask.line = ((TextBox) displayable).getString();
            MenuBuilder.startWorker();
            // OK is the only command, so the box returns to the canvas only through it; an empty
            // entry is stored as an empty string, not null.
            Display.getDisplay(GameMidlet.midlet).setCurrent(MainScreen.gameCanvas);
         }
      });
      Display.getDisplay(GameMidlet.midlet).setCurrent(box);
   }
}
