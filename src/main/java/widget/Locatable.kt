package widget

/**
 * A location fix a widget can use, such as [Located].
 */
sealed interface Locatable
