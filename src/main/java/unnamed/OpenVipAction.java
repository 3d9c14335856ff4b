/*
 * Menu action that shows MenuBuilder's utility menu.
 */
package unnamed;

public final class OpenVipAction implements Action {
   public final void execute() {
      MenuBuilder.showUtilityMenu();
   }
}
