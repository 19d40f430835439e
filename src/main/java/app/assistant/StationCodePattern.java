/*
 * Matches one to three uppercase letters or digits inside angle brackets, captured as group 1.
 */
package app.assistant;

import kotlin.text.Regex;

public final class StationCodePattern {
    public static final Regex STATION_CODE_PATTERN = new Regex("<([A-Z0-9][A-Z0-9]?[A-Z0-9]?)>");
}
