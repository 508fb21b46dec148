/*
 * Parcelable request body serialized as order_id and payload, where the order id may be null.
 */
package app.pickup

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateSchedulePickupRequestBody(
    @SerializedName("order_id") val orderId: Int?,
    @SerializedName("payload") val payload: PickupPayload,
) : Parcelable
