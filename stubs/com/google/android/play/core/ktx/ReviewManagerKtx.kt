// Stands in for Play Core's review-ktx (com.google.android.play:review-ktx), which is not served
// here: the two suspend extensions the app calls, over the served review library's Task API.
package com.google.android.play.core.ktx

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.tasks.await

/** Requests the review flow's info, as review-ktx does. */
suspend fun ReviewManager.requestReview(): ReviewInfo = requestReviewFlow().await()

/** Launches the review flow and waits until it ends, as review-ktx does. */
suspend fun ReviewManager.launchReview(activity: Activity, reviewInfo: ReviewInfo) {
    launchReviewFlow(activity, reviewInfo).await()
}
