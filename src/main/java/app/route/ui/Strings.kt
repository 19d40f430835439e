package app.route.ui

import app.runtime.ComposableLambdaHolder

/**
 * The headline texts of the menu sheet's list items, under the names its item bodies use. Each is
 * the cached label of ComposableCacheThree that stands in the sheet's order just before the item
 * that shows it: the social and web links before their rows (StationListLambda 0 to 6), the
 * subscription page before its row (StationListLambda 7), and the version, MTA licence and
 * disclaimer texts before their list items (AboutScreenComposables 12, 17 and 18).
 */
object Strings {
    val stopOne: ComposableLambdaHolder get() = ComposableCacheThree.cachedLambda20
    val stopTwo: ComposableLambdaHolder get() = ComposableCacheThree.cachedLambda21
    val stopThree: ComposableLambdaHolder get() = ComposableCacheThree.cachedLambda22
    val stopFour: ComposableLambdaHolder get() = ComposableCacheThree.cachedLambda25
    val stopFive: ComposableLambdaHolder get() = ComposableCacheThree.cachedLambda26
    val stopSix: ComposableLambdaHolder get() = ComposableCacheThree.cachedLambda27
    val stopSeven: ComposableLambdaHolder get() = ComposableCacheThree.cachedLambda28
    val stopEight: ComposableLambdaHolder get() = ComposableCacheThree.cachedLambda6
    val settingsItemContent: ComposableLambdaHolder get() = ComposableCacheThree.cachedLambda31
    val linksItemContent: ComposableLambdaHolder get() = ComposableCacheThree.cachedLambda33
    val moreLinksItemContent: ComposableLambdaHolder get() = ComposableCacheThree.cachedLambda35
}
