/*
 * Sends request 13 through ServerApi, with nothing else, when run.
 */
package unnamed;

public final class CallMasterAction implements Action {
   public final void execute() {
      ServerApi.getInstance().sendRequest(13);
   }
}
