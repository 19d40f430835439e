package app.collections

import com.mikepenz.aboutlibraries.entity.Library
import kotlinx.collections.immutable.ImmutableList

/** Bridge for the readable name of AboutLibraries' list of libraries (an immutable list of its [Library] entities). */
typealias LibraryList = ImmutableList<Library>
