package resources

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** Bridge for the readable name `resources.Painters`: `load` is `painterResource(id)`. */
object Painters {
    @JvmStatic
    fun load(id: Int, composer: app.tasks.Composer): Painter = h0.o.of(composer).read { painterResource(id) }
}
