package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * Loads images from the /2tek/ resource folder once and keeps them by name.
 */
final public class ImageCache {
    private static Hashtable imageTable;

    public static Image getImage(String name) {
        Image image;
        // Throws if called after clearStatics(), because the table stays null until initStatics()
        // runs again.
        if ((image = (Image) imageTable.get(name)) != null) {
            return image;
        } else {
            try {
                image = Image.createImage("/2tek/" + name);
            } catch (IOException e) {
                e.printStackTrace();
                // Cache a 1x1 placeholder so a missing image is not loaded again
                image = Image.createImage(1, 1);
            }

            imageTable.put(name, image);
            return image;
        }
    }

    static {
        Static.regClass(84);
        initStatics();
    }

    public ImageCache() {
    }


    public static void initStatics() {
        imageTable = new Hashtable();
    }

    public static void clearStatics() {
        imageTable = null;
    }
}
