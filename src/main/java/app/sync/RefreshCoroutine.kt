/*
 * Pointer-input helpers for Compose gesture scopes. trackPointer follows one pointer's id and
 * position on an AlertCancelContinuation until every pointer lifts. awaitTap calls a callback
 * after one completed press and release.
 */
package app.sync

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId

/**
 * This waits for a down even if it is already consumed, then updates pointerId and pointerPosition
 * on every Main-pass event until no pointer is pressed.
 */
internal suspend fun AlertCancelContinuation.trackPointer(scope: AwaitPointerEventScope) {
    val down = scope.awaitFirstDown(requireUnconsumed = false)
    pointerId = down.id
    pointerPosition = down.position
    do {
        val pressed = scope.awaitPointerEvent(PointerEventPass.Main).changes.filter { it.pressed }
        // Keep following the same pointer; otherwise switch to any pointer still down.
        val tracked = pressed.firstOrNull { it.id == pointerId } ?: pressed.firstOrNull()
        if (tracked != null) {
            pointerId = tracked.id
            pointerPosition = tracked.position
        }
    } while (pressed.isNotEmpty())
    // This runs only after an event with no pressed pointers.
    pointerId = PointerId(-1L)
}

/**
 * On the Initial pass, this sees events before child handlers. waitForUpOrCancellation returns
 * null when the gesture is cancelled, so onTap fires only on a real release.
 */
internal suspend fun awaitTap(scope: AwaitPointerEventScope, onTap: () -> Unit) {
    scope.awaitFirstDown(pass = PointerEventPass.Initial)
    val up = scope.waitForUpOrCancellation(PointerEventPass.Initial)
    if (up != null) {
        onTap()
    }
}
