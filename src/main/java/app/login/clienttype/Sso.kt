/*
 * Parcelable Gson model pairing a label with a url, both required non-null strings.
 */
package app.login.clienttype

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Sso(
    @SerializedName("label")
    val label: String,
    @SerializedName("url")
    val url: String
) : Parcelable
