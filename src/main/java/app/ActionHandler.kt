package app

import com.mikepenz.aboutlibraries.entity.Library

/** Bridge for the readable name of AboutLibraries' library click handler. */
typealias ActionHandler = (Library) -> Unit
