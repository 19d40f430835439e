// Stand-in for the start-up component's hooks, called at app create and at each activity resume;
// the real one is not in the tree and nothing reads back from it. It does nothing.
package app.lifecycle

import android.app.Activity
import android.app.Application

object LifecycleHooks {
    fun onAppCreate(application: Application) {}

    fun onActivityResume(activity: Activity) {}
}
