package app.modifier

/** Bridge for the readable name `app.modifier.ModifierMaterializer`: the same as [ui.ModifierMaterializer]. */
typealias ModifierMaterializer = ui.ModifierMaterializer
