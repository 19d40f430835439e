/*
 * Style bundle keys that Gson maps to style, sprite and sources, kept through shrinking by @Keep.
 */
package app.style;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

@Keep
public enum StyleBundleKey
{
    @SerializedName("style")
    STYLE,
    @SerializedName("sprite")
    SPRITE,
    @SerializedName("sources")
    SOURCES
}
