/*
 * JSON body for the order status PUT, sent by Gson under the key status.
 */
package app.synovan

import com.google.gson.annotations.SerializedName

data class SetBelreVelOrderStatusRequestBody(
    @SerializedName("status") val status: String
)
