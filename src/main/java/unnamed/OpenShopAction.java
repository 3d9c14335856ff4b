/*
 * Menu action that sends request code 12 to the server.
 */
package unnamed;

public final class OpenShopAction implements Action {
   public final void execute() {
      ServerApi.getInstance().sendRequest(12);
   }
}
