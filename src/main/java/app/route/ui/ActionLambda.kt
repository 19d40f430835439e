/*
 * Runs one of three click actions picked by kind, and casts the five constructor values to the
 * types that branch expects. Kind 0 enables the launcher alias that matches the chosen AppIcon and
 * dark mode, then passes the follow-up work to the coroutine scope. Kind 1 opens a share chooser
 * for a trip and closes a menu. Any other kind passes three strings to a callback and closes a
 * holder. If kind and values don't match, the first cast throws ClassCastException.
 */
package app.route.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.display.DetailedDisplayTrip
import app.display.DisplayRoute

/**
 * What each field means depends on kind, so read the casts in each branch before reusing one.
 */
class ActionLambda(
    val receiver: Any?,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val state: Any?,
    val kind: Int,
) : M6.a_2<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val context = receiver as Context
                val icon = primary as AppIcon
                val scope = secondary as d7.z_2
                val darkModeState = tertiary as h0.b0
                val sheetState = state as e0.v2_2
                // isDark is true only when the holder's intValue is 0; any other value selects a
                // Light alias.
                val isDark = darkModeState.intValue == 0
                val packageManager = context.packageManager
                val mainActivity = "${context.packageName}.MainActivity"
                val defaultIcon = AppIcon.DEFAULT
                // Only the default icon in dark mode maps to the bare MainActivity; for example,
                // the default icon in light mode maps to MainActivity plus its suffix plus
                // "Light".
                val target = if (icon == defaultIcon && isDark) {
                    mainActivity
                } else {
                    "$mainActivity${icon.componentSuffix}${if (isDark) "Dark" else "Light"}"
                }
                // Reset every launcher alias, then enable the chosen one
                for (appIcon in AppIcon.entries) {
                    // The default icon has no Dark alias here because MainActivity itself serves
                    // as its dark entry.
                    if (appIcon == defaultIcon) {
                        val lightAlias = "$mainActivity${appIcon.componentSuffix}Light"
                        // The state values are PackageManager constants: 0 returns the alias to
                        // its manifest default, 2 disables MainActivity, and flag 1 keeps the app
                        // process from being killed.
                        packageManager.setComponentEnabledSetting(ComponentName(context, lightAlias), 0, 1)
                        packageManager.setComponentEnabledSetting(ComponentName(context, mainActivity), 2, 1)
                    } else {
                        val lightAlias = "$mainActivity${appIcon.componentSuffix}Light"
                        packageManager.setComponentEnabledSetting(ComponentName(context, lightAlias), 0, 1)
                        val darkAlias = "$mainActivity${appIcon.componentSuffix}Dark"
                        packageManager.setComponentEnabledSetting(ComponentName(context, darkAlias), 0, 1)
                    }
                }
                // This must run after the reset loop, because the loop has just disabled
                // MainActivity and put every alias back to default, including the target.
                packageManager.setComponentEnabledSetting(ComponentName(context, target), 1, 1)
                // The scope, sheet state, chosen icon and dark mode holder are handed on through
                // h0.o0_2 to d7.B_2.w.
                d7.B_2.w(scope, null, null, h0.o0_2(sheetState, icon, darkModeState, null, 16), 3)
                // Kind 0 returns here; the other kinds fall through to the shared return below.
                return z6.A_2.a
            }

            1 -> {
                val context = receiver as Context
                val shareText = primary as String
                val route = secondary as DisplayRoute
                val trip = tertiary as DetailedDisplayTrip
                @Suppress("UNCHECKED_CAST")
                val menuState = state as app.tasks.W_2<Boolean>
                val intent = Intent()
                intent.action = "android.intent.action.SEND"
                intent.putExtra("android.intent.extra.TEXT", shareText)
                val routeName = route.name
                val description = route.alternateName
                // A null alternateName drops the " - description" part. For example, route A to
                // destination D, trip 7 ends in "- A Train to D - Trip 7".
                val suffix = if (description != null) " - $description" else ""
                val destination = trip.destinationName
                val tripId = trip.id
                intent.putExtra(
                    "android.intent.extra.TITLE",
                    "Subway Now - $routeName$suffix Train to $destination - Trip $tripId"
                )
                intent.type = "text/plain"
                // The chooser has no title. The menu flag is cleared only after startActivity
                // returns, so if the call throws, it stays true.
                context.startActivity(Intent.createChooser(intent, null))
                menuState.value = false
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val callback = receiver as M6.g_2<Any?, Any?, Any?, Any?>
                val firstValue = primary as String
                val secondValue = secondary as String
                val thirdValue = tertiary as String
                @Suppress("UNCHECKED_CAST")
                val openState = state as app.tasks.W_2<Boolean>
                // The callback runs before the holder is cleared, so it still sees openState as
                // true.
                callback.invoke(firstValue, secondValue, thirdValue)
                openState.value = false
            }
        }
        return z6.A_2.a
    }
}
