/*
 * Gson maps the JSON keys z, x and y onto the private zoom, x and y fields.
 */
package app.style

import com.google.gson.annotations.SerializedName

data class TileID(
    @field:SerializedName("z")
    private val zoom: Long,
    @field:SerializedName("x")
    private val x: Long,
    @field:SerializedName("y")
    private val y: Long
)
