// Stand-in for AndroidX AppFunctions' AppFunctionSerializableFactory (not served here), under the
// renamed name n.c_2: turns one app type into m.f_2 and back.
package n

import m.f_2

/**
 * The service finds the factory of a result type by its name, `$<TypeName>Factory` in the type's
 * package, and turns the result into data with [toAppFunctionData].
 */
interface c_2<T> {
    fun toAppFunctionData(appFunctionSerializable: T): f_2

    fun fromAppFunctionData(appFunctionData: f_2): T

    /** A builder for data of the type named [qualifiedName]. */
    fun getAppFunctionDataBuilder(qualifiedName: String): f_2.Builder = f_2.Builder(qualifiedName)

    /** [appFunctionData] itself, once it is checked to be of the type named [qualifiedName]. */
    fun getAppFunctionDataWithSpec(appFunctionData: f_2, qualifiedName: String): f_2 {
        require(appFunctionData.qualifiedName == qualifiedName) {
            "Expected data of $qualifiedName but got ${appFunctionData.qualifiedName}"
        }
        return appFunctionData
    }
}
