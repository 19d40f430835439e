package app.route.ui;

import app.billing.TransitViewModel;
import functions.ContentBuilder;
import lang.Unit;

/**
 * Both kinds call toggleSidebar whatever the Boolean is, so true and false act the same. A null or
 * non-Boolean argument throws on the cast.
 */
public final class ToggleCallback implements ContentBuilder {
    public final int kind;
    public final TransitViewModel viewModel;
    public ToggleCallback(TransitViewModel transitViewModel, int kind) {
        this.kind = kind;
        this.viewModel = transitViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                ((Boolean) o).booleanValue();
                this.viewModel.toggleSidebar();
                break;
            default:
                ((Boolean) o).booleanValue();
                this.viewModel.toggleSidebar();
                break;
        }
        return Unit.INSTANCE;
    }
}
