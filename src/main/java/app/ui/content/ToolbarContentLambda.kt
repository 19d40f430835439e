/*
 * Replays one of two composable calls with a composer. Kind 0 builds a column node with horizontal
 * padding 16 and a second modifier argument of 1.0, then emits up to three
 * ContentComposables.actionItem entries, each with its own bit slice of composerFlags. Kind 1
 * forwards its captured values to B1_2.g. The fields are shared slots whose meaning depends on
 * which constructor set kind, so the casts in invoke only hold for the matching kind.
 */
package app.ui.content

import M6.a_2
import M6.f_2
import T0.p0_2
import com.google.android.gms.internal.measurement.B1_2
import app.tasks.o
import app.tasks.w0_2
import kotlin.jvm.internal.Lambda

// Recomposition lambda: kind 0 lays out up to three action items in a padded column,
// kind 1 re-runs B1_2.g.
class ToolbarContentLambda : Lambda<Any>, f_2 {
    val kind: Int
    val leading: Any?
    val selected: Any?
    val composerFlags: Int
    val text: Any
    val valueIndex: Int
    val trailingContent: Any
    val secondIndex: Int

    constructor(
        leadingView: a_2?,
        leadingGravity: Int?,
        leadingViewWidth: Int,
        idleColorName: a_2,
        centerView: Int,
        centerViewTextColor: a_2,
        centerViewWidth: Int,
    ) : super(2) {
        kind = 0
        ContentComposables.defaultContent
        leading = leadingView
        selected = leadingGravity
        // In kind 0 this packed value supplies the per-item flag bits that invoke reads.
        composerFlags = leadingViewWidth
        text = idleColorName
        valueIndex = centerView
        trailingContent = centerViewTextColor
        secondIndex = centerViewWidth
    }

    constructor(
        editColorName: a2.q_2,
        updateColorName: String,
        compile: a2.o,
        nameKey: Int,
        async: a2.e_2,
        value: Int,
        changedFlags: Int,
    ) : super(2) {
        kind = 1
        leading = editColorName
        text = updateColorName
        trailingContent = compile
        composerFlags = nameKey
        selected = async
        valueIndex = value
        secondIndex = changedFlags
    }

    override fun invoke(composerObject: Any?, changedObject: Any?): Any {
        val composer = composerObject as o
        if (kind == 0) {
            if (((changedObject as Number).toInt() and 0xb) == 2 && composer.C()) {
                composer.S()
            } else {
                val horizontalPadding = 16f
                val modifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.b_2.k(t0.q_2.a, horizontalPadding, 0.0f, 2),
                    1.0f,
                )
                // Only these two casts are nullable, because the first constructor accepts a null
                // leading view and a null gravity.
                val leadingAction = leading as a_2?
                val leadingLabel = selected as Int?
                val actionItem = ContentComposables.actionItem
                val middleAction = text as a_2
                val trailingAction = trailingContent as a_2
                composer.a0(-483455358)
                val measurePolicy = L.q_2.a(L.i.c, t0.c_2.y, composer, 0)
                composer.a0(-1323940314)
                val density = composer.k(p0_2.h)
                val layoutDirection = composer.k(p0_2.n)
                val viewConfiguration = composer.k(p0_2.s)
                val nodeFactory = S0.j_2.b
                val materializer = Q0.t_2(modifier, 1)
                val skippableContent = p0.d(materializer, true, -55743822)
                composer.d0()
                // composer.O decides between creating the node from nodeFactory through composer.l
                // and calling composer.n0 instead.
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.n0()
                }
                // composer.x is cleared while the measure policy, density, layout direction and
                // view configuration are written into the node, and is then set from composer.y >=
                // 0.
                composer.x = false
                h0.b_2.C(S0.j_2.g, composer, measurePolicy)
                h0.b_2.C(S0.j_2.e, composer, density)
                h0.b_2.C(S0.j_2.h, composer, layoutDirection)
                h0.b_2.C(S0.j_2.i_2, composer, viewConfiguration)
                composer.x = composer.y >= 0
                skippableContent.invoke(w0_2(composer), composer, 0)
                composer.a0(2058660585)
                composer.a0(-1163856341)
                composer.a0(485841173)
                val flags = composerFlags
                // The first item is only shown when both its action and its label are present.
                if (leadingAction != null && leadingLabel != null) {
                    // For example, flags 0x70 gives (14 and 0xe) = 0xe, plus 0x180, plus 0 from
                    // the shr 9 slice, so the item receives 0x18e.
                    actionItem.i(leadingAction, leadingLabel, composer, ((flags shr 3) and 0xe) or 0x180 or ((flags shr 9) and 0x70))
                }
                composer.p(false)
                // The middle and last items are always emitted; with flags 0x70 the middle one
                // gets 0x180, since both of its slices are zero.
                actionItem.i(middleAction, valueIndex, composer, ((flags shr 6) and 0xe) or 0x180 or ((flags shr 12) and 0x70))
                actionItem.i(trailingAction, secondIndex, composer, ((flags shr 15) and 0x70) or (((flags shr 9) and 0xe) or 0x180))
                composer.p(false)
                composer.p(false)
                composer.p(true)
                composer.p(false)
                composer.p(false)
            }
        } else {
            // In kind 1, valueIndex holds the constructor's value, which gets its lowest bit set
            // and goes in as the changed argument, while secondIndex carries changedFlags as the
            // final argument.
            val composeChanged = valueIndex or 1
            B1_2.g(leading as a2.q_2, text as String, trailingContent as a2.o, composerFlags, selected as a2.e_2, composer, composeChanged, secondIndex)
        }
        return Unit
    }
}
