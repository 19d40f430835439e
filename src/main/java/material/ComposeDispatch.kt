/*
 * Forwards IconButton calls, passing each argument on in order and swapping the composer for
 * h0.o.of(composer).
 */
package material

import androidx.compose.material3.IconButtonColors
import androidx.compose.ui.Modifier

/** Bridge for the readable name `material.ComposeDispatch`: `iconButton` (also `dispatch`) is material3 `IconButton` ([e0.I1_2.h]). */
object ComposeDispatch {
    /**
     * onClick and content go on as given; only the composer changes.
     */
    @JvmStatic
    fun iconButton(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, content: Any, composer: app.tasks.Composer, changed: Int) =
        e0.I1_2.h(onClick, modifier, enabled, colors, content, h0.o.of(composer), changed)

    /**
     * Delegates to iconButton, so both names behave alike.
     */
    @JvmStatic
    fun dispatch(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, content: Any, composer: app.tasks.Composer, changed: Int) =
        iconButton(onClick, modifier, enabled, colors, content, composer, changed)
}
