/*
 * Parcelable, Gson-mapped description of one model, read from its "id", "md5" and "url" JSON
 * fields.
 */
package app.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Model(
    @SerializedName(value = "id") val id: String,
    @SerializedName(value = "md5") val md5: String,
    @SerializedName(value = "url") val url: String,
) : Parcelable
