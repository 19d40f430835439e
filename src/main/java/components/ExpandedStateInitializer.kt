package components

import androidx.compose.runtime.mutableStateOf

/**
 * The initializer of a remembered expanded flag: a section starts collapsed. The kind number is the
 * merged initializer's case; the sections use kind 5.
 */
class ExpandedStateInitializer(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = mutableStateOf(false)
}
