package unnamed;

/**
 * Closes PopupManager's current panel, so that its timed alert does not come back.
 */
public final class InfoAction implements Action {
   /**
    * Clears whatever panel is current, without calling Panel.close.
    */
   public final void execute() {
      PopupManager.getInstance().current = null;
   }
}
