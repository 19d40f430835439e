package app.routes

import app.state.IntValueHolder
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
            (scroller.scrollPosition.index as IntValueHolder).intValue(),
            (scroller.scrollPosition.offset as IntValueHolder).intValue(),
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
