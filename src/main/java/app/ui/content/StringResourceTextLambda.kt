/*
 * Shows the string that getString(resourceId) returns on O6.b_2.D(composer) as text through S_2.c,
 * and both kinds follow the same check-then-emit path.
 */
package app.ui.content

import M6.f_2
import Y.S_2
import app.tasks.o
import h1.s_2
import kotlin.jvm.internal.Lambda

// Recomposition lambda that shows a string resource as text; kind 0 also passes h1.s_2.u.
class StringResourceTextLambda : Lambda<Any>, f_2 {
    val kind: Int
    val resourceId: Int

    constructor(resourceId: Int, normalColorName: Int, kind: Int) : super(2) {
        this.kind = kind
        this.resourceId = resourceId
    }

    override fun invoke(composerObject: Any?, changedObject: Any?): Any {
        val composer = composerObject as o
        if (kind == 0) {
            // When the changed argument masked with 0xb equals 2 and composer.C() is true, only
            // composer.S() runs and no text is emitted.
            if (((changedObject as Number).toInt() and 0xb) == 2 && composer.C()) {
                composer.S()
            } else {
                S_2.c(O6.b_2.D(composer).getString(resourceId), null, 0L, 0L, s_2.u, 0L, 0L, 0, false, 0, null, null, composer,
                    196608, 65502)
            }
        } else {
            if (((changedObject as Number).toInt() and 0xb) == 2 && composer.C()) {
                composer.S()
            } else {
                // Unlike kind 0, this passes null instead of s_2.u, with 0 and 65534 as the last
                // two integers.
                S_2.c(O6.b_2.D(composer).getString(resourceId), null, 0L, 0L, null, 0L, 0L, 0, false, 0, null, null, composer, 0,
                    65534)
            }
        }
        return Unit
    }
}
