/*
 * Renders one of two cards, picked by kind. PRIMARY holds kind 0, SECONDARY holds kind 1, and any
 * other kind behaves like 1. Kind 0 works out which arguments changed and skips when none did.
 * Otherwise it passes the chip padding and chip colors to t1_2.c with a remembered kind 0
 * AlertsListContent. Kind 1 adds a hand hover icon and passes a remembered CardContent in mode 2,
 * together with a remembered kind 0 ClickAction built from the click callback, the funding item
 * and the platform UriOpener.
 */
package app.ui

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.b_2
import app.about.Funding
import app.blocks.ComposableBlocks
import app.cards.CardContent
import app.functions.Action0
import app.functions.Action1
import app.functions.CardFunction
import app.layout.ColumnContentScope
import app.layout.PaddingSpec
import app.model3.ActionHandler
import app.model3.AppDimensions
import app.model3.AppPadding
import app.model3.AppShapeSet
import app.model3.AppShapes
import app.modifier.ModifierRoot
import app.platform.PlatformLocals
import app.platform.UriOpener
import app.pointer.PointerIcons
import app.runtime.SlotMarkers
import app.runtime.UiComposer
import app.theme.AppTypography
import com.google.android.gms.internal.measurement.t1_2

class FundingCard(@JvmField val kind: Int) : CardFunction {

    companion object {
        @JvmField
        val PRIMARY = FundingCard(0)

        @JvmField
        val SECONDARY = FundingCard(1)
    }

    override fun render(
        scopeArg: Any?,
        itemArg: Any?,
        styleArg: Any?,
        colorsArg: Any?,
        fifthArg: Any?,
        sixthArg: Any?,
        seventhArg: Any?,
        eighthArg: Any?,
        composerArg: Any?,
        changed: Int?,
    ): Any? {
        when (kind) {
            0 -> {
                val scope = scopeArg as a_2
                val text = itemArg as String
                val shapeSet = styleArg as AppShapeSet?
                val colors = colorsArg as ActionHandler
                val typography = fifthArg as AppTypography
                val padding = sixthArg as AppPadding
                val dimensions = seventhArg as AppDimensions
                val shapes = eighthArg as AppShapes
                val composer = composerArg as UiComposer
                // changed must be non-null, or !! throws.
                val intValue = changed!!
                // marks which arguments changed since the last composition
                var dirty = if (intValue and 0x30 == 0) (if (composer.changed(text)) 32 else 16) or intValue else intValue
                // Each later argument has its own two-bit field, three bits above the last.
                // shapeSet uses 0x180 and adds 256 if changed or 128 if not, followed by colors at
                // 0xc00, typography at 0x6000, padding at 0x30000 and dimensions at 0x180000. A
                // field the caller already filled is kept as given.
                if (intValue and 0x180 == 0) {
                    dirty = dirty or (if (composer.changed(shapeSet)) 256 else 128)
                }
                if (intValue and 0xc00 == 0) {
                    dirty = dirty or (if (composer.changed(colors)) 2048 else 1024)
                }
                if (intValue and 0x6000 == 0) {
                    dirty = dirty or (if (composer.changed(typography)) 16384 else 8192)
                }
                if (0x30000 and intValue == 0) {
                    dirty = dirty or (if (composer.changed(padding)) 131072 else 65536)
                }
                if (0x180000 and intValue == 0) {
                    dirty = dirty or (if (composer.changed(dimensions)) 1048576 else 524288)
                }
                // shapes is checked inline for field 0xc00000. The mask keeps bit 0 and the lower
                // bit of each field. The card is skipped only when the result is 0x2492490 while
                // the composer is skipping, which needs bit 0 clear and bits 4, 7, 10, 13, 16, 19,
                // 22 and 25 set. No step above adds bit 25, so it can only come from changed.
                if (0x2492491 and (if (intValue and 0xc00000 == 0) dirty or (if (composer.changed(shapes)) 8388608 else 4194304) else dirty) == 38347920
                    && composer.isSkipping()
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val chipPadding = padding.chip.first as PaddingSpec
                    val modifier = b_2.h(ModifierRoot.instance, chipPadding)
                    val elevation = dimensions.cardElevation
                    val chipColors = colors.chipColors
                    val container = chipColors.container
                    val content = chipColors.content
                    t1_2.c(modifier, shapes.card, container, content, elevation, null,
                        ComposableBlocks.remember(-1721498744, AlertsListContent(padding, shapeSet, typography, text), composer),
                        composer, 100663296, 138)
                }
            }
            else -> {
                val scope = scopeArg as ColumnContentScope
                val funding = itemArg as Funding?
                val shapeSet = styleArg as AppShapeSet?
                val colors = colorsArg as ActionHandler
                val padding = fifthArg as AppPadding
                val dimensions = sixthArg as AppDimensions
                val shapes = seventhArg as AppShapes
                val onFundingClick = eighthArg as Action1?
                val composer = composerArg as UiComposer
                val intValue = changed!!
                // The opener may be null, and the ClickAction then opens nothing when no callback
                // is given.
                val uriOpener = composer.consume(PlatformLocals.uriHandler) as UriOpener?
                val fundingPadding = padding.funding.first as PaddingSpec
                val modifier = b_2.h(ModifierRoot.instance, fundingPadding)
                // PointerIcons.hand is shown on hover over the padded card.
                val hoverModifier = PointerIcons.withHoverIcon(modifier, PointerIcons.hand)
                val elevation = dimensions.cardElevation
                val fundingColors = colors.fundingColors
                val container = fundingColors.container
                val content = fundingColors.content
                val shape = shapes.card
                composer.startReplaceGroup(-1746271574)
                // the click action is rebuilt only when its inputs change
                val invalid = ((0x1c00000 and intValue xor 0xc00000) > 8388608 && composer.changed(onFundingClick)
                        || intValue and 0xc00000 == 8388608) or composer.changedInstance(funding) or composer.changedInstance(uriOpener)
                var remembered = composer.rememberedValue()
                // A new ClickAction is stored when any input changed or the slot still holds
                // SlotMarkers.empty; otherwise the stored instance is reused.
                if (invalid || remembered === SlotMarkers.empty) {
                    remembered = ClickAction(onFundingClick, funding, uriOpener, 0)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as Action0
                composer.endGroup(false)
                // Unlike kind 0 and the license card, this card gets a click action instead of
                // null.
                t1_2.c(hoverModifier, shape, container, content, elevation, onClick,
                    ComposableBlocks.remember(-1738489052, CardContent(padding, funding, shapeSet, 2), composer),
                    composer, 100663296, 10)
            }
        }
        return Unit
    }
}
