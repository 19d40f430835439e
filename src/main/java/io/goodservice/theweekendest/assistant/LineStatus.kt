package io.goodservice.theweekendest.assistant

/**
 * Every property, notices included, is required when $LineStatusFactory reads it back.
 */
internal data class LineStatus(
    /** Route ID of the line */
    val line: String,
    /** Display name for the line */
    val lineDisplayName: String,
    /** Current service status of the line */
    val status: String,
    /** Service notices for the line */
    val notices: List<String>,
    /** Detailed status info, including all notices. */
    val summary: String,
    /** Direct link to the line's status page */
    val url: String,
)
