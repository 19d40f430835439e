package widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.internal.measurement.v1_2
import io.goodservice.theweekendest.MainActivity
import java.time.Clock
import app.subwaynow.ui.ComposeHelpers

/*
 * Column content of the route status widget: a loading label until a snapshot exists,
 * then a clickable box that opens the route in the app, followed by the fetch time.
 */
class RouteStatusContent(
  val routeStatus: RouteStatusSnapshot?,
  val context: Context,
  val epochSeconds: Long,
) : Function3<h2.f_2, h0.o, Int, Unit> {

  /**
   * Each path calls p(false) once after Z, including the early return when there is no snapshot
   * yet.
   */
  override fun invoke(column: h2.f_2, composer: h0.o, changedFlags: Int) {
    composer.Z(608641667)
    val snapshot = routeStatus
    if (snapshot == null) {
      ComposeHelpers.showTextLabel("Loading line status\u2026", composer, 6)
      composer.p(false)
      return
    }

    val fetchedAt = snapshot.fetchedAtEpochSeconds
    composer.p(false)
    // A snapshot older than five minutes counts as stale
    val isStale = Clock.systemUTC().instant().epochSecond - fetchedAt > 300L

    val routeIntent = android.content.Intent(
      android.content.Intent.ACTION_VIEW,
      Uri.parse("https://www.metro-status.example/trains/${snapshot.routeId}"),
    )
    // Setting the class makes the intent explicit, so the link opens MainActivity rather than
    // resolving to whichever app handles the URL.
    routeIntent.setClass(context, MainActivity::class.java)

    val clickableModifier = w.b_2.k(a2.m_2.a)
    val routeContent = v1_2.g(
      clickableModifier.then(h2.l_2(m2.d.a)),
      d2.g_2.a(routeIntent)
    )

    // The body gets the staleness flag computed above, so it is judged once per composition.
    com.google.android.gms.internal.play_billing.q0_2.d(
      routeContent,
      p0.e_2.e(1886455372, RouteStatusBody(snapshot, context, epochSeconds, isStale), composer),
      composer,
      3072,
    )

    ComposeHelpers.showStaleDataWarning(fetchedAt, composer, 0)
  }
}
