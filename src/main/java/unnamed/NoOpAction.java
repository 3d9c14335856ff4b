package unnamed;

public final class NoOpAction implements Action {
    NoOpAction() {
        super();
        return;
    }

    public final void execute() {
    }
}
