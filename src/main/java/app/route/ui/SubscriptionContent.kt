/*
 * Builds the subscription dialog as a composable lambda, writing composer groups and layout nodes
 * by hand. Any mode other than 0 draws a full-width surface whose content is a new
 * SubscriptionContent with the same fields and mode 0, so one class serves as both wrapper and
 * body. On each composition the body reads isSubscribed, showOffers, offers and message to choose
 * between a subscribed badge, purchase buttons or a progress indicator. It hands billing and
 * onDismiss to remembered click actions. Every node and replace group opened in invoke is closed
 * before it returns, so the start and end calls must stay balanced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.route.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.actions.PurchaseAction
import app.route.purchase.BillingAction
import app.transit2.PurchaseFetcher
import app.ui.info.ContentLambda
import app.ui.info.LabelLambda
import com.android.billingclient.api.ProductDetails

/**
 * Content of the subscription dialog. Mode 1 draws the dialog surface and hosts mode 0,
 * which lays out the header, the feature pager and the purchase options.
 */
class SubscriptionContent(
   val pagerState: PagerState,
   val message: String?,
   val billing: PurchaseFetcher,
   val onDismiss: () -> Unit,
   val features: List<*>,
   val isSubscribed: MutableState<Boolean?>,
   val showOffers: State<Boolean>,
   val offers: MutableState<List<ProductDetails.SubscriptionOfferDetails>>,
   val mode: Int,
) : (Composer, Int) -> Unit {

   /**
    * Called by the composer with the current changed bits. Both modes test those bits first and
    * may skip all their work, so the code below runs only when inputs may have changed.
    */
   override operator fun invoke(composer: Composer, changed: Int) {
      // The bridges of the library calls take the composer wrapped.
      val c = h0.o(composer)
      // Only the literal 0 selects the body; every other value, not just 1, takes the surface
      // branch.
      when (mode) {
         0 -> {
            val centerHorizontally = Alignment.CenterHorizontally
            // When the low two bits of changed are 2 (for example changed = 6 gives 6 and 3 = 2)
            // and the composer is skipping, the earlier output is kept and nothing below runs.
            if ((changed and 3) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               val padding = 16.dp
               val columnModifier = Modifier.padding(padding)
               val columnPolicy =
                  L.q_2.a(Arrangement.Top, centerHorizontally, c, 48)
               // The key hash and local map are read before startReusableNode and are written into
               // the node once it has been created or reused.
               val columnKeyHash = composer.compoundKeyHash
               val columnLocals = composer.currentCompositionLocalMap
               val columnMaterialized = t0.a_2.c(c, columnModifier)
               // Opens the column node. It stays open through the header, pager, purchase area and
               // close button, and only the final endNode of this branch closes it, so every child
               // must be emitted between the two calls.
               composer.startReusableNode()
               // On first composition a new node is created; on recomposition the node already in
               // this slot is reused.
               if (composer.inserting) {
                  composer.createNode(S0.j_2.b)
               } else {
                  composer.useNode()
               }
               h0.b_2.C(S0.j_2.g, c, columnPolicy)
               h0.b_2.C(S0.j_2.f, c, columnLocals)
               // The key hash is written only on insertion or when it differs from the remembered
               // value, so an unchanged node is not written again.
               if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                  B.F_2.t(columnKeyHash, c, columnKeyHash, S0.j_2.j)
               }
               h0.b_2.C(S0.j_2.d, c, columnMaterialized)

               // Header row: title and close button
               val headerModifier = Modifier.fillMaxWidth(1.0f)
               val headerPolicy =
                  L.i0_2.a(Arrangement.SpaceBetween, Alignment.Top, c, 6)
               val headerKeyHash = composer.compoundKeyHash
               val headerLocals = composer.currentCompositionLocalMap
               val headerMaterialized = t0.a_2.c(c, headerModifier)
               // Header row node. It is closed before the subtitle, which puts the subtitle in the
               // column rather than in the row.
               composer.startReusableNode()
               if (composer.inserting) {
                  composer.createNode(S0.j_2.b)
               } else {
                  composer.useNode()
               }
               h0.b_2.C(S0.j_2.g, c, headerPolicy)
               h0.b_2.C(S0.j_2.f, c, headerLocals)
               if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                  B.F_2.t(headerKeyHash, c, headerKeyHash, S0.j_2.j)
               }
               h0.b_2.C(S0.j_2.d, c, headerMaterialized)
               val titleModifier = Modifier.padding(padding, padding)
               val titleColor = e0.M_2.e(g0.c_2.b, c)
               e0.h3_2.b(
                  "Subway Now+", titleModifier, titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                  (c.k(e0.p3.a) as e0.o3_2).f, c, 54, 0, 65528
               )
               e0.I1_2.h(onDismiss, null, false, null, ComposableCacheTwo.cachedLambda1, c, 196608)
               // Closes the header row opened above.
               composer.endNode()

               val spacing = 8.dp
               e0.h3_2.b(
                  "Unlock power features and catch trains like a pro",
                  Modifier.fillMaxWidth(1.0f).padding(padding, spacing), 0L, 0L, null, null, 0L, null, 0L,
                  0, false, 0, 0, (c.k(e0.p3.a) as e0.o3_2).j, c, 54, 0, 65532
               )

               // Feature pager takes the remaining height (inlined ColumnScope.weight(1f))
               val pagerModifier = Modifier.fillMaxWidth(1.0f).padding(padding)
               // With the fixed weight 1.0 the check passes and the clamp against Float.MAX_VALUE
               // leaves 1.0. The pager therefore takes all the height the other children leave,
               // and the true fill flag makes it fill that share.
               if (!(1.0f > 0.0)) {
                  M.a_2.a("invalid weight; must be greater than zero")
               }
               val weightedModifier = pagerModifier.then(
                  LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true)
               )
               val pageContent =
                  p0.e_2.e(231610683, ContentLambda(2, features), c)
               // pagerState comes from the constructor, so the caller holds the current page
               // rather than this class.
               com.google.android.gms.internal.measurement.t1_2.b(
                  pagerState, weightedModifier, null, null, 0.0f, null, null, false,
                  null, null, null, pageContent, c, 0
               )

               // isSubscribed true shows the badge. false, or null while showOffers is true, lists
               // the offers. null with showOffers false shows the progress indicator. Example:
               // isSubscribed = null, showOffers = true lists the offers. Each branch uses its own
               // replace-group key so the composer can swap one branch's content for another's.
               if (isSubscribed.value == true) {
                  composer.startReplaceGroup(-446948631)
                  val badgeModifier = Modifier.padding(vertical = 14.dp)
                  val badgePolicy =
                     L.i0_2.a(Arrangement.spacedBy(spacing), Alignment.CenterVertically, c, 54)
                  val badgeKeyHash = composer.compoundKeyHash
                  val badgeLocals = composer.currentCompositionLocalMap
                  val badgeMaterialized = t0.a_2.c(c, badgeModifier)
                  // Badge row node; it is closed before its replace group ends.
                  composer.startReusableNode()
                  if (composer.inserting) {
                     composer.createNode(S0.j_2.b)
                  } else {
                     composer.useNode()
                  }
                  h0.b_2.C(S0.j_2.g, c, badgePolicy)
                  h0.b_2.C(S0.j_2.f, c, badgeLocals)
                  if (composer.inserting || composer.rememberedValue() != badgeKeyHash) {
                     B.F_2.t(badgeKeyHash, c, badgeKeyHash, S0.j_2.j)
                  }
                  h0.b_2.C(S0.j_2.d, c, badgeMaterialized)
                  e0.v0_2.b(Icons.Filled.CheckCircle, null, null, (c.k(e0.M_2.a) as e0.K_2).a, c, 48, 4)
                  e0.h3_2.b(
                     "You have Subway Now+", null, 0L, 0L, null, h1.s_2.t, 0L, null, 0L, 0, false, 0,
                     0, (c.k(e0.p3.a) as e0.o3_2).j, c, 196614, 0, 65502
                  )
                  composer.endNode()
                  composer.endReplaceGroup()
               } else if (isSubscribed.value != null || showOffers.value) {
                  composer.startReplaceGroup(-445910441)
                  composer.startReplaceGroup(-1261310122)
                  // Each offer adds one button and, at most, one notice, matched by position in
                  // the list. An empty list adds no buttons, which leaves only the message button
                  // if there is one.
                  offers.value.map { offer ->
                     val contentPadding = ButtonDefaults.ContentPadding
                     val buttonModifier = HorizontalAlignElement(centerHorizontally)
                        .fillMaxWidth(1.0f)
                        .padding(horizontal = 50.dp)
                     composer.startReplaceGroup(-1746271574)
                     // The non-short-circuit or makes every changed check run on every pass.
                     val invalid = composer.changedInstance(billing) or
                        composer.changedInstance(offer) or
                        composer.changed(onDismiss)
                     var onClick = composer.rememberedValue()
                     // A new PurchaseAction is built only when billing, the offer or onDismiss
                     // changed, or when nothing is remembered yet. Otherwise the stored action is
                     // reused, so the button gets the same callback across recompositions.
                     if (invalid || onClick === Composer.Empty) {
                        onClick = PurchaseAction(billing, offer, onDismiss, 6)
                        composer.updateRememberedValue(onClick)
                     }
                     @Suppress("UNCHECKED_CAST")
                     val purchase = onClick as () -> Unit
                     composer.endReplaceGroup()
                     e0.I1_2.a(
                        purchase, buttonModifier, false, null, null, null, contentPadding,
                        p0.e_2.e(1550272372, OfferLabel(4, offer), c),
                        c, 805306368, 380
                     )

                     // Offers with a free pricing phase get the trial notice
                     composer.startReplaceGroup(-1261278958)
                     val pricingPhaseList = offer.pricingPhases.pricingPhaseList
                     // This is an exact, case-sensitive match on the formatted price. Phases
                     // priced "Free" then "$4.99" show the notice, while a single "$4.99" phase
                     // shows none.
                     if (pricingPhaseList.any { it.formattedPrice == "Free" }) {
                        val noticeModifier = HorizontalAlignElement(centerHorizontally)
                           .padding(top = spacing, bottom = padding)
                        e0.h3_2.b(
                           "After the free trial period ends, your subscription will automatically convert into a paid, auto-renewable plan.\nYou can cancel the subscription at any time in your Google Play account settings.",
                           noticeModifier, 0L, 0L, null, null, 0L, o1.k_2(3), 0L, 0, false, 0, 0,
                           (c.k(e0.p3.a) as e0.o3_2).l, c, 6, 0, 65020
                        )
                     }
                     composer.endReplaceGroup()
                  }
                  composer.endReplaceGroup()
                  val label = message
                  // A null message adds no button. A non-null message becomes the label of a
                  // button that runs BillingAction.
                  if (label != null) {
                     val contentPadding = ButtonDefaults.ContentPadding
                     val buttonModifier = HorizontalAlignElement(centerHorizontally)
                        .fillMaxWidth(1.0f)
                        .padding(horizontal = 50.dp)
                     composer.startReplaceGroup(-1633490746)
                     // Unlike the offer buttons, this action depends only on billing and
                     // onDismiss, so a change to the offers does not rebuild it.
                     val invalid = composer.changedInstance(billing) or composer.changed(onDismiss)
                     var onClick = composer.rememberedValue()
                     if (invalid || onClick === Composer.Empty) {
                        onClick = BillingAction(billing, 8, onDismiss)
                        composer.updateRememberedValue(onClick)
                     }
                     @Suppress("UNCHECKED_CAST")
                     val action = onClick as () -> Unit
                     composer.endReplaceGroup()
                     e0.I1_2.a(
                        action, buttonModifier, false, null, null, null, contentPadding,
                        p0.e_2.e(1050828813, LabelLambda(label, 3), c),
                        c, 805306368, 380
                     )
                  }
                  // Closes the group of the offers branch, after both the offer loop group and the
                  // message group have ended.
                  composer.endReplaceGroup()
               } else {
                  composer.startReplaceGroup(-446116746)
                  // Shown only while isSubscribed is null and showOffers is false.
                  c.emit { CircularProgressIndicator(Modifier.padding(vertical = 14.dp)) }
                  composer.endReplaceGroup()
               }

               val contentPadding = ButtonDefaults.ContentPadding
               val buttonColors = c.read { ButtonDefaults.textButtonColors() }
               // The close button is emitted in all three branches and calls onDismiss directly,
               // without a remembered wrapper.
               e0.I1_2.a(
                  onDismiss,
                  HorizontalAlignElement(centerHorizontally).fillMaxWidth(1.0f).padding(horizontal = 50.dp),
                  false, null, buttonColors, null, contentPadding, AboutScreenComposables.closeButtonNoPaddingLambda,
                  c, 805306368, 364
               )
               L.b_2.c(c, Modifier.height(spacing))
               // Closes the column node, so the close button and the content above it all belong
               // to the column.
               composer.endNode()
            }
         }
         else -> {
            if ((3 and changed) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               val surfaceModifier = Modifier.fillMaxWidth(1.0f)
               val shape = e0.j2_2.a(g0.c_2.a, c)
               val containerColor = e0.a_2.a(c)
               val tonalElevation = e0.a_2.a
               // The surface content is a tracked composable lambda holding a new
               // SubscriptionContent with mode 0 and the same pager state, message, billing,
               // callbacks and states, so the body reads the same MutableState and State objects
               // the caller holds.
               e0.G2_2.a(
                  surfaceModifier, shape, containerColor, 0L, tonalElevation, 0.0f,
                  composableLambda(
                     composer, -1511995182, true,
                     SubscriptionContent(
                        pagerState, message, billing, onDismiss, features,
                        isSubscribed, showOffers, offers, 0
                     ),
                  ),
                  c, 12582918, 104
               )
            }
         }
      }
   }
}
