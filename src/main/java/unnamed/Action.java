package unnamed;

/**
 * A menu or alert callback; MenuItem and MenuChoice hold one.
 */
public interface Action {
   /**
    * Alert actions run on the canvas update thread.
    */
   void execute();
}
