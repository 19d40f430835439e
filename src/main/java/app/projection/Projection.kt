/*
 * Wraps a Mapbox projection setting as a bindgen Value, either as a name map built from a
 * ProjectionName or as a fixed sentinel. Data class equality compares the wrapped Value.
 */
package app.projection

import app.map.projection.ProjectionName
import com.mapbox.bindgen.Value

data class Projection(
  val value: Value,
) {

  constructor(name: ProjectionName) : this(
    Value.valueOf(hashMapOf(
      "name" to Value(name.value),
    )),
  )

  companion object {
    val INITIAL = Projection(Value.valueOf("Projection.INITIAL"))

    val NULL = Projection(Value.nullValue())
    val MERCATOR = Projection(ProjectionName.MERCATOR)
    val GLOBE = Projection(ProjectionName.GLOBE)
  }
}
