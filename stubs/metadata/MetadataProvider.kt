// Stand-in for AndroidX AppFunctions' AppFunctionInventory (not served here): the schema of an
// app's functions and of the types they return.
package metadata

import schema.ComponentsMetadata
import schema.FunctionMetadata

interface MetadataProvider {
    val functionIdToMetadataMap: Map<String, FunctionMetadata>

    val componentsMetadata: ComponentsMetadata
}
