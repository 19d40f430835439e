package app.tasks

import androidx.compose.runtime.Composer

/** Bridge for the readable name `app.tasks.ComposerKeys`: `EMPTY` is `Composer.Empty`. */
object ComposerKeys {
    @JvmField val EMPTY: Any = Composer.Empty
}
