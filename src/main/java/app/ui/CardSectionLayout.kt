/*
 * Renders a license entry. Each argument is cast to its theme type, and t1_2.c gets the license
 * padding, the license colors' container and content colors, the card shape and the card
 * elevation. It also gets a remembered CardContent block, built in mode 1 from the padding, the
 * license and the shape set. The click action passed is null.
 */
package app.ui

import androidx.compose.foundation.layout.b_2
import app.about.License
import app.blocks.ComposableBlocks
import app.cards.CardContent
import app.functions.CardSectionFunction
import app.layout.ColumnContentScope
import app.layout.PaddingSpec
import app.model3.ActionHandler
import app.model3.AppDimensions
import app.model3.AppPadding
import app.model3.AppShapeSet
import app.model3.AppShapes
import app.modifier.ModifierRoot
import app.runtime.UiComposer
import com.google.android.gms.internal.measurement.t1_2

object CardSectionLayout : CardSectionFunction {
    override fun render(
        column: ColumnContentScope,
        license: License,
        styleArg: Any?,
        colorsArg: Any?,
        paddingArg: Any?,
        dimensionsArg: Any?,
        shapesArg: Any?,
        composerArg: Any?,
        changed: Int?,
    ): Any? {
        // Only styleArg may be null, since it goes on to CardContent unchanged; the other casts
        // throw if an argument is null or of another type.
        val shapeSet = styleArg as AppShapeSet?
        val colors = colorsArg as ActionHandler
        val padding = paddingArg as AppPadding
        val dimensions = dimensionsArg as AppDimensions
        val shapes = shapesArg as AppShapes
        val composer = composerArg as UiComposer
        val licensePadding = padding.license.first as PaddingSpec
        val modifier = b_2.h(ModifierRoot.instance, licensePadding)
        val elevation = dimensions.cardElevation
        val licenseColors = colors.licenseColors
        val container = licenseColors.container
        val content = licenseColors.content
        t1_2.c(modifier, shapes.card, container, content, elevation, null,
            ComposableBlocks.remember(1274801807, CardContent(padding, license, shapeSet, 1), composer),
            composer, 100663296, 138)
        return Unit
    }
}
