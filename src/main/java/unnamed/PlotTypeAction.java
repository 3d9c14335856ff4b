/*
 * When executed, sends setPlotType for the current farm with the type byte fixed at construction.
 */
package unnamed;

public final class PlotTypeAction implements Action {
    private final byte plotType;

    PlotTypeAction(byte type) {
        this.plotType = type;
    }

    public final void execute() {
        GameCommands.getInstance().setPlotType(GameState.farmId, this.plotType);
    }
}
