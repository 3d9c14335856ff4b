package unnamed;

/**
 * Vaccinates (item 120) each occupied slot while the store has vaccine.
 */
public final class VaccinateAction extends CureAction {
   public VaccinateAction() {
      // Item 120 and the message go to CureAction, which does the work.
      super(120, "\u0110\u00e3 b\u01a1m thu\u1ed1c");
   }
}
