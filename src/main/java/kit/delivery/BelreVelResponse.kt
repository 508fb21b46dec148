/*
 * Gson fills this class from a delivery order JSON object through the SerializedName tags, and the
 * object can also pass through a Parcel. It extends OrderedErrorResponse, passing null to its
 * constructor.
 */
package kit.delivery

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName

/**
 * Has the same fields as BelreVel, each tagged with its wire name. It uses the same parcel
 * layout, except that the nested address is a PatientAddressResponse.
 */
data class BelreVelResponse(
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("delivered_date") val deliveredDate: String?,
    @SerializedName("estimate_delivery_date") val estimateDeliveryDate: String?,
    @SerializedName("order_id") val orderId: Int?,
    @SerializedName("order_status") val orderStatus: String,
    @SerializedName("patient_address") val patientAddress: PatientAddressResponse?,
    @SerializedName("pickup_address") val pickupAddress: String?,
    @SerializedName("type_address") val addressType: String?,
    @SerializedName("shipped_at") val shippedAt: String?,
    @SerializedName("tracking_link") val trackingLink: String?,
    @SerializedName("with_error") val withError: Boolean,
    @SerializedName("error_key") val errorKey: String?,
) : OrderedErrorResponse(null), Parcelable{
    /**
     * The presence markers before orderId and patientAddress must be written even for null values.
     * createFromParcel always consumes one int for each before deciding whether to read more.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(createdAt)
            writeString(deliveredDate)
            writeString(estimateDeliveryDate)
            // For orderId 7 the parcel holds 1 then 7; for null it holds only 0.
            if (orderId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(orderId)
            }
            writeString(orderStatus)
            if (patientAddress == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested address writes itself into the same parcel, so its fields sit between
                // orderStatus and pickupAddress.
                patientAddress.writeToParcel(dest, flags)
            }
            writeString(pickupAddress)
            writeString(addressType)
            writeString(shippedAt)
            writeString(trackingLink)
            writeInt(if (withError) 1 else 0)
            writeString(errorKey)
        }
    }

    companion object CREATOR : Parcelable.Creator<BelreVelResponse> {
        /**
         * The nested address is rebuilt through parcelize's parcelableCreator lookup, so that
         * creator must read exactly what PatientAddressResponse.writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel): BelreVelResponse = BelreVelResponse(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()!!,
            if (parcel.readInt() != 0) kotlinx.parcelize.parcelableCreator<PatientAddressResponse>().createFromParcel(parcel) else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<BelreVelResponse?> = arrayOfNulls(size)
    }
}
