package app.route.ui

import app.settings.SettingsStore
import kotlinx.coroutines.launch

/**
 * The station menu's setting entry (kind 2): flips "show accessible stations only" in the store
 * and closes the menu.
 */
class ScopedSettingAction(
    val scope: d7.z_2,
    val settingsStore: SettingsStore,
    val settingState: app.tasks.M0_2<*>,
    val menuExpanded: app.tasks.W_2<Boolean>,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        menuExpanded.value = false
        val enabled = settingState.value as Boolean
        scope.launch { settingsStore.setBooleanSetting(!enabled) }
        return Unit
    }
}
