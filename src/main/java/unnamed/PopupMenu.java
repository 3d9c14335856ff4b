/*
 * A dialog anchored near the bottom of the screen. It shows wrapped title text and, when target is
 * set, a button row whose label cycles through a list of choices. The shown choice's value is
 * copied into target.value and executed when the button is tapped. open() loads the title and
 * choices and calls layout(), which sizes and places the box; setExtra() resizes the box to make
 * room for an animated icon. update() runs once per frame: it advances the icon, raises
 * keyFlags[5] when the tap timeout expires, handles left/right keys and taps, and then calls
 * Panel.update().
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.MainScreen;

final public class PopupMenu extends Panel {
    private String title;
    private int top;
    private int height;
    private int lineHeight;
    private int width;
    private Vector choices;
    /**
     * Size of choices, cached by open(); scroll and paint use this count, not choices.size().
     */
    private int count;
    private int selectedIndex;
    private int left;
    private boolean showExtra;
    /**
     * Widest choice label, used to size the outline drawn around the choice when there is more
     * than one.
     */
    private int maxWidth;
    private Vector titleLines;
    private int animFrame;
    /**
     * Length of the tap timeout in tenths of a second, compared with lastTapTime in update.
     */
    private long timeout;
    /**
     * Part of the height below the title area, made up of the button row and the icon area. The
     * title is centred inside height minus extraHeight.
     */
    private int extraHeight;
    /**
     * leftHold and rightHold are set to 5 on each scroll and count down by one per update until
     * zero.
     */
    private int leftHold;
    private int rightHold;
    /**
     * Time in tenths of a second when resetTimer ran; -1 means no timeout is running.
     */
    private long lastTapTime;
    /**
     * Time in seconds when setExtra ran; the 30-second alert in update counts from it.
     */
    private long startTime;
    /**
     * Icon frames drawn while showExtra is on; it must be loaded before such a paint.
     */
    public static Sprite iconSheet;

    public PopupMenu() {
        this.title = "";
        this.choices = new Vector();
        this.selectedIndex = 0;
        this.showExtra = false;
        this.animFrame = 0;
        this.count = 0;
        this.leftHold = 0;
        this.rightHold = 0;
        this.lastTapTime = -1L;
        this.maxWidth = 0;
        this.lineHeight = Metrics.rowHeight;
    }

    /**
     * When choices is non-null it needs at least one entry and target must be non-null, because
     * the first choice's value is written into target.value at once.
     */
    public final void open(String title, MenuChoice target, Vector choices) {
        this.showExtra = false;
        this.title = title;
        this.target = target;
        this.selectedIndex = 0;
        if (choices != null) {
            this.choices = choices;
            target.value = ((MenuChoice) choices.elementAt(this.selectedIndex)).value;
            this.maxWidth = 0;

            for (int index = 0; index < choices.size(); ++index) {
                MenuChoice choice = (MenuChoice) choices.elementAt(index);
                // The comparison uses the raw label width, but the stored maximum adds width/3 on
                // large screens, using this.width from the previous layout (layout() runs only at
                // the end). Example: width 160 gives padding 53, so a first label of width 40 sets
                // maxWidth to 93, and a later label of width 50 leaves it unchanged.
                if (MainScreen.font.stringWidth(choice.label) > this.maxWidth) {
                    this.maxWidth = MainScreen.font.stringWidth(choice.label) + (MainScreen.largeScreen ? this.width / 3 : 0);
                }
            }
        } else {
            // A null argument keeps the current Vector object and empties it, so count becomes 0
            // and no button label cycles.
            this.choices.removeAllElements();
        }

        this.count = this.choices.size();
        this.animFrame = 0;
        this.lastTapTime = -1L;
        this.layout();
    }

    /**
     * Starts a timeout of 20 tenths, i.e. 2 seconds, after which update sets keyFlags[5].
     */
    public final void resetTimer() {
        this.timeout = 20L;
        this.lastTapTime = System.currentTimeMillis() / 100L;
    }

    /**
     * Width depends on screen width: 240 gives 160, 176 gives 136, 128 gives 118. Height is title
     * lines times lineHeight plus 20, plus the button area when target is set.
     */
    public final void layout() {
        this.width = MainScreen.screenWidth - 80;
        if (MainScreen.screenWidth < 200) {
            this.width = MainScreen.screenWidth - 40;
            if (MainScreen.screenWidth <= 128) {
                this.width = MainScreen.screenWidth - 10;
            }
        }

        this.titleLines = MainScreen.bigFont.wrap(this.title, this.width - 16);
        this.height = this.titleLines.size() * this.lineHeight + 20;
        this.extraHeight = 0;
        if (this.target != null) {
            this.height += Sizes.buttonHeight + 15 * Metrics.scale;
            this.extraHeight += Sizes.buttonHeight + 15 * Metrics.scale;
        }

        // Minimum height is three button heights plus 15 for each scale step above 1. Example:
        // buttonHeight 20 at scale 2 gives 75.
        if (this.height < Sizes.buttonHeight * 3 + (Metrics.scale - 1) * 15) {
            this.height = Sizes.buttonHeight * 3 + (Metrics.scale - 1) * 15;
        }

        // The box is centred on centerX, and its bottom edge sits 10 pixels above bottomMargin.
        this.left = MainScreen.centerX - this.width / 2;
        this.top = MainScreen.screenHeight - Sizes.bottomMargin - this.height - 10;
    }

    public final void setExtra(boolean showExtra) {
        // Takes off the icon area added by an earlier call, so calling setExtra twice does not add
        // it twice.
        if (this.showExtra) {
            this.extraHeight -= 25 * Metrics.scale + 4;
        }
        this.showExtra = showExtra;
        // height is rebuilt from the title lines alone, while extraHeight is only adjusted by the
        // icon area, so extraHeight keeps whatever layout() added. Example: at scale 2 the icon
        // area is 54.
        this.height = this.titleLines.size() * this.lineHeight + 20;
        if (this.showExtra) {
            this.height += 25 * Metrics.scale + 4;
            this.extraHeight += 25 * Metrics.scale + 4;
        }

        int minHeight = Sizes.buttonHeight * 3 + (Metrics.scale - 1) * 15;
        if (this.height < minHeight) {
            this.height = minHeight;
        }

        this.top = MainScreen.screenHeight - Sizes.bottomMargin - this.height - 10;
        this.startTime = System.currentTimeMillis() / 1000L;
    }

    public final void paint(Graphics graphics) {
        // The main screen is drawn first, so the popup appears on top of it.
        MainScreen.paint(graphics);
        Draw.box(graphics, this.left, this.top, this.width, this.height, ProgressBar.colors[0], ProgressBar.colors[1], 0);
        if (this.target != null) {
            // The button strip begins buttonHeight + 15*scale - 4 above the bottom of the box; the
            // tap checks in update use the same offset.
            ProgressBar.fillBox(this.left + 1, this.top + this.height - (Sizes.buttonHeight + 15 * Metrics.scale - 4), this.width - 2, Sizes.buttonHeight, 15530985, graphics);
        }

        if (this.showExtra) {
            // The icon is centred horizontally. Vertically it is centred between the lower edge of
            // the title block and the bottom of the box.
            iconSheet.draw(this.animFrame, this.left + this.width / 2, this.top + 4 + (this.height - this.extraHeight) / 2 + this.titleLines.size() * Metrics.rowHeight / 2 + (this.height - (4 + (this.height - this.extraHeight) / 2 + this.titleLines.size() * Metrics.rowHeight / 2)) / 2, 0, Graphics.HCENTER | Graphics.VCENTER, graphics);
        }

        if (this.count > 0) {
            MenuChoice choice = (MenuChoice) this.choices.elementAt(this.selectedIndex);
            MainScreen.font.drawString(graphics, choice.label, MainScreen.centerX, this.top + this.height - (Sizes.buttonHeight + 15 * Metrics.scale - 4) + Sizes.buttonHeight / 2 - Metrics.fontHeight / 2, 2);
            // The outline around the choice label is drawn only when there are at least two
            // choices to cycle through.
            if (this.count > 1) {
                Draw.box(graphics, MainScreen.centerX - this.maxWidth / 2 - 11, this.top + this.height - (Sizes.buttonHeight + 15 * Metrics.scale - 4) + Sizes.buttonHeight / 2 + 1 + (MainScreen.zoom == 1 ? -7 : 0) + (MainScreen.zoom == 0 ? -3 : 0), 17 + this.maxWidth);
            }
        } else if (this.target != null) {
            MainScreen.font.drawString(graphics, this.target.label, MainScreen.centerX, this.top + this.height - (Sizes.buttonHeight + 15 * Metrics.scale - 4) + Sizes.buttonHeight / 2 - Metrics.fontHeight / 2, 2);
        }

        for (int line = 0; line < this.titleLines.size(); ++line) {
            // The title block is centred in height minus extraHeight, shifted down by 4, with one
            // rowHeight per line.
            MainScreen.bigFont.drawString(graphics, (String) this.titleLines.elementAt(line), MainScreen.centerX, this.top + 4 + (this.height - this.extraHeight) / 2 - this.titleLines.size() * Metrics.rowHeight / 2 + line * Metrics.rowHeight, 2);
        }

    }

    /**
     * Wraps around at both ends. Example: with count 3, index 2 plus 1 becomes 0, and index 0
     * minus 1 becomes 2. When count is above zero, target must be set.
     */
    private void scroll(int step) {
        if (this.count > 0) {
            this.selectedIndex += step;
            if (this.selectedIndex < 0) {
                this.selectedIndex = this.count - 1;
            }

            if (this.selectedIndex >= this.count) {
                this.selectedIndex = 0;
            }

            MenuChoice choice = (MenuChoice) this.choices.elementAt(this.selectedIndex);
            this.target.value = choice.value;
        }
    }

    @Override
    public final void update() {
        if (this.showExtra) {
            // The icon frame cycles through 0 to 7, one step per update.
            ++this.animFrame;
            if (this.animFrame >= 8) {
                this.animFrame = 0;
            }

            // Once more than 30 seconds have passed since setExtra, the title lines are joined
            // with spaces and shown in an alert with an InfoAction.
            if (System.currentTimeMillis() / 1000L - this.startTime > 30L) {
                String text = "";

                for (int line = 0; line < this.titleLines.size(); ++line) {
                    text = text + this.titleLines.elementAt(line) + " ";
                }

                MainScreen.showAlert(text, new InfoAction());
            }
        }

        // Both sides of the comparison are in tenths of a second; a lastTapTime of -1 turns the
        // check off.
        if (this.lastTapTime != -1L && System.currentTimeMillis() / 100L - this.lastTapTime > this.timeout) {
            MainScreen.keyFlags[5] = true;
        }

        if (this.leftHold > 0) {
            --this.leftHold;
        }

        if (this.rightHold > 0) {
            --this.rightHold;
        }

        // Key 4 scrolls back and key 6 scrolls forward. Key 4 is checked first, so if both are
        // down only it acts.
        if (MainScreen.isKeyDown(4)) {
            this.scroll(-1);
            this.leftHold = 5;
        } else if (MainScreen.isKeyDown(6)) {
            this.scroll(1);
            this.rightHold = 5;
        }

        if (MainScreen.touchPending) {
            // The button width is the shown label's width plus 20, times scale. Example: a label
            // of width 60 at scale 2 gives 160.
            int buttonWidth = 0;
            if (this.choices != null && this.choices.size() > 0) {
                MenuChoice choice = (MenuChoice) this.choices.elementAt(this.selectedIndex);
                buttonWidth = MainScreen.font.stringWidth(choice.label) + 20;
            } else if (this.target != null) {
                buttonWidth = MainScreen.font.stringWidth(this.target.label) + 20;
            }

            buttonWidth *= Metrics.scale;
            // A tap on the centred button hides the menu and then runs target.value. Clearing
            // touchPending consumes the tap so nothing else acts on it.
            if (this.target != null && MainScreen.isTapped(MainScreen.centerX - buttonWidth / 2, this.top + this.height - (Sizes.buttonHeight + 15 * Metrics.scale - 4), buttonWidth, Sizes.buttonHeight)) {
                MainScreen.hideMenu();
                this.target.value.execute();
                MainScreen.touchPending = false;
            } else if (MainScreen.isTapped(this.left + 1, this.top + this.height - (Sizes.buttonHeight + 15 * Metrics.scale - 4), this.width - 2, Sizes.buttonHeight)) {
                // Taps left or right of the choice label cycle through the choices
                int offset;
                // A positive offset means the tap was left of centre. Example: with buttonWidth
                // 80, a tap 50 pixels left of centre scrolls back. A tap within 40 pixels of
                // centre does not scroll, but it is still consumed.
                if ((offset = MainScreen.centerX - MainScreen.touchX) > buttonWidth / 2) {
                    this.scroll(-1);
                    this.leftHold = 5;
                } else if (offset < -buttonWidth / 2) {
                    this.scroll(1);
                    this.rightHold = 5;
                }

                MainScreen.touchPending = false;
            }
        }

        // Panel's own update runs after the popup's handling.
        super.update();
    }

    static {
        // When the class loads, it registers with Static under 85.
        Static.regClass(85);
        initStatics();
    }

    public static void initStatics() {
    }

    public static void clearStatics() {
        // After this, iconSheet must be set again before a paint with showExtra on.
        iconSheet = null;
    }
}
