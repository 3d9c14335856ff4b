/*
 * Menu action that shows MenuBuilder's animal menu.
 */
package unnamed;

public final class OpenLivestockAction implements Action {
   public final void execute() {
      MenuBuilder.showAnimalMenu();
   }
}
