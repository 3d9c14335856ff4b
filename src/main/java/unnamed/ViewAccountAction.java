/*
 * When executed, opens MenuBuilder's text dialog with the username and password given at
 * construction.
 */
package unnamed;

public final class ViewAccountAction implements Action {
    private String username;
    private String password;

    public ViewAccountAction(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public final void execute() {
        MenuBuilder.openTextDialog(this.username, this.password);
    }
}
