package Z5

/**
 * Bridge for the renamed AboutLibraries `LibraryShapes` (the row chips' shape of AboutLibraries
 * 12.2, which needs Compose 1.8; the served 12.0.1, the newest on the BOM's Compose, has no such
 * type). The holders that carry it only pass it on.
 */
class d
