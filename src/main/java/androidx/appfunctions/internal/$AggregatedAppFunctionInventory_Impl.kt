package androidx.appfunctions.internal

import app.assistant.SubwayMetadataProvider
import metadata.MetadataProvider

/**
 * The app's aggregated inventory, which the app-function service loads by this name: it lists the
 * schema of the app's one function class.
 */
class `$AggregatedAppFunctionInventory_Impl` : AggregatedAppFunctionInventory() {
    override val inventories: List<MetadataProvider> = listOf(SubwayMetadataProvider())
}
