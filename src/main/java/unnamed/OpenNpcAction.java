/*
 * Sends request 100 plus the npc number, e.g. npc 3 sends 103.
 */
package unnamed;

public final class OpenNpcAction implements Action {
   private int npc;

   public OpenNpcAction(int npc) {
      this.npc = npc;
   }

   public final void execute() {
      ServerApi.getInstance().sendRequest(100 + this.npc);
   }
}
