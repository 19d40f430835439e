/*
 * Maps a VIEW intent's URI to a ServiceMode. A subwaynow URI contributes its host plus its path
 * segments. An http or https URI contributes only its path, and only for hosts in
 * ServiceMode.knownHosts. The last segment picks the mode.
 */
package app.transit2

import android.content.Intent

object DeepLinkParser {
    /**
     * Checks if the intent represents a valid deep link.
     * Returns the target ServiceMode if it is a valid known deep link, otherwise null.
     */
    @JvmStatic
    fun parseDeepLink(intent: Intent?): ServiceMode? {
        if (intent == null) return null

        if (intent.action != Intent.ACTION_VIEW) return null
        
        val flags = intent.flags
        // Ignore intents relaunched from history
        if ((flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) return null
        
        val uri = intent.data ?: return null
        
        val segments: List<String?> = when (uri.scheme) {
            "subwaynow" -> {
                var host: String? = uri.host
                if (host != null && host.length <= 0) host = null
                var list: List<String?> = if (host != null)
                    listOf(host)
                else
                    emptyList()
                val p = uri.pathSegments
                list + p
            }
            "http", "https" -> {
                val host = uri.host
                if (!ServiceMode.knownHosts.contains(host)) {
                    return null
                }
                uri.pathSegments
            }
            else -> return null
        }

        val lastItem = segments.lastOrNull()
        return when {
            "subscribe" == lastItem -> ServiceMode.SUBSCRIPTION
            "whats-new" == lastItem -> ServiceMode.WHATS_NEW
            else -> null
        }
    }
}
