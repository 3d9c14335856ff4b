/*
 * Loads each sprite sheet once and caches it in Resources under its id, cutting frames as squares
 * of the image height; every id shares one animation.
 */
package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Sprite sheets "s" + id + ".png" with square frames side by side.
 */
public final class SpriteBank {
   private static Animation animation = new Animation(new byte[][]{{0, 0}, {1, 1}});

   public static Sprite getSprite(int id) {
      Integer key = new Integer(id);
      Sprite sprite = (Sprite) Resources.instance.sprites.get(key);
      if (sprite == null) {
         Image image = ImageCache.getImage("s" + id + ".png");
         // Frame width equals image height, so a sheet 64 wide and 16 high gives four frames.
         sprite = new Sprite(image, image.getHeight(), image.getHeight());
         Resources.instance.sprites.put(key, sprite);
      }

      return sprite;
   }

   public static Animation getAnimation(int id) {
      return animation;
   }
}
