package app.theme

/** Bridge for the readable name `app.theme.AppText`: the same as [material.AppText]. */
typealias AppText = material.AppText
