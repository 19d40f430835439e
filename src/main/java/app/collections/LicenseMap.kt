package app.collections

import com.mikepenz.aboutlibraries.entity.License

/** Bridge for the readable name of AboutLibraries' licences by id (its [License] entities). */
typealias LicenseMap = Map<String, License>
