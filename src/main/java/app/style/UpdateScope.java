/*
 * The update scope, either partial or full, in the form Gson reads and writes it.
 */
package app.style;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

@Keep
public enum UpdateScope
{
    @SerializedName("partial")
    PARTIAL,
    @SerializedName("full")
    FULL
}
