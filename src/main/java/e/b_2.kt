package e

import androidx.activity.result.ActivityResultCallback

/** Bridge for the renamed `ActivityResultCallback`, whose `onActivityResult` the compiled form calls `b`. */
interface b_2<O> : ActivityResultCallback<O> {
    fun b(result: O)

    override fun onActivityResult(result: O) = b(result)
}
