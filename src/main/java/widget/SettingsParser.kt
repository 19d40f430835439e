package widget

import app.display.DisplayStation
import kotlinx.serialization.json.JsonBuilder

// Mode 0 configures a Json builder; otherwise the leading number of the text is used as a sort key.
internal class SettingsParser(private val mode: Int) : (Any?) -> Any {
    override operator fun invoke(x: Any?): Any {
        if (mode == 0) {
            (x as JsonBuilder).ignoreUnknownKeys = true
            return Unit
        } else {
            val l = x as DisplayStation
            // Text without a leading number, including empty text, sorts last; "12 min" gives 12.
            return l.name.split(" ").firstOrNull()?.toIntOrNull() ?: Int.MAX_VALUE
        }
    }
}
