package e0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import h0.action
import h0.color
import h0.dflt

/**
 * Bridge for the renamed material3 class `e0.I1_2` (R8 merged several material3 files into it):
 * Button (a), FilledTonalIconButton (f), HorizontalDivider (g), IconButton (h), SnackbarHost (j),
 * TextButton (k), and the theme's colour scheme (r) and typography (s). `$default` bits keep the
 * original parameter indices; contents are compiled-form blocks or [p0.d] holders.
 */
object I1_2 {
    /**
     * `Button`. Original indices: onClick 0, modifier 1, enabled 2, shape 3, colors 4, elevation 5,
     * border 6, contentPadding 7, interactionSource 8, content 9. The compiled form keeps one of 5/6,
     * always passed null and defaulted, and drops 8.
     */
    @JvmStatic
    fun a(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevationOrBorder: Any?, contentPadding: PaddingValues?, content: Any, composer: h0.o, changed: Int, default: Int,
    ) {
        val realContent: @Composable RowScope.() -> Unit = p0.d.asContent(content)
        composer.emit {
            Button(
                onClick = action(onClick),
                modifier = if (default.dflt(1)) Modifier else modifier!!,
                enabled = if (default.dflt(2)) true else enabled,
                shape = if (default.dflt(3)) ButtonDefaults.shape else shape!!,
                colors = if (default.dflt(4)) ButtonDefaults.buttonColors() else colors!!,
                contentPadding = if (default.dflt(7)) ButtonDefaults.ContentPadding else contentPadding!!,
                content = realContent,
            )
        }
    }

    /**
     * `FilledTonalIconButton`. Original indices: onClick 0, modifier 1, enabled 2, shape 3, colors 4,
     * interactionSource 5 (dropped), content 6.
     */
    @JvmStatic
    fun f(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: IconButtonColors?,
        content: Any, composer: h0.o, changed: Int, default: Int,
    ) {
        val realContent: @Composable () -> Unit = p0.d.asContent(content)
        composer.emit {
            FilledTonalIconButton(
                onClick = action(onClick),
                modifier = if (default.dflt(1)) Modifier else modifier!!,
                enabled = if (default.dflt(2)) true else enabled,
                shape = if (default.dflt(3)) IconButtonDefaults.filledShape else shape!!,
                colors = if (default.dflt(4)) IconButtonDefaults.filledTonalIconButtonColors() else colors!!,
                content = realContent,
            )
        }
    }

    /** `HorizontalDivider(modifier, thickness, color)`; thickness is a Dp in Float, color a packed Long. */
    @JvmStatic
    fun g(modifier: Modifier?, thickness: Float, color: Long, composer: h0.o, changed: Int, default: Int) {
        composer.emit {
            HorizontalDivider(
                modifier = if (default.dflt(0)) Modifier else modifier!!,
                thickness = if (default.dflt(1)) DividerDefaults.Thickness else thickness.dp,
                color = if (default.dflt(2)) DividerDefaults.color else color(color),
            )
        }
    }

    /**
     * `IconButton(onClick, modifier, enabled, colors, content)`. R8 dropped the `$default` mask: every
     * caller defaults modifier, enabled, colors and interactionSource, so those arguments are not read.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun h(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, content: Any, composer: h0.o, changed: Int) {
        val realContent: @Composable () -> Unit = p0.d.asContent(content)
        composer.emit { IconButton(onClick = action(onClick), content = realContent) }
    }

    /** `SnackbarHost(hostState, modifier, snackbar)`. */
    @JvmStatic
    fun j(hostState: SnackbarHostState, modifier: Modifier?, snackbar: Any?, composer: h0.o, changed: Int, default: Int) {
        val realSnackbar: (@Composable (SnackbarData) -> Unit)? = if (default.dflt(2)) null else p0.d.asContentOrNull(snackbar)
        composer.emit {
            if (realSnackbar == null) {
                SnackbarHost(hostState, if (default.dflt(1)) Modifier else modifier!!)
            } else {
                SnackbarHost(hostState, if (default.dflt(1)) Modifier else modifier!!, realSnackbar)
            }
        }
    }

    /**
     * `TextButton`. Original indices as [a]; the compiled form keeps one of 5..8, always passed null
     * and defaulted, and drops contentPadding.
     */
    @JvmStatic
    fun k(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevationOrBorder: Any?, content: Any, composer: h0.o, changed: Int, default: Int,
    ) {
        val realContent: @Composable RowScope.() -> Unit = p0.d.asContent(content)
        composer.emit {
            TextButton(
                onClick = action(onClick),
                modifier = if (default.dflt(1)) Modifier else modifier!!,
                enabled = if (default.dflt(2)) true else enabled,
                shape = if (default.dflt(3)) ButtonDefaults.textShape else shape!!,
                colors = if (default.dflt(4)) ButtonDefaults.textButtonColors() else colors!!,
                content = realContent,
            )
        }
    }

    /** `MaterialTheme.colorScheme`. */
    @JvmStatic
    fun r(composer: h0.o): K_2 = composer.read { K_2(MaterialTheme.colorScheme) }

    /** `MaterialTheme.typography`. */
    @JvmStatic
    fun s(composer: h0.o): o3_2 = composer.read { o3_2(MaterialTheme.typography) }
}
