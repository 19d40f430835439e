package app.billing

import app.display.DisplayStation
import app.format.SelectorLambda
import com.google.android.gms.internal.measurement.v1_2
import java.util.Locale

internal suspend fun searchPlans(
    text: String,
    purchasablePlans: List<DisplayStation>
): List<DisplayStation> {
    V6.k_2.b0(text)
    val loweredText = text.lowercase(Locale.ROOT)
    val queryBuilder = StringBuilder()
    // The query and every name are lowercased and reduced to letters and digits, so "St. Paul" and
    // "st paul" both become "stpaul".
    for (c in loweredText) {
        if (Character.isLetterOrDigit(c)) {
            queryBuilder.append(c)
        }
    }
    val normalizedSplit = queryBuilder.toString()
    val matched = ArrayList<DisplayStation>()
    for (purchasablePlan in purchasablePlans) {
        val loweredName = purchasablePlan.displayName.lowercase(Locale.ROOT)
        val nameBuilder = StringBuilder()
        for (c in loweredName) {
            if (Character.isLetterOrDigit(c)) {
                nameBuilder.append(c)
            }
        }
        if (V6.k_2.R(nameBuilder.toString(), normalizedSplit, false)) {
            matched.add(purchasablePlan)
        }
    }
    // Matches are ordered by the comparators in the order given, with display name as the final
    // tiebreak: names that start with the query first, then by the number a name starts with. The
    // display name is SwitchLambda's kind 0, whose merged class does not build yet.
    return A6.q_2.A0(matched, v1_2.i(TextMatchPredicate(normalizedSplit), SelectorLambda(1), { station: DisplayStation -> station.displayName }))
}
