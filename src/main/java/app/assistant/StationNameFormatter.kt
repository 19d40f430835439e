/*
 * Normalizes station and train names. expandAbbreviations rewrites a station name token by token
 * into spelled-out words. toSearchKey builds on it to make a lowercase letters-and-digits key, and
 * formatTrainName turns a line id into a readable train name. The object holds only fixed tables
 * and patterns, so calls share no mutable state.
 */
package app.assistant

import java.util.Locale

object StationNameFormatter {

  private val ABBREVIATIONS = mapOf(
      "av" to "Avenue",
      "avs" to "Avenues",
      "st" to "Street",
      "sts" to "Streets",
      "blvd" to "Boulevard",
      "pkwy" to "Parkway",
      "sq" to "Square",
      "rd" to "Road",
      "pl" to "Place",
      "hts" to "Heights",
      "ctr" to "Center",
      "hwy" to "Highway",
      "jct" to "Junction",
      "bway" to "Broadway",
      "mt" to "Mount",
      "ft" to "Fort",
      "ln" to "Lane",
      "pk" to "Park",
      "tpke" to "Turnpike",
      "dr" to "Drive",
      "ext" to "Extension",
  )

  private val STREET_SUFFIXES = setOf("av", "avs", "st", "sts", "rd", "pl", "dr")
  private val WORD_PATTERN = "[A-Za-z0-9]+".toRegex()
  private val ORDINAL_PATTERN = "(\\d+)(st|nd|rd|th)\\b".toRegex()
  private val AND_PATTERN = "\\band\\b".toRegex()
  val FILLER_WORDS_PATTERN = "\\b(the|trains?|lines?)\\b".toRegex()
  val EXPRESS_PATTERN = "\\s*express\\b".toRegex()

  /**
   * Walks each alphanumeric run in order, copying the separators between runs unchanged through
   * cursor and swapping each run for its replacement; for example, "W 4 St" becomes "West 4th
   * Street".
   */
  fun expandAbbreviations(name: String): String {
    val words = WORD_PATTERN.findAll(name).toList()
    val result = StringBuilder()
    var cursor = 0
    for ((i, word) in words.withIndex()) {
      result.append(name, cursor, word.range.first)
      val next = words.getOrNull(i + 1)?.value?.lowercase(Locale.ROOT)
      val w = word.value
      val isFirst = i == 0
      val lw = w.lowercase(Locale.ROOT)
      val num = w.toIntOrNull()
      val replacement = when {
        num != null && next != null && next in STREET_SUFFIXES -> {
          val mod100 = num % 100
          // The 11..13 check comes first so that 12 gets "th" and not "nd": 12 becomes 12th, 22
          // becomes 22nd, and 111 becomes 111th.
          val s = when {
            mod100 in 11..13 -> "th"
            num % 10 == 1 -> "st"
            num % 10 == 2 -> "nd"
            num % 10 == 3 -> "rd"
            else -> "th"
          }
          "$num$s"
        }
        // Only a leading "st" becomes Saint, as in "St George" to "Saint George"; anywhere else it
        // falls through to Street.
        isFirst && lw == "st" -> "Saint"
        lw == "w" && next != null && next.toIntOrNull() != null -> "West"
        lw == "e" && next != null && next.toIntOrNull() != null -> "East"
        else -> ABBREVIATIONS[lw] ?: w
      }
      result.append(replacement)
      cursor = word.range.last + 1
    }
    result.append(name.substring(cursor))
    // These swaps run after expansion, so they also act on separators that the loop copied
    // verbatim.
    return result.toString().replace(" - ", ", ").replace("/", " and ")
  }

  fun toSearchKey(text: String): String {
    val expanded = expandAbbreviations(text)
    val lower = expanded.lowercase(Locale.ROOT)
    // Example: "W 4 St / Washington Sq" expands to "West 4th Street  and  Washington Square", the
    // ordinal shrinks to "4", the word "and" is dropped, and the filter leaves
    // "west4streetwashingtonsquare".
    val noSuffix = ORDINAL_PATTERN.replace(lower) { it.groupValues[1] }
    val noAnd = AND_PATTERN.replace(noSuffix, "")
    val sb = StringBuilder()
    for (c in noAnd) {
      if (c.isLetterOrDigit()) sb.append(c)
    }
    return sb.toString()
  }

  fun formatTrainName(name: String, explicitName: String?): String {
    if (explicitName != null) return explicitName
    return when {
      name == "SIR" -> "Staten Island Railway"
      // Only two-character names ending in X count as express: "6X" gives "6 express train", while
      // "A" gives "A train".
      name.length == 2 && name.endsWith("X") ->
        name.take(name.length - 1) + " express train"
      else -> "$name train"
    }
  }
}
