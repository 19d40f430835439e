/*
 * Five style resource kinds that Gson reads and writes as style, sprite, source, tile and glyphs.
 * @Keep preserves them through shrinking.
 */
package app.style;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

@Keep
public enum StyleSpecKey
{
    @SerializedName("style")
    STYLE,
    @SerializedName("sprite")
    SPRITE,
    @SerializedName("source")
    SOURCE,
    @SerializedName("tile")
    TILE,
    @SerializedName("glyphs")
    GLYPHS
}
