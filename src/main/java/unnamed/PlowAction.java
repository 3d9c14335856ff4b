package unnamed;

import java.util.Vector;

public final class PlowAction implements Action {
   /**
    * A popup whose button cycles the plot types and sends the chosen one.
    */
   public final void execute() {
      Vector choices = new Vector();
      for (int i = 0; i < 3; ++i) {
         // Plot types 0 to 2, labelled 1 to 3.
         choices.addElement(new MenuChoice("Ki\u1ec3u \u0111\u1ea5t " + (i + 1), new PlotTypeAction((byte) i)));
      }

      PopupMenu popup = new PopupMenu();
      // The title choice has a null value, so key 5 only closes the popup.
      popup.open("L\u00e0m \u0111\u1ea5t", new MenuChoice("L\u00e0m \u0111\u1ea5t", null), choices);
      PopupManager.getInstance().current = popup;
   }
}
