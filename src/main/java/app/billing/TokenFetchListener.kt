/*
 * Handles an FCM registration token request in one of two modes, chosen by which constructor is
 * called. Mode 0 passes the token and a TripTrackerRepository to TripTrackerDeleteTask. Mode 1
 * passes the token and context to TokenSaveContinuation. Both modes launch in the view model's
 * scope and only log a warning on failure.
 */
package app.billing

import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.coroutines.TokenSaveContinuation
import app.settings.TripTrackerRepository
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch

class TokenFetchListener : OnCompleteListener<String> {
    val mode: Int
    val viewModel: TransitViewModel
    val context: Context
    /**
     * The argument order picks the mode: (viewModel, context) gives mode 1 and (context,
     * viewModel) gives mode 0.
     */
    constructor(viewModel: TransitViewModel, context: Context) {
        mode = 1
        this.viewModel = viewModel
        this.context = context
    }

    constructor(context: Context, viewModel: TransitViewModel) {
        mode = 0
        this.context = context
        this.viewModel = viewModel
    }

    override fun onComplete(task: Task<String>) {
        when (mode) {
            0 -> {
                // The early return means task.result is never read after a failed fetch, where
                // Task.getResult throws.
                if (!task.isSuccessful) {
                    Log.w("ContentValues", "Fetching FCM registration token failed", task.exception)
                    return
                }

                // Get new FCM registration token
                val token = task.result

                val stringSaver = TripTrackerRepository(context)
                viewModel.viewModelScope.launch(
                    block = TripTrackerDeleteTask(viewModel, token, stringSaver))
            }
            else -> {
                // This branch reads task.result only in its else part, so a failed fetch is logged
                // and nothing is launched.
                if (!task.isSuccessful) {
                    Log.w("ContentValues", "Fetching FCM registration token failed", task.exception)
                } else {
                    // Get new FCM registration token
                    val fcmRegistrationToken = task.result

                    viewModel.viewModelScope.launch(
                        block = TokenSaveContinuation(viewModel, fcmRegistrationToken, context, null, 24))
                }
            }
        }
    }
}
