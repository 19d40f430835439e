package q5

/** Renamed Mapbox style Expression. */
typealias c_2 = com.mapbox.maps.extension.style.expressions.generated.Expression
