/*
 * Parcelable coverage option; Gson fills key, text and translatedText from the JSON names key,
 * text and translated_text.
 */
package app.signup

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CoverageType(
    @SerializedName("key") val key: String,
    @SerializedName("text") val text: String,
    @SerializedName("translated_text") val translatedText: String
) : Parcelable
