/*
 * A popup button: a label and the action run when it is chosen; value may be null.
 */
package unnamed;

public final class MenuChoice {
   public String label;
   public Action value;

   public MenuChoice(String label, Action value) {
      this.label = label;
      this.value = value;
   }
}
