package W2

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * Bridge for the R8-merged class behind `Saver(save, restore)`: save gets the saver scope and the
 * value, restore the saved value. The kind number is the merged class's case.
 */
class l_2(val save: (Any?, Any?) -> Any?, val kind: Int, val restore: (Any?) -> Any?) : Saver<Any?, Any> {
    override fun SaverScope.save(value: Any?): Any? = save(this, value)

    override fun restore(value: Any): Any? = restore.invoke(value)
}
