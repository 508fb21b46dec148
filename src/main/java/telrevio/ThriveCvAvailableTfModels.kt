/*
 * JSON shape whose models key lists available model names as strings.
 */
package telrevio

import com.google.gson.annotations.SerializedName

data class ThriveCvAvailableTfModels(
    @SerializedName("models")
    val models: List<String>
)
