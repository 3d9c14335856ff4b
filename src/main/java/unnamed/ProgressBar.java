/*
 * A shared, centred bar made of a label area and a row of coloured cells, where the cell at index
 * value is the current one. setup() sizes the bar and allocates the per-cell colour and phase
 * arrays. setLabel() moves the current cell and scrolls so it stays among visibleCells. paint()
 * passes all the state to MainScreen.barRenderer. The static colors array is also the palette for
 * drawFrame and for PopupMenu's box.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.MainScreen;

public final class ProgressBar {
    private String label;
    /**
     * Created on first use by getInstance and set back to null by clearStatics.
     */
    public static ProgressBar instance;
    public static Sprite leftImage;
    public static Sprite rightImage;
    /**
     * drawFrame reads three entries from this array. Besides clearStatics, nothing in this class
     * assigns it.
     */
    public static int[] colors;
    /**
     * Every constructor call sets it to fontHeight shifted left by one, cast to byte.
     */
    public static byte textColor;
    public int labelWidth;
    public int cellCount;
    public int top;
    public int left;
    public int height;
    public int width;
    /**
     * Number of cells that fit to the right of the label: (width - labelWidth) / cellWidth.
     */
    public int visibleCells;
    public int cellWidth;
    public int value;
    /**
     * Index of the first visible cell.
     */
    public int offset;
    public int[] cellColors;
    public int[] cellPhase;

    public static ProgressBar getInstance() {
        if (instance == null) {
            instance = new ProgressBar();
        }

        return instance;
    }

    /**
     * cellWidth is 17 on a large screen once the canvas exists, and 10 otherwise. It is then
     * multiplied by zoom + 1 when zoom is non-zero. Example: a large screen with zoom 1 gives 34.
     */
    public ProgressBar() {
        this.cellWidth = 10;
        this.offset = 0;
        textColor = (byte) (Metrics.fontHeight << 1);
        if (MainScreen.gameCanvas != null && MainScreen.largeScreen) {
            this.cellWidth = 17;
        } else {
            this.cellWidth = 10;
        }

        if (MainScreen.zoom != 0) {
            this.cellWidth *= MainScreen.zoom + 1;
        }

    }

    /**
     * labelWidth is the text width plus 10 plus 35 for each zoom step, with a minimum of 40. A
     * null text keeps the old label and labelWidth. Example: width 200, labelWidth 60 and
     * cellWidth 10 give 14 visible cells.
     */
    public final void setup(String text, int width, int height, int cellCount) {
        this.width = width;
        this.height = height;
        this.cellCount = cellCount;
        if (text != null) {
            this.label = text;
            // A label wider than half the total width is cut to at most 10 characters.
            if (MainScreen.font.stringWidth(this.label) > this.width / 2) {
                this.label = this.label.substring(0, Math.min(10, this.label.length()));
            }

            this.labelWidth = MainScreen.font.stringWidth(this.label) + 10 + (MainScreen.zoom != 0 ? 35 * MainScreen.zoom : 0);
        }

        if (this.labelWidth < 40) {
            this.labelWidth = 40;
        }

        // The position is computed from the width and height just stored.
        this.updatePosition();
        this.value = 0;
        this.cellColors = new int[this.cellCount];
        this.cellPhase = new int[this.cellCount];
        this.visibleCells = (this.width - this.labelWidth) / this.cellWidth;
        this.offset = 0;
    }

    public final void updatePosition() {
        this.left = MainScreen.centerX - this.width / 2;
        // The bar is centred in the canvas height minus the bottom bar.
        this.top = (MainScreen.canvasH - MainScreen.bottomBar) / 2 - this.height / 2;
    }

    /**
     * The current cell (index equal to value) is never recoloured. Every other cell gets a new
     * random phase from MathUtil.randomInt(20).
     */
    public final void setCell(int color, int index) {
        if (index != this.value) {
            this.cellColors[index] = color;
            this.cellPhase[index] = MathUtil.randomInt(20);
        }

    }

    public final void setLabel(String text, int value) {
        // Sets the colour of the cell becoming current to 0. A value equal to or beyond the array
        // length is skipped.
        if (this.cellColors != null && value < this.cellColors.length) {
            this.cellColors[value] = 0;
        }

        this.label = text;
        int width;
        // A wider label can only grow labelWidth, which reduces visibleCells.
        if ((width = MainScreen.font.stringWidth(this.label) + 10) > this.labelWidth) {
            this.labelWidth = width;
            this.visibleCells = (this.width - this.labelWidth) / this.cellWidth;
        }

        this.value = value;
        // Scroll so that the current cell stays visible
        if (this.value >= this.visibleCells && this.visibleCells > 0) {
            // Example: with 14 visible cells and value 20, offset becomes 7, so cells 7 to 20 are
            // shown.
            this.offset = this.value - (this.visibleCells - 1);
        }

        // Moving back before the first visible cell makes that cell the first one shown.
        if (this.value < this.offset) {
            this.offset = this.value;
        }

    }

    /**
     * Allocates new arrays but leaves value, offset and visibleCells unchanged.
     */
    public final void setCount(int cellCount) {
        this.cellColors = new int[cellCount];
        this.cellPhase = new int[cellCount];
        this.cellCount = cellCount;
    }

    public final void paint(Graphics graphics) {
        MainScreen.barRenderer.drawBars(graphics, this.left, this.top, this.height, this.width, this.value, this.offset, this.cellWidth, this.labelWidth, textColor, this.cellCount, this.visibleCells, this.cellPhase, this.cellColors, this.label);
    }

    /**
     * Fills with colors[0] and then draws three nested outlines. colors needs at least three
     * entries and is null after clearStatics().
     */
    public static void drawFrame(Graphics graphics, int x, int y, int width, int height) {
        fillBox(x, y, width, height, colors[0], graphics);
        graphics.setColor(colors[2]);
        graphics.drawRect(x, y, width, height);
        graphics.setColor(12450472);
        graphics.drawRect(x + 1, y + 1, width - 2, height - 2);
        graphics.setColor(5738823);
        graphics.drawRect(x + 2, y + 2, width - 4, height - 4);
    }

    public static void fillBox(int x, int y, int width, int height, int color, Graphics g) {
        // The colour stays set on g after the fill.
        g.setColor(color);
        g.fillRect(x, y, width, height);
    }

    static {
        Static.regClass(86);
        initStatics();
    }

    public static void initStatics() {
    }

    /**
     * Afterwards getInstance builds a new bar, and colors must be set again before drawFrame or
     * PopupMenu.paint.
     */
    public static void clearStatics() {
        leftImage = null;
        rightImage = null;
        instance = null;
        colors = null;
        textColor = 0;
    }
}
