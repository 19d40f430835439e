package app.textlayout

/** Bridge for the readable name `app.textlayout.TextAlignment`: the boxed TextAlign ([o1.k_2]). */
typealias TextAlignment = o1.k_2
