/*
 * Trainer language and measurement system are decoded from JSON as non-null strings and made
 * Parcelable.
 */
package app.trainer.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrainerPreferencesResponse(
    @SerializedName("language")
    val language: String,
    @SerializedName("measurement_system")
    val measurementSystem: String,
) : Parcelable
