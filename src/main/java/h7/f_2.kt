/*
 * Operator over the upstream flow p. When n is -3, b tries to collect without a channel. It calls
 * j directly if the combined context equals the collector's, or goes through c_2.c in the new
 * context if only the D6.f_2.m elements match. Otherwise it falls back to e_2.b. d hands j a v_2
 * wrapper over the producer scope, and subclasses supply j.
 */
package h7

import d7.B_2
import z6.A_2

abstract class f_2(
  capacity: Int,
  context: D6.k_2,
  overflow: f7.a_2,
  @JvmField
  val p: g7.i,
) : e_2(context, capacity, overflow) {

  final override fun b(collector: g7.j_2, continuation: D6.e_2): Any? {
    if (n == -3) {
      val collectContext = continuation.context
      val ownContext = m
      val newContext = if (!(ownContext.fold(false, D6.c_2(6, 0.toByte())) as Boolean)) {
        collectContext.plus(ownContext)
      } else {
        B_2.m(collectContext, ownContext, false)
      }
      // Same context: collect right here
      if (newContext == collectContext) {
        val result = j(collector, continuation)
        if (result === E6.a_2.COROUTINE_SUSPENDED) {
          return result
        }
        return A_2.a
      }
      // Same dispatcher: collect in the new context without a channel
      if (newContext.get(D6.f_2.m) == collectContext.get(D6.f_2.m)) {
        val currentContext = continuation.context
        // Collectors that are already v_2 or r_2 pass through; any other is wrapped with the
        // current context by D.x_2 before the block runs in newContext.
        val target: g7.j_2 = if (collector !is v_2 && collector !is r_2) D.x_2(collector, currentContext) else collector
        val block = Z4.g_2(this, null, 19)
        val result = c_2.c(newContext, target, j7.a_2.k(newContext), block, continuation)
        if (result === E6.a_2.COROUTINE_SUSPENDED) {
          return result
        }
        return A_2.a
      }
    }
    // Reached when n is not -3 or when neither context check matched.
    val result = super.b(collector, continuation)
    if (result === E6.a_2.COROUTINE_SUSPENDED) {
      return result
    }
    return A_2.a
  }

  final override fun d(scope: f7.w_2, continuation: D6.e_2): Any? {
    val result = j(v_2(scope), continuation)
    if (result === E6.a_2.COROUTINE_SUSPENDED) {
      return result
    }
    return A_2.a
  }

  /**
   * Prints the upstream first, then this operator's class name with its non-default settings, such
   * as "[capacity=5]".
   */
  final override fun toString(): String = "$p -> ${super.toString()}"

  abstract fun j(collector: g7.j_2, continuation: D6.e_2): Any?
}
