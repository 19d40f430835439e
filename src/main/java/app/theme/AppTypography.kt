package app.theme

/** Bridge for the readable name `app.theme.AppTypography`: the same as [material.AppTypography]. */
typealias AppTypography = material.AppTypography
