/*
 * Holds a label and typed text for a field drawn on the canvas. edit swaps the display to a native
 * TextBox, and the command listener copies its text back and returns to the game canvas. Until
 * that callback runs, text keeps its previous value.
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

/**
 * A labelled text field drawn on the canvas; edit() types it in a TextBox.
 */
public final class InputField implements CommandListener {
   public String label;
   public String text = "";
   public boolean masked;

   public InputField(String label, boolean masked) {
      this.label = label;
      this.masked = masked;
   }

   public final String getText() {
      return this.text;
   }

   public final void edit() {
      // Input is capped at 32 characters; masked fields use the password constraint.
      TextBox box = new TextBox(this.label, this.text, 32, this.masked ? TextField.PASSWORD : TextField.ANY);
      box.addCommand(new Command("OK", Command.OK, 0));
      box.setCommandListener(this);
      Display.getDisplay(GameMidlet.midlet).setCurrent(box);
   }

   public final void commandAction(Command command, Displayable displayable) {
      // Only the OK command is added, so any command arriving here means the user confirmed.
      this.text = ((TextBox) displayable).getString();
      Display.getDisplay(GameMidlet.midlet).setCurrent(MainScreen.gameCanvas);
   }
}
