/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * composer. Each constructor fixes kind, and invoke uses kind to pick the target and to cast the
 * shared fields back to the types that constructor stored in them.
 */
package app.ui.content

import M6.a_2
import M6.f_2
import e0.I1_2
import e0.s0_2
import app.tasks.b_2
import app.tasks.o
import kotlin.jvm.internal.Lambda
import t0.t_2

// Recomposition lambda: kind 0 re-runs ContentScope.render, kind 1 re-runs e0.I1_2.h.
class ContentLambda : Lambda<Any>, f_2 {
    val kind: Int
    val content: a_2
    val scope: Any
    val enabled: Boolean
    /**
     * These are shared slots: for kind 0 they hold subtitle and value, and for kind 1 they hold
     * the s0_2 and f_2 arguments.
     */
    val trailing: Any
    val block: Any
    val flags: Int

    constructor(
        scope: ContentScope,
        title: a_2,
        subtitle: a_2,
        value: a_2,
        checked: Boolean,
        changedFlags: Int,
    ) : super(2) {
        kind = 0
        this.scope = scope
        content = title
        trailing = subtitle
        block = value
        enabled = checked
        flags = changedFlags
    }

    constructor(
        content: a_2,
        modifier: t_2,
        enabled: Boolean,
        containerColor: s0_2,
        contentColor: f_2,
        changedFlags: Int,
    ) : super(2) {
        kind = 1
        this.content = content
        scope = modifier
        this.enabled = enabled
        trailing = containerColor
        block = contentColor
        flags = changedFlags
    }

    override fun invoke(composerObject: Any?, changedObject: Any?): Any {
        val composer = composerObject as o
        if (kind == 0) {
            // The stored flags get their lowest bit set before they are forwarded, so flags 4
            // becomes 5; changedObject is never read.
            val composeChanged = flags or 1
            (scope as ContentScope).render(content, trailing as a_2, block as a_2, enabled, composer, composeChanged)
        } else {
            val composeChanged = b_2.G(flags or 1)
            I1_2.h(content, scope as t_2, enabled, trailing as s0_2, block as f_2, composer, composeChanged)
        }
        return Unit
    }
}
