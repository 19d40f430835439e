/*
 * Implements a zero-argument function whose behaviour is fixed by an integer id given at
 * construction. source carries the one value that branch needs, and the branch casts it to its
 * expected type. If the id and the source type don't match, invoke throws ClassCastException.
 */
package app.route.ui

import android.animation.AnimatorSet
import android.content.Context
import app.map.state.MapCameraController

// Each id selects one of several unrelated zero-argument callbacks sharing this class.
internal class DispatchingLambda (
    private val id: Int,
    private val source: Any?
) : Function0<Any?> {
    /**
     * Ids 0 to 7 have their own branches. Any other id, including a negative one, reaches the
     * final branch.
     */
    override fun invoke(): Any? = when (id) {
        // Builds a controller from the default camera state and lets the supplied function
        // configure it. It then returns that same controller.
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val function = source as (MapCameraController) -> Unit
            val controller = MapCameraController(MapCameraController.DEFAULT_CAMERA_STATE)
            function(controller)
            controller
        }
        // Yields true only when j returns non-null coordinates whose L() is true and
        // popupContentSize is also non-null.
        1 -> {
            val popupLayout = source as t1.p_2
            val coordinates = t1.p_2.j(popupLayout)
            (if (coordinates == null || !coordinates.L()) null else coordinates) != null &&
                popupLayout.popupContentSize != null
        }
        2 -> t2.C_2()
        3 -> com.google.android.gms.internal.measurement.v1_2.e(source as Context)
        4 -> {
            (source as AnimatorSet).start()
            Unit
        }
        5 -> {
            (source as w5.g_2).d()
            Unit
        }
        6 -> (source as x6.v_2).a.a.f()
        // Returns the difference of the two h() results.
        7 -> {
            val holder = source as x6.w_2
            holder.e.h() - holder.a.j.h()
        }
        else -> {
            (source as y0.t_2).J0()
            Unit
        }
    }
}
