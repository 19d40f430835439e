package app.collections

import com.mikepenz.aboutlibraries.entity.Library

/** Bridge for the readable name of AboutLibraries' list of libraries (a list of its [Library] entities). */
typealias LibraryList = List<Library>
