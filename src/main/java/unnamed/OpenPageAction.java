/*
 * When executed, passes the page string given at construction to MenuBuilder.showMessage.
 */
package unnamed;

public final class OpenPageAction implements Action {
    private String page;

    public OpenPageAction(String page) {
        this.page = page;
    }

    public final void execute() {
        MenuBuilder.showMessage(this.page);
    }
}
