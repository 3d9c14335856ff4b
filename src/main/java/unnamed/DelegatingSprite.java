/*
 * A widget that hands update and paint to its view. Both constructors set count to zero, and the
 * second also places the widget at x and y.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class DelegatingSprite extends Widget {
    public int tag;
    public int count;
    public short frame;
    public int flags;
    public int extra;
    public int state;
    public int kind;
    public View view;

    public DelegatingSprite() {
        this.count = 0;
    }

    public DelegatingSprite(int x, int y) {
        this.count = 0;
        this.x = x;
        this.y = y;
    }

    /**
     * view has no default value, so it must be assigned before the first update or paint.
     */
    public final void update() {
        this.view.update();
    }

    public final void paint(Graphics graphics) {
        this.view.paint(graphics);
    }
}
