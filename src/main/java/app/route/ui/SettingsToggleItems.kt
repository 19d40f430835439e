/*
 * Renders one settings row per kind. Kinds 0, 1, 4 to 8 and any other kind read a Boolean from
 * valueState and show it with ShowDialogContent. Kinds 2, 3, 9 and 10 read an enum value and pass
 * it, with its KClass, to ShowSubscriptionList. Every branch remembers a bound reference to a
 * SettingsStore save method, rebuilt only when the repository changes, and hands that reference to
 * the row as its suspend callback. Between the branches only the label, the value type, the save
 * method and a few trailing arguments differ; the modifier is shared by all of them.
 */
package app.route.ui

import androidx.compose.runtime.Composer
import app.components.ShowDialogContent
import app.components.ShowSubscriptionList
import app.settings.AlertMode
import app.settings.ReminderAnchor
import app.settings.ReminderTimeBasis
import app.settings.SettingsStore
import app.settings.ThemeMode

/**
 * Settings list items; [kind] selects which setting row is shown.
 */
class SettingsToggleItems(
    @JvmField val repository: SettingsStore,
    @JvmField val modifier: d7.z_2,
    @JvmField val valueState: app.tasks.M0_2<*>,
    @JvmField val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The composer and the changed mask are unpacked once before the kind dispatch; every branch
     * then falls through to the single Unit return.
     */
    override fun invoke(itemScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val c = composerArg as h0.o
        val composer = c.real
        val changed = (changedArg as Number).toInt()
        when (kind) {
            // The mask 0x11 keeps bits 0 and 4. The test is true only when bit 4 is set and bit 0
            // is clear, e.g. changed = 0x10 gives 16, and with a skipping composer the row is not
            // recomposed.
            0 -> if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // This cast throws if valueState holds anything but a Boolean, including null, so
                // the caller must pair kind 0 with a Boolean state.
                val state = valueState.value as Boolean
                // Every branch uses group key 5004770; the slots do not clash because a given
                // instance's kind fixes which single branch runs.
                composer.startReplaceGroup(5004770)
                val repositoryChanged = composer.changed(repository)
                var preview = composer.rememberedValue()
                if (repositoryChanged || preview === Composer.Empty) {
                    // The bound reference captures this repository. If composer.changed reports a
                    // different repository, the reference is rebuilt; otherwise the stored one is
                    // returned, so the row keeps a stable callback.
                    preview = repository::saveShowRouteStatusButton
                    composer.updateRememberedValue(preview)
                }
                composer.endReplaceGroup()
                // The label, the Boolean value and the saver go in first; the fifth argument is
                // null and the trailing Ints are 6 and 16.
                ShowDialogContent("Show Line Statuses button", state, preview as suspend (Boolean) -> Unit, modifier, null, c, 6, 16)
            }
            1 -> if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val state = valueState.value as Boolean
                composer.startReplaceGroup(5004770)
                val repositoryChanged = composer.changed(repository)
                var preview = composer.rememberedValue()
                if (repositoryChanged || preview === Composer.Empty) {
                    // Kind 1 saves through setBooleanSetting instead of a dedicated save method,
                    // with the same remember-on-repository-change rule.
                    preview = repository::setBooleanSetting
                    composer.updateRememberedValue(preview)
                }
                composer.endReplaceGroup()
                // Kind 1 is the only Boolean row that fills the fifth argument, with the result of
                // t1_2.x(); it also passes 0 instead of 16 as the last Int.
                val preview2 = com.google.android.gms.internal.measurement.t1_2.x()
                ShowDialogContent("Show accessible stations only", state, preview as suspend (Boolean) -> Unit, modifier, preview2, c, 6, 0)
            }
            2 -> if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val state = valueState.value as AlertMode
                // Enum rows pass the KClass next to the current value, so ShowSubscriptionList
                // receives the enum type along with the selection.
                val stateClass = AlertMode::class
                composer.startReplaceGroup(5004770)
                val repositoryChanged = composer.changed(repository)
                var preview = composer.rememberedValue()
                if (repositoryChanged || preview === Composer.Empty) {
                    // The saver takes an AlertMode, which matches the cast value, so the list's
                    // selection and the saved value have the same type.
                    preview = repository::saveShowMtaAlerts
                    composer.updateRememberedValue(preview)
                }
                composer.endReplaceGroup()
                // Enum rows use ShowSubscriptionList with a single trailing 6, not the 6 and 16
                // pair of the Boolean rows.
                ShowSubscriptionList("Show MTA Alerts", state, stateClass, preview as suspend (AlertMode) -> Unit, modifier, c, 6)
            }
            3 -> if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The cast requires a ReminderTimeBasis; any other value in valueState, including
                // null, throws here before any group starts.
                val state = valueState.value as ReminderTimeBasis
                val stateClass = ReminderTimeBasis::class
                composer.startReplaceGroup(5004770)
                val repositoryChanged = composer.changed(repository)
                var preview = composer.rememberedValue()
                if (repositoryChanged || preview === Composer.Empty) {
                    // The time-format row saves through saveEtaTimeFormat, and the callback is
                    // typed to take a ReminderTimeBasis.
                    preview = repository::saveEtaTimeFormat
                    composer.updateRememberedValue(preview)
                }
                composer.endReplaceGroup()
                ShowSubscriptionList("Time format", state, stateClass, preview as suspend (ReminderTimeBasis) -> Unit, modifier, c, 6)
            }
            4 -> if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val state = valueState.value as Boolean
                composer.startReplaceGroup(5004770)
                val repositoryChanged = composer.changed(repository)
                var preview = composer.rememberedValue()
                if (repositoryChanged || preview === Composer.Empty) {
                    // Kinds 4 to 8 differ from kind 0 only in the label and the save method; the
                    // skip test, the remember group and the trailing 6 and 16 are the same.
                    preview = repository::saveUseManhattanTilt
                    composer.updateRememberedValue(preview)
                }
                composer.endReplaceGroup()
                ShowDialogContent("Align to Manhattan street grid", state, preview as suspend (Boolean) -> Unit, modifier, null, c, 6, 16)
            }
            5 -> if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val state = valueState.value as Boolean
                composer.startReplaceGroup(5004770)
                val repositoryChanged = composer.changed(repository)
                var preview = composer.rememberedValue()
                if (repositoryChanged || preview === Composer.Empty) {
                    preview = repository::saveShowMapDisplayOptions
                    composer.updateRememberedValue(preview)
                }
                composer.endReplaceGroup()
                ShowDialogContent("Show display option buttons", state, preview as suspend (Boolean) -> Unit, modifier, null, c, 6, 16)
            }
            6 -> if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val state = valueState.value as Boolean
                composer.startReplaceGroup(5004770)
                val repositoryChanged = composer.changed(repository)
                var preview = composer.rememberedValue()
                if (repositoryChanged || preview === Composer.Empty) {
                    preview = repository::saveShowTrainPositions
                    composer.updateRememberedValue(preview)
                }
                composer.endReplaceGroup()
                ShowDialogContent("Show train locations", state, preview as suspend (Boolean) -> Unit, modifier, null, c, 6, 16)
            }
            7 -> if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val state = valueState.value as Boolean
                composer.startReplaceGroup(5004770)
                val repositoryChanged = composer.changed(repository)
                var preview = composer.rememberedValue()
                if (repositoryChanged || preview === Composer.Empty) {
                    preview = repository::saveUseHapticFeedback
                    composer.updateRememberedValue(preview)
                }
                composer.endReplaceGroup()
                ShowDialogContent("Haptic feedback on update", state, preview as suspend (Boolean) -> Unit, modifier, null, c, 6, 16)
            }
            8 -> if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val state = valueState.value as Boolean
                composer.startReplaceGroup(5004770)
                val repositoryChanged = composer.changed(repository)
                var preview = composer.rememberedValue()
                if (repositoryChanged || preview === Composer.Empty) {
                    preview = repository::saveEnableVintageColors
                    composer.updateRememberedValue(preview)
                }
                composer.endReplaceGroup()
                ShowDialogContent("Vintage colors", state, preview as suspend (Boolean) -> Unit, modifier, null, c, 6, 16)
            }
            9 -> if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Appearance reads a ThemeMode, and its saver saveAppearance takes the same type.
                val state = valueState.value as ThemeMode
                val stateClass = ThemeMode::class
                composer.startReplaceGroup(5004770)
                val repositoryChanged = composer.changed(repository)
                var preview = composer.rememberedValue()
                if (repositoryChanged || preview === Composer.Empty) {
                    preview = repository::saveAppearance
                    composer.updateRememberedValue(preview)
                }
                composer.endReplaceGroup()
                ShowSubscriptionList("Appearance", state, stateClass, preview as suspend (ThemeMode) -> Unit, modifier, c, 6)
            }
            10 -> if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Kind 10 reads a ReminderAnchor, but its saver is saveTrainTimeSorting under the
                // label for train-time order; the enum type and the saver's parameter type match.
                val state = valueState.value as ReminderAnchor
                val stateClass = ReminderAnchor::class
                composer.startReplaceGroup(5004770)
                val repositoryChanged = composer.changed(repository)
                var preview = composer.rememberedValue()
                if (repositoryChanged || preview === Composer.Empty) {
                    preview = repository::saveTrainTimeSorting
                    composer.updateRememberedValue(preview)
                }
                composer.endReplaceGroup()
                ShowSubscriptionList("Order train times by", state, stateClass, preview as suspend (ReminderAnchor) -> Unit, modifier, c, 6)
            }
            else -> if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val state = valueState.value as Boolean
                composer.startReplaceGroup(5004770)
                val repositoryChanged = composer.changed(repository)
                var preview = composer.rememberedValue()
                if (repositoryChanged || preview === Composer.Empty) {
                    // As in the other Boolean rows, the saver is rebuilt only when the repository
                    // changes.
                    preview = repository::saveIncreaseSmallTextSize
                    composer.updateRememberedValue(preview)
                }
                composer.endReplaceGroup()
                ShowDialogContent("Increase small text size", state, preview as suspend (Boolean) -> Unit, modifier, null, c, 6, 16)
            }
        }
        // Unit is returned for every kind, including when the row was skipped.
        return Unit
    }
}
