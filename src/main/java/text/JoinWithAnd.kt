package text

/**
 * Joins labels as a sentence: "a", "a and b", "a, b, and c"; an empty list gives "".
 */
fun List<String>.joinWithAnd(): String = when (size) {
    0 -> ""
    1 -> this[0]
    2 -> joinToString(" and ")
    else -> dropLast(1).joinToString(", ") + ", and " + last()
}
