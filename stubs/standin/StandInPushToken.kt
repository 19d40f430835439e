// Stands in for Google Play services' push registration, which cannot answer on these machines:
// it starts Firebase with made-up options (the app's own Firebase project settings are not part of
// the project) and keeps a device token in the messaging library's own token store, as a
// registration with Play services would, so FirebaseMessaging.getToken() hands the app that token.
package standin

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions

/** The push token a run and the tests give the app (see the README's stand-ins). */
object StandInPushToken {
    const val TOKEN = "stand-in-device-token"
    private const val SENDER_ID = "100000000001"

    /** Starts Firebase when nothing has and stores [TOKEN] for the app; returns it. */
    fun register(context: Context): String {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(
                context,
                FirebaseOptions.Builder().setApplicationId("1:$SENDER_ID:android:0000000000000001")
                    .setProjectId("stand-in").setApiKey("AIzaStandInKeyForTestsOnly0000000000000").setGcmSenderId(SENDER_ID).build(),
            )
        }
        val app = FirebaseApp.getInstance().applicationContext
        // The library's token store (package-private): subtype, sender, token and app version.
        val store = Class.forName("com.google.firebase.messaging.Store").getDeclaredConstructor(Context::class.java)
            .apply { isAccessible = true }.newInstance(app)
        @Suppress("DEPRECATION")
        val versionCode = app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString()
        store.javaClass.getDeclaredMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(store, "", SENDER_ID, TOKEN, versionCode)
        return TOKEN
    }
}
