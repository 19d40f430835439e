/*
 * Wraps a single timestamp value in an immutable data class.
 */
package app.billing

import o7.p_2

data class Success(
    val timestamp: p_2
)
