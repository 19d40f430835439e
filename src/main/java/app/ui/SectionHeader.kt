/*
 * Draws header content in a row under the theme's button text style, in two steps chosen by kind.
 * Kind 0 emits a row node with start arrangement and vertical centering, builds its modifier from
 * spacing through c_2.b, and invokes content in the shared RowContentScopeImpl. Any other kind
 * reads buttonStyle from the theme typography and passes it to AppText.provideTextStyle. With it
 * goes a remembered kind 0 SectionHeader that has the same spacing and content, so content is
 * drawn under that style.
 */
package app.ui

import androidx.compose.foundation.layout.c_2
import app.blocks.ComposableBlock
import app.blocks.ComposableBlocks
import app.functions.ComposeLambda2
import app.keys.KeyHashes
import app.layout.Arrangements
import app.layout.RowContentScopeImpl
import app.layout.RowMeasures
import app.modifier.Alignments
import app.modifier.ModifierMaterializer
import app.modifier.ModifierRoot
import app.node.NodeSetters
import app.runtime.NodeUpdater
import app.runtime.UiComposer
import app.theme.AppText
import app.theme.AppTypography
import app.theme.ThemeLocals

public class SectionHeader(
    @JvmField public val spacing: Float,
    @JvmField public val content: ComposableBlock,
    @JvmField public val kind: Int
) : ComposeLambda2 {

    public override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as UiComposer
                // Only the low two bits of changedArg are tested: with 2 and a skipping composer
                // the row is kept, while 0, 1 or 3 redraw it.
                if ((changedArg as Number).toInt() and 3 == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val spacing = this.spacing
                    val modifier = c_2.b(ModifierRoot.instance, 0.0f, spacing, 1)

                    // row holding the header content
                    val rowPolicy = RowMeasures.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeSetters.constructor
                    composer.startReusableNode()
                    // A row node is created only while inserting and reused otherwise; the
                    // endGroup(true) after content closes it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, rowPolicy)
                    NodeUpdater.set(NodeSetters.setLocals, composer, locals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash is written only for a new node, or when the remembered value
                    // differs from it.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(NodeSetters.setModifier, composer, materialized)
                    content.invoke(RowContentScopeImpl.instance, composer, 6)
                    composer.endGroup(true)
                }
            }
            else -> {
                val composer = composerArg as UiComposer
                // Same two-bit test as kind 0, made before the style is read.
                if ((changedArg as Number).toInt() and 3 == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val buttonStyle = (composer.consume(ThemeLocals.typography) as AppTypography).buttonStyle
                    val block = content
                    AppText.provideTextStyle(buttonStyle, ComposableBlocks.remember(-1496122510, SectionHeader(spacing, block, 0), composer), composer, 48)
                }
            }
        }
        return Unit
    }
}
