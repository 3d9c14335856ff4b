package unnamed;

/**
 * An Action written as run(); execute() runs it, so both kinds go in one menu.
 */
public interface Callback extends Action {
   void run();

   /**
    * Lets a menu item be written with run() alone.
    */
   default void execute() {
      this.run();
   }
}
