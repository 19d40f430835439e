/*
 * Draws UtilityHelper.ChooseSubscriptionDialog, either directly (kind 0) or inside a full-width
 * surface (any other kind). The surface branch passes a remembered ContentComposable of kind 0 as
 * the surface content, so the same PurchaseFetcher and retry action reach the dialog through the
 * nested instance. Both branches skip when the composer allows it and the changed bits say nothing
 * changed.
 */
package app.route.ui;

import app.tasks.Composer;
import app.transit2.PurchaseFetcher;
import app.util.UtilityHelper;
import functions.Action0;
import functions.ComposeLambda2;
import lambdas.KeyedLambdas;
import lang.Unit;
import material.ShapeResolver;
import material.SurfaceDefaults;
import material.Surfaces;
import tokens.ShapeTokens;
import ui.ModifierCompanion;

public final class ContentComposable implements ComposeLambda2 {
    public final int kind;
    public final PurchaseFetcher content;
    public final Action0 onRetry;
    public ContentComposable(PurchaseFetcher purchaseFetcher, Action0 onRetry, int kind) {
        this.kind = kind;
        this.content = purchaseFetcher;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                Composer dialogComposer = (Composer) composer;
                // Skips when the low two bits of changed equal 2 and the composer reports
                // skipping. For example, changed 6 gives 6 & 3 = 2 and may skip, while changed 0
                // gives 0 and always composes.
                if ((((Number) changed).intValue() & 3) == 2 && dialogComposer.getSkipping()) {
                    dialogComposer.skipToGroupEnd();
                } else {
                    UtilityHelper.ChooseSubscriptionDialog(this.content, this.onRetry, dialogComposer, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer surfaceComposer = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && surfaceComposer.getSkipping()) {
                    surfaceComposer.skipToGroupEnd();
                } else {
                    // The nested kind-0 instance carries this instance's content and onRetry, so
                    // the dialog inside the surface sees exactly what this instance was given.
                    Surfaces.surface(androidx.compose.foundation.layout.c_2.e(ModifierCompanion.INSTANCE, 1.0f), ShapeResolver.resolve(ShapeTokens.SURFACE_SHAPE, surfaceComposer), 0L, 0L, SurfaceDefaults.ELEVATION, 0.0f, KeyedLambdas.remember(642983444, new ContentComposable(this.content, this.onRetry, 0), surfaceComposer), surfaceComposer, 12582918, 108);
                }
                return Unit.INSTANCE;
        }
    }
}
