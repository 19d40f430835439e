/*
 * Turns a route's delays, service changes, irregularities and alerts into titled text sections,
 * rewriting bracketed route tags into angle-bracket form. appendMaybeBold builds spanned text,
 * which buildStaticLayout wraps and ellipsizes.
 */
package widget

import android.graphics.Typeface
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.StyleSpan
import app.model3.ServiceDirection as ChangeDirection
import app.model3.Direction
import app.model3.MtaAlert
import app.model3.Route

object WidgetNoticeBuilder {

  // Matches a route tag of one to three letters or digits, such as <A> or <GS>
  val TAG_PATTERN = Regex("<([A-Z0-9][A-Z0-9]?[A-Z0-9]?)>")

  /**
   * Sections come in fixed order and any category with no texts is left out, so an empty route and
   * no alerts give an empty list.
   */
  fun buildSections(route: Route, alerts: List<MtaAlert>): List<WidgetNoticeSection> {
    val sections = mutableListOf<WidgetNoticeSection>()

    val directions = listOf(Direction.NORTH, Direction.SOUTH)
    val delayTexts = mutableListOf<String>()
    for (direction in directions) {
      // Each direction adds at most one delay text, and a missing delay or null description is
      // skipped.
      route.delays[direction]?.description?.let { delayTexts.add(it) }
    }
    if (delayTexts.isNotEmpty()) {
      sections.add(WidgetNoticeSection("Delays", delayTexts.map { escapeTags(it) }))
    }

    val changeDescriptions = mutableListOf<String>()
    // Changes for BOTH directions are listed before northbound and southbound ones.
    val changeDirections = listOf(ChangeDirection.BOTH, ChangeDirection.NORTH, ChangeDirection.SOUTH)
    for (direction in changeDirections) {
      val changes = route.serviceChanges[direction] ?: emptyList()
      val descriptions = changes.map { it.description }
      changeDescriptions.addAll(descriptions)
    }
    if (changeDescriptions.isNotEmpty()) {
      sections.add(WidgetNoticeSection("Service Changes", changeDescriptions.map { escapeTags(it) }))
    }

    val irregularityDirections = listOf(
      Direction.NORTH,
      Direction.SOUTH,
    )
    val irregularities = mutableListOf<String>()
    for (direction in irregularityDirections) {
      val list = route.serviceIrregularities[direction] ?: emptyList()
      val descriptions = list.map { it.description }
      irregularities.addAll(descriptions)
    }
    if (irregularities.isNotEmpty()) {
      sections.add(WidgetNoticeSection("Service Irregularities", irregularities.map { escapeTags(it) }))
    }

    // Alerts typed No Scheduled Service are dropped, and the rest keep only their headers, sorted
    // in descending string order.
    val alertTexts = alerts
      .filter { it.type != "No Scheduled Service" }
      .sortedWith(compareByDescending { it.header })
      .map { escapeTags(it.header) }

    if (alertTexts.isNotEmpty()) {
      sections.add(WidgetNoticeSection("MTA Alerts", alertTexts))
    }

    return sections
  }

  // Turns [X] into <X>, then maps <S> to <GS> and <SIR> to <SI>
  fun escapeTags(text: String): String {
    // Brackets are converted first so that [S] also ends up as <GS>.
    return text
      .replace("[", "<")
      .replace("]", ">")
      .replace("<S>", "<GS>")
      .replace("<SIR>", "<SI>")
  }

  fun appendMaybeBold(
    builder: SpannableStringBuilder,
    text: String,
    bold: Boolean
  ) {
    // Empty text returns early, so no zero-length bold span is created.
    if (text.length == 0) return
    val start = builder.length
    builder.append(text)
    if (bold) {
      // EXCLUSIVE_EXCLUSIVE keeps the bold span from spreading onto text appended later.
      builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
  }

  fun buildStaticLayout(
    builder: SpannableStringBuilder,
    paint: TextPaint,
    width: Int,
    maxLines: Int
  ): StaticLayout {
    return StaticLayout.Builder
      .obtain(builder, 0, builder.length, paint, width)
      .setAlignment(Layout.Alignment.ALIGN_NORMAL)
      .setLineSpacing(0f, 1.15f)
      .setMaxLines(maxLines)
      .setEllipsize(TextUtils.TruncateAt.END)
      .build()
  }

}
