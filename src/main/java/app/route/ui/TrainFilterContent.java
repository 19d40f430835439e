/*
 * Draws icons tied to a stored alert-filter state, with kind choosing one of five bodies. Kind 0
 * shows either a helper-provided icon or a filled circle, with text saying whether trains sharing
 * tracks are included. Kinds 1 to 3 draw an "On" check only while the state is true. The default
 * kind hands the state's value, read as a route status snapshot, to another composable. Each body
 * skips all work when the changed value and the composer allow it.
 */
package app.route.ui;

import app.base.UnitValue;
import app.functions.ComposeLambda2;
import app.graphics.Colors;
import app.graphics.SolidBrush;
import app.material.IconViews;
import app.routes.ui.RouteUiUtils;
import app.subwaynow.ui.ComposeHelpers;
import app.tasks.AlertFilterState;
import app.tasks.UiComposer;
import app.vector.MoveToNode;
import app.vector.RelativeArcNode;
import app.vector.RelativeHorizontalLineNode;
import app.vector.VectorDefaults;
import app.vector.VectorIcon;
import app.vector.VectorIconBuilder;
import widget.RouteStatusSnapshot;
import java.util.ArrayList;

public final class TrainFilterContent implements ComposeLambda2 {
    public final int kind;
    public final AlertFilterState alertFilterState;

    public TrainFilterContent(AlertFilterState alertFilterState, int kind) {
        this.kind = kind;
        this.alertFilterState = alertFilterState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        VectorIcon cachedAlertFilterCircle;
        UnitValue filledCheck = UnitValue.INSTANCE;
        AlertFilterState alertFilterState = this.alertFilterState;
        switch (this.kind) {
            case 0:
                UiComposer composer = (UiComposer) composerObject;
                // Skips only when changed & 3 equals 2 and the composer is skipping. Any other
                // combination recomputes the icon and redraws.
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer.isSkipping()) {
                    // The icon is picked from a derived flag, while the text below comes from the
                    // raw state value, so the two are chosen independently.
                    if (MapScreenKt.getDerivedFlag(alertFilterState)) {
                        cachedAlertFilterCircle = ComposeHelpers.joinLeftIcon();
                    } else {
                        // The circle vector is kept in a shared static field and built only when
                        // that field is found null. Later calls reuse the same instance.
                        cachedAlertFilterCircle = com.google.android.gms.internal.measurement.v1_2.g;
                        if (cachedAlertFilterCircle == null) {
                            // Sets up a 24 by 24 viewport for a single filled path.
                            VectorIconBuilder imageVector = new VectorIconBuilder("Filled.FiberManualRecord", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                            SolidBrush fill = new SolidBrush(Colors.DEFAULT_FILL);
                            ArrayList nodes = new ArrayList(32);
                            // Trace of the path: start at (12, 12) and move left 8 to (4, 12). Arc
                            // with radius 8 by +16 to (20, 12), then arc back by -16 to (4, 12).
                            // Together these outline a full circle of radius 8 centred at (12,
                            // 12).
                            nodes.add(new MoveToNode(12.0f, 12.0f));
                            nodes.add(new RelativeHorizontalLineNode(-8.0f, 0.0f));
                            nodes.add(new RelativeArcNode(8.0f, 8.0f, 0.0f, true, true, 16.0f, 0.0f));
                            nodes.add(new RelativeArcNode(8.0f, 8.0f, 0.0f, true, true, -16.0f, 0.0f));
                            VectorIconBuilder.addPath(imageVector, nodes, fill);
                            cachedAlertFilterCircle = imageVector.build();
                            com.google.android.gms.internal.measurement.v1_2.g = cachedAlertFilterCircle;
                        }
                    }
                    // The state value must be a Boolean here. True selects the text about also
                    // showing trains that share tracks, and false selects the text about only this
                    // route.
                    IconViews.icon(cachedAlertFilterCircle, ((Boolean) alertFilterState.getValue()).booleanValue() ? "Showing other trains that share tracks with trains on the selected route" : "Showing only trains of this route", null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return filledCheck;
            case 1:
                UiComposer composer2 = (UiComposer) composerObject;
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    // When the state is false nothing is drawn, leaving the check slot empty.
                    if (((Boolean) alertFilterState.getValue()).booleanValue()) {
                        IconViews.icon(RouteUiUtils.getFilledCheck(), "On", null, 0L, composer2, 48, 12);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return filledCheck;
            case 2:
                UiComposer composer3 = (UiComposer) composerObject;
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer3.isSkipping()) {
                    if (((Boolean) alertFilterState.getValue()).booleanValue()) {
                        IconViews.icon(RouteUiUtils.getFilledCheck(), "On", null, 0L, composer3, 48, 12);
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return filledCheck;
            case 3:
                UiComposer composer4 = (UiComposer) composerObject;
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer4.isSkipping()) {
                    if (((Boolean) alertFilterState.getValue()).booleanValue()) {
                        IconViews.icon(RouteUiUtils.getFilledCheck(), "On", null, 0L, composer4, 48, 12);
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return filledCheck;
            default:
                UiComposer composer5 = (UiComposer) composerObject;
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer5.isSkipping()) {
                    // In this branch the state must hold a route status snapshot, not a Boolean,
                    // or the cast fails. The kind chosen at construction has to match what the
                    // state holds.
                    com.google.android.gms.internal.measurement.V1_2.e((RouteStatusSnapshot) alertFilterState.getValue(), composer5, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                return filledCheck;
        }
    }
}
