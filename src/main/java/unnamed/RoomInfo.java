/*
 * Zone and room numbers of the current card table, set by the server's table message.
 */
package unnamed;

public final class RoomInfo {
   public static byte zone;
   public static byte room;
}
