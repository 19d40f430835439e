package x1

import android.content.Context
import androidx.core.content.ContextCompat

/** Bridge for the renamed `ContextCompat`. */
object a_2 {
    /** `ContextCompat.checkSelfPermission(context, permission)`. */
    @JvmStatic
    fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
