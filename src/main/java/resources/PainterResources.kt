package resources

import androidx.compose.ui.graphics.painter.Painter

/** Bridge for the readable name `resources.PainterResources`: `painter` is `painterResource(id)`. */
object PainterResources {
    @JvmStatic
    fun painter(id: Int, composer: app.tasks.Composer): Painter = Painters.load(id, composer)
}
