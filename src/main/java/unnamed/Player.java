/*
 * A player's server id and display name, as the login and table messages send them.
 */
package unnamed;

public final class Player {
   public int id;
   public String name;

   public Player(int id, String name) {
      this.id = id;
      this.name = name;
   }
}
