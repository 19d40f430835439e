/*
 * Copies a slot, key, pending continuation, value and args into the owning StateHolder. If the
 * slot changed by identity or the key changed by equality while a cancel token is held, the
 * token's listener is removed, the token is cleared and scheduleUpdate runs.
 */
package app.state

import registry.RegistryEntry

class StateUpdateAction(
    val owner: StateHolder,
    val pending: AlertSendContinuation,
    val target: StateSlot,
    val key: String,
    val value: Any?,
    val args: Array<Any?>,
) : () -> Any? {
    override fun invoke(): Any? {
        var stackChanged = false
        if (owner.slot !== target) {
            owner.slot = target
            stackChanged = true
        }
        if (owner.target != key) {
            owner.target = key
            stackChanged = true
        }

        owner.pending = pending
        owner.value = value
        owner.args = args

        // When neither the slot nor the key changed, the existing registration stays and no update
        // is scheduled.
        val token = owner.cancel
        if (token != null) {
            if (stackChanged) {
                (token as RegistryEntry).removeListener()
                owner.cancel = null
                owner.scheduleUpdate()
            }
        }
        return Unit
    }
}
