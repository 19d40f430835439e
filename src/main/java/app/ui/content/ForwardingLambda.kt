/*
 * Captures every argument of ContentScope.renderActions and, when invoked with a composer, calls
 * it again with the same values.
 */
package app.ui.content

import M6.a_2
import M6.f_2
import app.tasks.o
import kotlin.jvm.internal.Lambda

// Recomposition lambda that re-runs ContentScope.renderActions with the captured arguments.
class ForwardingLambda(
    val owner: ContentScope,
    val title: a_2,
    val subtitle: a_2,
    val icon: a_2,
    val action: a_2,
    val optionalValue: Int?,
    val firstValue: Int,
    val secondValue: Int,
    val thirdValue: Int,
    val fourthValue: Int,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Lambda<Any>(2), f_2 {
    override fun invoke(composerObject: Any?, changedObject: Any?): Any {
        val composer = composerObject as o
        // The lowest bit is forced on, so changedFlags 6 becomes 7; defaultFlags passes through
        // unchanged and changedObject is ignored.
        val composeChanged = changedFlags or 1
        owner.renderActions(title, subtitle, icon, action, optionalValue, firstValue, secondValue, thirdValue, fourthValue, composer, composeChanged, defaultFlags)
        return Unit
    }
}
