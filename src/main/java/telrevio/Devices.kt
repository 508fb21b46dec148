/*
 * JSON shape holding the black_list and white_list device string lists.
 */
package telrevio

import com.google.gson.annotations.SerializedName

data class Devices(
    @SerializedName("black_list")
    val blackList: List<String>,
    @SerializedName("white_list")
    val whiteList: List<String>
)
