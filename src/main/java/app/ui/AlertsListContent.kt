/*
 * Renders either one label or the whole MTA alerts list, chosen by kind. The first constructor
 * sets kind 0 and stores padding, typography and text, which invoke draws as one text with the
 * badge padding and label style. The second sets kind 1 and stores alerts, view model and labels
 * map. For kind 1, invoke emits a column with a header and one nested column per alert, and each
 * nested column shows the bold type, the header and any description, run through
 * RouteTextFormatter with the view model's routes.
 */
package app.ui

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.lazy.a_2
import app.model3.MtaAlert
import app.font.FontWeights
import app.functions.ComposeLambda3
import app.keys.KeyHashes
import app.layout.Arrangements
import app.layout.ColumnMeasures
import app.layout.PaddingOffsets
import app.layout.RowContentScope
import app.model3.AppPadding
import app.model3.AppShapeSet
import app.modifier.Alignments
import app.modifier.ModifierMaterializer
import app.modifier.ModifierRoot
import app.node.NodeSetters
import app.runtime.NodeUpdater
import app.runtime.UiComposer
import app.transit2.RouteTextFormatter
import app.textlayout.TextAlignment
import app.theme.AppText
import app.theme.AppTypography
import app.theme.ThemeLocals
import app.billing.TransitViewModel

public class AlertsListContent : ComposeLambda3 {
    /**
     * Chooses the branch of invoke: only 0 takes the label branch, and any other value, including
     * the 1 set by the second constructor, takes the alert-list branch.
     */
    @JvmField
    public val kind: Int

    /**
     * items, state and labels hold the padding, typography and text for kind 0, or the alert list,
     * view model and labels map for kind 1, and invoke casts them back by kind, so a mismatch
     * throws ClassCastException.
     */
    @JvmField
    public val items: Any?

    @JvmField
    public val state: Any?

    @JvmField
    public val labels: Any?

    public constructor(padding: AppPadding, shapes: AppShapeSet?, typography: AppTypography, text: String) {
        kind = 0
        items = padding
        state = typography
        labels = text
    }

    public constructor(alerts: List<*>, viewModel: TransitViewModel, labels: Map<*, *>) {
        kind = 1
        items = alerts
        state = viewModel
        this.labels = labels
    }

    public override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val chipScope = receiver as RowContentScope
                val composer = composerArg as UiComposer
                val intValue = (changedArg as Number).toInt()
                // Only bits 0 and 4 of changedArg are tested: with 16 the mask yields 16, and if
                // the composer is skipping the previous output is kept; with 0 or 17 the text is
                // drawn again.
                if (intValue and 0x11 == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The badge content padding is read from the stored AppPadding and passed with
                    // the root modifier to b_2.h.
                    val chipPadding = (items as AppPadding).badgeContentPadding as PaddingOffsets
                    val modifier = b_2.h(ModifierRoot.instance, chipPadding)
                    val labelStyle = (state as AppTypography).labelStyle
                    AppText.text(labels as String, modifier, 0L, 0L, null, null, 0L, TextAlignment(3), 0L, 2, false, 1, 0, labelStyle, composer, 0, 0, 54780)
                }
            }
            else -> {
                val itemScope = receiver as a_2
                val composer = composerArg as UiComposer
                val intValue = (changedArg as Number).toInt()
                val start = Alignments.start
                if (intValue and 0x11 == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val spacing = 16f
                    val noSpacing = 0f
                    val root = ModifierRoot.instance
                    // spacing 16 goes into the first, third and fourth positions and 0 into the
                    // second; the result is then passed to c_2.e with 1.0f.
                    val modifier = c_2.e(b_2.l(root, spacing, noSpacing, spacing, spacing), 1.0f)
                    val alerts = items as List<*>
                    val viewModel = state as TransitViewModel
                    val inlineContent = labels as Map<*, *>

                    // column holding the header and one entry per alert
                    val columnPolicy = ColumnMeasures.columnMeasurePolicy(Arrangements.top, start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeSetters.constructor
                    // A new column node is created only while the composer is inserting, and
                    // otherwise the node already in the slot is reused; the endGroup(true) that
                    // ends the branch closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, columnPolicy)
                    NodeUpdater.set(NodeSetters.setLocals, composer, locals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash is written for a new node, or when the remembered value differs
                    // from the current hash, so an unchanged hash causes no write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(NodeSetters.setModifier, composer, materialized)

                    AppText.text("MTA Alerts", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(ThemeLocals.typography) as AppTypography).headerStyle, composer, 6, 0, 65534)
                    // Replace group around the loop, closed by the endGroup(false) after the loop
                    // and before the column's endGroup(true).
                    composer.startReplaceGroup(-69742140)
                    // Each element becomes its own column node. An empty list leaves only the
                    // header, and an element that is not an MtaAlert makes the cast throw.
                    for (alert in alerts) {
                        val item = alert as MtaAlert
                        val itemModifier = b_2.m(root, 0.0f, 0.0f, 0.0f, spacing, 7)

                        // column for a single alert
                        val itemPolicy = ColumnMeasures.columnMeasurePolicy(Arrangements.top, start, composer, 0)
                        val itemKeyHash = composer.compoundKeyHash
                        val itemLocals = composer.currentLocals()
                        val itemMaterialized = ModifierMaterializer.materialize(composer, itemModifier)
                        val itemFactory = NodeSetters.constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(itemFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, itemPolicy)
                        NodeUpdater.set(NodeSetters.setLocals, composer, itemLocals)
                        val setItemKeyHash = NodeSetters.setCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != itemKeyHash) {
                            KeyHashes.update(itemKeyHash, composer, itemKeyHash, setItemKeyHash)
                        }
                        NodeUpdater.set(NodeSetters.setModifier, composer, itemMaterialized)

                        val title = item.type
                        val typographyKey = ThemeLocals.typography
                        val bodyStyle = (composer.consume(typographyKey) as AppTypography).bodyStyle
                        // The alert type is drawn in bold with the body style; the header and
                        // description below use the same style without the bold weight.
                        AppText.text(title, null, 0L, 0L, null, FontWeights.bold, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 196608, 0, 65502)
                        // Route names in the text become the view model's routes, and the labels map
                        // is passed as the inline content.
                        AppText.annotatedText(RouteTextFormatter.formatRouteText(item.header, viewModel.getRoutesMap()), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, inlineContent, null, (composer.consume(typographyKey) as AppTypography).bodyStyle, composer, 0, 0, 98302)
                        val narrative = item.description
                        // The description sits in its own replace group, closed right after the
                        // null check, so an alert without a description still opens and closes the
                        // same group.
                        composer.startReplaceGroup(-495410621)
                        if (narrative != null) {
                            AppText.annotatedText(RouteTextFormatter.formatRouteText(narrative, viewModel.getRoutesMap()), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, inlineContent, null, (composer.consume(typographyKey) as AppTypography).bodyStyle, composer, 0, 0, 98302)
                        }
                        // The first endGroup closes the description group and the second closes
                        // this alert's column node.
                        composer.endGroup(false)
                        composer.endGroup(true)
                    }
                    composer.endGroup(false)
                    composer.endGroup(true)
                }
            }
        }
        return Unit
    }
}
