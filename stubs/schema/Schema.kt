// Stand-in for AndroidX AppFunctions' metadata types (not served here), under the names the app's
// schema classes use: functions, their parameters and result, and the data types they name.
package schema

/** A data type of the schema (AppFunctionDataTypeMetadata). */
abstract class DataTypeSchema(val isNullable: Boolean, val description: String)

/** A string (AppFunctionStringTypeMetadata). */
class ScalarSchema(isNullable: Boolean, description: String, val enumValues: Set<String>?) :
    DataTypeSchema(isNullable, description)

/** A whole number (AppFunctionIntTypeMetadata). */
class NumberSchema(isNullable: Boolean, description: String, val enumValues: Set<Int>?) :
    DataTypeSchema(isNullable, description)

/** A boolean (AppFunctionBooleanTypeMetadata). */
class BooleanSchema(isNullable: Boolean, description: String) : DataTypeSchema(isNullable, description)

/** A list of [itemType] (AppFunctionArrayTypeMetadata). */
class ListSchema(val itemType: DataTypeSchema, isNullable: Boolean, description: String) :
    DataTypeSchema(isNullable, description)

/** The object type named [referenceDataType] in the components (AppFunctionReferenceTypeMetadata). */
class ObjectRef(val referenceDataType: String, description: String, isNullable: Boolean) :
    DataTypeSchema(isNullable, description)

/** An object type with its [properties] (AppFunctionObjectTypeMetadata). */
class ObjectMetadata(
    val properties: Map<String, DataTypeSchema>,
    val required: List<String>,
    val qualifiedName: String,
    isNullable: Boolean,
    description: String,
) : DataTypeSchema(isNullable, description)

/** The object types that functions name by reference, by qualified name (AppFunctionComponentsMetadata). */
class ComponentsMetadata(val dataTypes: Map<String, ObjectMetadata>)

/** One parameter of a function (AppFunctionParameterMetadata). */
class FunctionParam(val name: String, val isRequired: Boolean, val dataType: DataTypeSchema, val description: String)

/** What a function returns (AppFunctionResponseMetadata). */
class ReturnType(val valueType: DataTypeSchema, val description: String)

/** One function of the app (AppFunctionMetadata). */
class FunctionMetadata(val id: String, val parameters: List<FunctionParam>, val response: ReturnType)
