package unnamed;

public final class PlotTypeAction implements Action {
    private final byte plotType;

    PlotTypeAction(byte type) {
        super();
        this.plotType = type;
        return;
    }

    public final void execute() {
        GameCommands.getInstance().setPlotType(GameState.farmId, this.plotType);
    }
}
