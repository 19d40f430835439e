/*
 * Writes a value into the state it holds, with kind choosing how the argument is read. Kind 0
 * stores a library only when its first license has usable text and returns whether it did. Kind 1
 * packs a measured size into one Long. Kind 2 stores a Boolean and every other kind stores a
 * String.
 */
package app.ui.info

class StateUpdater(
    private val state: app.tasks.W_2<*>,
    private val kind: Int
) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                // Opens the library only when its first license has displayable text.
                val library = value as Y5.i
                val licenseText = (library.licenses.firstOrNull() as Y5.l_2?)?.licenseContent
                    ?.replace("\n", "<br />")
                // Newlines are replaced by "<br />" before this check, so a text made only of
                // newlines counts as non-blank and is accepted.
                return if (licenseText.isNullOrBlank()) {
                    false
                } else {
                    (state as app.tasks.W_2<Any?>).value = library
                    true
                }
            }
            1 -> {
                val offset = value as Q0.r_2
                // Packs the measured width and height into a single value.
                val width = offset.width.toFloat()
                val height = offset.height.toFloat()
                // The width's float bits fill the upper 32 bits and the height's fill the lower
                // 32, so width 1 and height 2 give 0x3F80000040000000. The mask stops a negative
                // height's sign extension from overwriting the width half.
                val packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                (state as app.tasks.W_2<Any?>).value = z0.e_2(packed)
                return Unit
            }
            2 -> {
                val open = value as Boolean
                (state as app.tasks.W_2<Boolean?>).value = open
                return Unit
            }
            else -> {
                val name = value as String
                (state as app.tasks.W_2<String?>).value = name
                return Unit
            }
        }
    }
}
