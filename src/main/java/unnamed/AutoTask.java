package unnamed;

import main.GameMidlet;

public final class AutoTask implements Runnable {
   /** The line AutoChatAction asked for; null sends nothing. */
   public static String line;

   /**
    * Every 10 s, while a player is in, the line goes to the chat.
    */
   public final void run() {
      // The first send comes after 10 s. line is read each round, so a new line applies at the
      // next one.
      while (true) {
         Sleeper.pause(10000L);
         if (GameMidlet.player != null && line != null) {
            PacketSender.getInstance().sendString(line);
         }
      }
   }
}
