package app.route.ui

/**
 * Trailing mark of one row of the arrival notification sheet: "On" ([OnLabelContent]) when the
 * stored notification is for this trip and stop ([isChecked]) and is set [minutes] before arrival.
 */
class StationRowChip(val isChecked: Boolean, val minutes: Int, val etaValue: app.tasks.M0_2<Int?>) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        OnLabelContent(isChecked && etaValue.value == minutes).invoke(p1, p2)
}
