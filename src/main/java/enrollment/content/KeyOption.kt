/*
 * One selectable option with a key, display text and a nullable image, mapped from same-named JSON
 * fields.
 */
package enrollment.content

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class KeyOption(
    @SerializedName("key")
    val key: String,

    @SerializedName("text")
    val text: String,

    @SerializedName("image")
    val image: String?,
) : Parcelable
