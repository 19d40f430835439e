// Stand-in for AndroidX AppFunctions' AggregatedAppFunctionInventory (not served here): the schema
// of all the app's functions. The app's generated `$AggregatedAppFunctionInventory_Impl` lists them.
package androidx.appfunctions.internal

import metadata.MetadataProvider
import schema.FunctionMetadata
import schema.ObjectMetadata

abstract class AggregatedAppFunctionInventory {
    abstract val inventories: List<MetadataProvider>

    val functionIdToMetadataMap: Map<String, FunctionMetadata>
        get() = inventories.fold(emptyMap()) { all, inventory -> all + inventory.functionIdToMetadataMap }

    val componentsMetadata: Map<String, ObjectMetadata>
        get() = inventories.fold(emptyMap()) { all, inventory -> all + inventory.componentsMetadata.dataTypes }
}
