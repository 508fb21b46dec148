/*
 * Parcelable response body whose Gson field "models" holds the list of models.
 */
package app.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetModelsResponse(
    @SerializedName(value = "models") val models: List<Model>,
) : Parcelable
