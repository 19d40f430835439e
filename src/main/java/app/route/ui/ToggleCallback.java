package app.route.ui;

import app.billing.TransitViewModel;
import functions.ContentBuilder;
import lang.Unit;

/**
 * The search's onExpandedChange (kind 0 the search bar's, kind 1 its field's): toggles the sidebar
 * only when the asked state differs from the open one, so focusing the field of an open search keeps
 * it open and the bar's back closes it. A null or non-Boolean argument throws on the cast.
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
                if (((Boolean) o).booleanValue() != this.viewModel.isSidebarOpen().getValue()) {
                    this.viewModel.toggleSidebar();
                }
                break;
            default:
                if (((Boolean) o).booleanValue() != this.viewModel.isSidebarOpen().getValue()) {
                    this.viewModel.toggleSidebar();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
