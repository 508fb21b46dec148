/*
 * Parcelable Gson model that maps the icon and text keys directly onto non-null strings.
 */
package app.sections

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MaterialResponse(
    @SerializedName("icon")
    val icon: String,
    @SerializedName("text")
    val text: String,
): Parcelable
