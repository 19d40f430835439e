package app.collections

import com.mikepenz.aboutlibraries.entity.License
import kotlinx.collections.immutable.ImmutableSet

/** Bridge for the readable name of AboutLibraries' licences (an immutable set of its [License] entities). */
typealias LicenseMap = ImmutableSet<License>
