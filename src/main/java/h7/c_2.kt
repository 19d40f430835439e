/*
 * Holds marker constants and static helpers for the flow classes in this package. The suspending
 * helpers hand E6.a_2.COROUTINE_SUSPENDED straight back and otherwise return A_2.a.
 */
package h7

import com.google.android.gms.internal.measurement.t1_2
import com.google.android.gms.internal.play_billing.q0_2
import d7.u0_2
import z6.A_2

object c_2 {
  @JvmField
  val a = arrayOfNulls<D6.e_2>(0)

  @JvmField
  val b = W1.p_2("NULL", 3)

  @JvmField
  val c = W1.p_2("UNINITIALIZED", 3)

  @JvmField
  val d = W1.p_2("DONE", 3)

  @JvmStatic
  fun a(continuation: D6.e_2, factory: M6.a_2, transform: M6.g_2, collector: g7.j_2, flows: Array<g7.i>): Any? {
    val body = n_2(null, factory, transform, collector, flows)
    val scope = u0_2(continuation.context, continuation, 1)
    val result = q0_2.z(scope, scope, body)
    if (result === E6.a_2.COROUTINE_SUSPENDED) {
      return result
    }
    return A_2.a
  }

  // Bits of mask tell which arguments take their default value
  @JvmStatic
  fun b(flow: p_2, context: D6.k_2?, capacity: Int, overflow: f7.a_2?, mask: Int): g7.i {
    // Example: mask 6 keeps the given context but uses -3 for capacity and SUSPEND for overflow;
    // when the context or overflow is not masked, it must be non-null or the !! throws.
    return flow.a(
      if ((mask and 1) != 0) D6.l_2.m else context!!,
      if ((mask and 2) != 0) -3 else capacity,
      if ((mask and 4) != 0) f7.a_2.SUSPEND else overflow!!,
    )
  }

  // Runs the block in the given context without dispatching
  @JvmStatic
  fun c(context: D6.k_2, value: Any?, countOrElement: Any?, block: M6.f_2?, continuation: D6.e_2): Any? {
    // The state returned by l must be handed back to g in the finally block, or the context stays
    // altered after the block returns or throws.
    val oldState = j7.a_2.l(context, countOrElement)
    return try {
      val frame = w_2(continuation, context)
      if (block == null) {
        t1_2.I(block, value, frame)
      } else {
        block.invoke(value, frame)
      }
    } finally {
      j7.a_2.g(context, oldState)
    }
  }
}
