/*
 * Source content kinds that Gson maps to the JSON names metadata and tile.
 */
package app.style;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

@Keep
public enum SourceContentType
{
    @SerializedName("metadata")
    METADATA,
    @SerializedName("tile")
    TILE
}
