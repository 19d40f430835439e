/*
 * On creation it starts billing, refreshes transit data, asks for notification permission, sets up
 * notifications, passes subscription state to MapEventTask and shows MainScreen. Each resume
 * refreshes purchases, queues an immediate widget refresh and calls LifecycleHooks. On destroy it
 * cancels PurchaseFetcher's scope and stops its client. Both purchaseFetcher and transitViewModel
 * are lazy, so each is first created when onCreate first uses it.
 */
package io.goodservice.theweekendest

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import app.billing.TransitViewModel
import app.lifecycle.LifecycleHooks
import app.map.state.MapEventTask
import app.transit2.PurchaseFetcher
import app.watch.trip.NotificationSetup
import io.goodservice.theweekendest.widget.WidgetUpdateWorker
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {

    val purchaseFetcher: PurchaseFetcher by lazy { PurchaseFetcher(this) }
    /**
     * Kept as a field because result launchers must be registered before the activity starts; the
     * permission result is ignored.
     */
    val resultLauncher = registerForActivityResult(
        contract = ActivityResultContracts.RequestPermission()) { _ -> }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The splash screen stays up while the view model reports that it is loading.
        installSplashScreen().setKeepOnScreenCondition { transitViewModel.isLoading.value }
        // Purchases refresh once the billing client finishes starting; refresh is also called
        // directly below and on every resume.
        purchaseFetcher.client.start { purchaseFetcher.refresh() }
        lifecycleScope.launch { transitViewModel.refreshIfStale() }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Notification permission only exists as a runtime permission from API 33
            lifecycleScope.launch { resultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) }
        }
        lifecycleScope.launch { purchaseFetcher.refresh() }
        // The watch gets the phone's state from here on, the paid flag included (MapEventTask kind 5).
        NotificationSetup.onLaunch(this)
        NotificationSetup.initialize(this)
        // Collection runs until lifecycleScope is cancelled when the activity is destroyed.
        lifecycleScope.launch { purchaseFetcher.isSubscribed().collect(MapEventTask(5, this@MainActivity)) }
        setContent { MainScreen(transitViewModel, purchaseFetcher) }
    }

    override fun onDestroy() {
        purchaseFetcher.let {
            it.scope.cancel()
            it.client.stop()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        purchaseFetcher.refresh()
        // REPLACE keeps at most one pending widget-refresh-now job, however often the activity
        // resumes.
        WorkManager.getInstance(this).enqueueUniqueWork(
            "widget-refresh-now",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<WidgetUpdateWorker>().apply {
                // If the expedited quota is used up, the work still runs as ordinary work rather
                // than being dropped.
                setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            }.build()
        )
        LifecycleHooks.onActivityResume(this)
    }

    val transitViewModel by viewModels<TransitViewModel> { TransitViewModel.Factory }

    companion object {
        val defaultMode = 0
    }
}
