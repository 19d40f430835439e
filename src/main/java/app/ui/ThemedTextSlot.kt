/*
 * Draws a text slot in one of three styles chosen by kind. BODY uses the body style, TITLE uses
 * the shape set's text style or else the title style, and LABEL, like any other kind, uses the
 * label style. All of them use the colors' textColor and skip drawing when the dirty check below
 * passes.
 */
package app.ui

import androidx.compose.foundation.layout.a_2
import app.functions.TextSlotFunction
import app.model3.ActionHandler
import app.model3.AppShapeSet
import app.runtime.UiComposer
import app.theme.AppText
import app.theme.AppTypography

public class ThemedTextSlot(@JvmField public val kind: Int) : TextSlotFunction {

    public override fun render(
      scope: a_2,
      text: String,
      shapesArg: Any?,
      colorsArg: Any?,
      typographyArg: Any?,
      composerArg: Any?,
      changed: Int?
   ): Any? {
      val shapes = shapesArg as AppShapeSet?
      val colors = colorsArg as ActionHandler
      val typography = typographyArg as AppTypography
      val composer = composerArg as UiComposer
      val intValue = changed!!
      // marks which arguments changed since the last composition
      var dirty = if (intValue and 0x30 == 0) (if (composer.changed(text)) 32 else 16) or intValue else intValue
      if (intValue and 0x180 == 0) {
         dirty = dirty or (if (composer.changed(shapes)) 256 else 128)
      }
      if (intValue and 0xc00 == 0) {
         dirty = dirty or (if (composer.changed(colors)) 2048 else 1024)
      }
      if (intValue and 0x6000 == 0) {
         dirty = dirty or (if (composer.changed(typography)) 16384 else 8192)
      }
      // The result must be 0x12490. That needs bit 0 clear and the unchanged bit of the text,
      // shapes, colors and typography fields set. It also needs bit 16, which no step above adds,
      // so it can only come from changed.
      if (0x12491 and dirty == 74896 && composer.isSkipping()) {
         composer.skipToGroupEnd()
      } else {
         when (kind) {
            // dirty shr 3 and 0xe moves the text field into the slot passed on, so a text field of
            // 32 becomes 4 and one of 16 becomes 2.
            0 -> AppText.text(text, null, colors.textColor, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, typography.bodyStyle, composer, dirty shr 3 and 0xe, 0, 55290)
            // shapes!! throws when the shape set is null in the TITLE case.
            1 -> AppText.text(text, null, colors.textColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, shapes!!.textStyle ?: typography.titleStyle, composer, dirty shr 3 and 0xe, 0, 55290)
            else -> AppText.text(text, null, colors.textColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, typography.labelStyle, composer, dirty shr 3 and 0xe, 0, 55290)
         }
      }
      return Unit
    }

   companion object {
      @JvmField
      public val BODY: ThemedTextSlot = ThemedTextSlot(0)

      @JvmField
      public val TITLE: ThemedTextSlot = ThemedTextSlot(1)

      @JvmField
      public val LABEL: ThemedTextSlot = ThemedTextSlot(2)
   }
}
