package app.routes

import app.store.StoreQuery
import kotlin.jvm.internal.Lambda

/**
 * Returns the scroll position as [index, offset], in that order.
 */
class IntPairCollector(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val query = o as StoreQuery
        val scroller = o1 as ItemScroller
        return listOf(
            // The list's own scroll position is private; these read the same two values.
            scroller.firstVisibleItemIndex,
            scroller.firstVisibleItemScrollOffset,
        )
    }

    companion object {
        /**
         * Has no state, so one shared instance serves all callers.
         */
        @JvmField
        val instance = IntPairCollector(2)
    }
}
