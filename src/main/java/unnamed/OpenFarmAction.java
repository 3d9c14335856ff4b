/*
 * Menu action that shows MenuBuilder's garden menu.
 */
package unnamed;

public final class OpenFarmAction implements Action {
   public final void execute() {
      MenuBuilder.showGardenMenu();
   }
}
