/*
 * Holds the icon, title and subtitle of one feature in WhatsNew's list.
 */
package app.settings

import graphics.IconImage

data class WhatsNewFeature(
    val icon: IconImage,
    val title: String,
    val subtitle: String
)
