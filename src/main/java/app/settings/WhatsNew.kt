package app.settings

/**
 * The generated equals compares only the three constructor properties, which is consistent with
 * this hashCode.
 */
data class WhatsNew(
    val version: String,
    val features: List<WhatsNewFeature>,
    val showsSubscriptionLink: Boolean
) {
    // The title is fixed, so it only takes part in hashCode and toString
    override fun hashCode(): Int {
        var result = version.hashCode()
        result = result * 31 + "What's new in Subway Now".hashCode()
        result = result * 31 + features.hashCode()
        return result * 31 + showsSubscriptionLink.hashCode()
    }

    override fun toString(): String =
        "WhatsNew(version=$version, title=What's new in Subway Now, features=$features, showsSubscriptionLink=$showsSubscriptionLink)"
}
