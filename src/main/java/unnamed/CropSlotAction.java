/*
 * When executed, sends a clearSlot command for the slot's id on the current farm; the slot is
 * fixed at construction.
 */
package unnamed;

public final class CropSlotAction implements Action {
    private final Slot slot;

    CropSlotAction(Slot slot) {
        this.slot = slot;
    }

    public final void execute() {
        GameCommands.getInstance().clearSlot(GameState.farmId, this.slot.id);
    }
}
