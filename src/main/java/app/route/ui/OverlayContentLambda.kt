/*
 * Creates or updates a view that hosts map content, depending on kind. Kind 0 takes a Context and
 * builds a FrameLayout that wraps a T0.o0_2 view whose content is MapContent over every field. It
 * records that FrameLayout in resultSlot and returns it. Any other kind takes that FrameLayout and
 * resets the content of its first child from the same fields. Both paths rely on the T0.o0_2 view
 * staying at child index 0; otherwise updates do nothing.
 */
package app.route.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

class OverlayContentLambda(
    @JvmField val routes: Map<*, *>,
    @JvmField val stops: Map<*, *>,
    @JvmField val zoom: Int,
    @JvmField val lines: Map<*, *>,
    @JvmField val trains: Map<*, *>,
    @JvmField val features: ArrayList<*>,
    @JvmField val mapState: P.D_2,
    @JvmField val selectedIndex: Int,
    @JvmField val onSelect: () -> Any?,
    @JvmField val scope: d7.z_2,
    @JvmField val context: Context,
    @JvmField val resultState: app.tasks.W_2,
    @JvmField val resultSlot: app.tasks.W_2,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (this.kind) {
            // Creates the container holding the compose view
            0 -> {
                val context = arg as Context
                val composeView_: ViewGroup = FrameLayout(context)
                val composeView = T0.o0_2(context)
                composeView.setViewCompositionStrategy(T0.z0_2.n)
                // The views are built from the argument Context, while MapContent receives the
                // context field. Its final argument 0 differs from the 1 used on update.
                composeView.setContent(p0.d(MapContent(
                    this.routes, this.stops, this.zoom, this.lines, this.trains,
                    this.features, this.mapState, this.selectedIndex,
                    this.onSelect, this.scope, this.context, this.resultState, this.resultSlot,
                    0), true, -77413093))
                composeView_.addView(composeView)
                resultSlot.setValue(composeView_)
                return composeView_
            }
            // Updates the content of an existing container
            else -> {
                val composeView_: ViewGroup = arg as FrameLayout
                // The safe cast yields null when there is no first child or it has another type,
                // and then the content is left unchanged.
                val composeView = composeView_.getChildAt(0) as? T0.o0_2
                if (composeView != null) {
                    composeView.setContent(p0.d(MapContent(
                        this.routes, this.stops, this.zoom, this.lines, this.trains,
                        this.features, this.mapState, this.selectedIndex,
                        this.onSelect, this.scope, this.context, this.resultState, this.resultSlot,
                        1), true, 257676353))
                }
                return Unit
            }
        }
    }
}
