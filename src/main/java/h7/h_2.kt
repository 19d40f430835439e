/*
 * Suspending lambda with two modes set by the constructor. With m 0 it applies p.q to collector q
 * and the stored value o. With any other m it collects p's upstream flow through an F_2 collector
 * built from a fresh y, the scope held in o, p and q. create copies the lambda for each run, and
 * invokeSuspend uses n as a label: 0 starts the work and 1 means the suspended call has finished.
 */
package h7

import F.F_2
import d7.z_2
import kotlin.jvm.internal.y
import z6.A_2

class h_2 : F6.j_2, M6.f_2 {
  @JvmField
  var n = 0

  // 0 runs the transform for one value, any other value collects the upstream flow
  @JvmField
  val m: Int

  @JvmField
  val p: j_2

  @JvmField
  val q: g7.j_2

  @JvmField
  var o: Any? = null

  /**
   * Collect mode: o stays null until create stores the scope in it.
   */
  constructor(operator: j_2, collector: g7.j_2, completion: D6.e_2?) : super(2, completion) {
    m = 1
    p = operator
    q = collector
  }

  /**
   * Transform mode: o holds the value passed to the transform.
   */
  constructor(operator: j_2, collector: g7.j_2, value: Any?, completion: D6.e_2?) : super(2, completion) {
    m = 0
    p = operator
    q = collector
    o = value
  }

  override fun create(value: Any?, completion: D6.e_2): D6.e_2 {
    when (m) {
      0 -> {
        return h_2(p, q, o, completion)
      }
      else -> {
        // In collect mode, the value given to create is the scope, and invokeSuspend later casts
        // it to z_2.
        val lambda = h_2(p, q, completion)
        lambda.o = value
        return lambda
      }
    }
  }

  override fun invoke(scope: Any?, completion: Any?): Any? {
    val coroutineScope = scope as z_2
    val continuation = completion as D6.e_2
    // invoke always runs a fresh copy from create, so this instance's label n is left untouched.
    return (create(coroutineScope, continuation) as h_2).invokeSuspend(A_2.a)
  }

  override fun invokeSuspend(result: Any?): Any? {
    when (m) {
      0 -> {
        val label = n
        if (label != 0) {
          if (label != 1) {
            // No label above 1 is ever set, so reaching this throws.
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          z6.a_2.e(result)
        } else {
          z6.a_2.e(result)
          val transform = p.q
          val value = o
          // n is set before the call so that a resume after suspension takes the label-1 branch
          // and only returns A_2.a.
          n = 1
          val outcome = (transform as M6.g_2).invoke(q, value, this)
          if (outcome === E6.a_2.COROUTINE_SUSPENDED) {
            return outcome
          }
        }
        return A_2.a
      }
      else -> {
        val label = n
        if (label != 0) {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          z6.a_2.e(result)
        } else {
          z6.a_2.e(result)
          val scope = o as z_2
          val previous = y()
          val operator: f_2 = p
          val upstream = operator.p
          val collector = F_2(previous, scope, operator, q, 2)
          n = 1
          val outcome = upstream.b(collector, this)
          if (outcome === E6.a_2.COROUTINE_SUSPENDED) {
            return outcome
          }
        }
        return A_2.a
      }
    }
  }
}
