/*
 * When executed, opens the stored URL through GameMidlet.openUrl.
 */
package unnamed;

import main.GameMidlet;

public final class OpenUrlAction implements Action {
    private String url;

    public OpenUrlAction() {
        this("http://".concat(MenuBuilder.decodeKey()).concat("/"));
    }

    public OpenUrlAction(String url) {
        this.url = url;
    }

    public final void execute() {
        GameMidlet.openUrl(this.url);
    }
}
