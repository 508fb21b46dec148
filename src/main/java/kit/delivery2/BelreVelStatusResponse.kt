/*
 * Holds one order's delivery status under Gson key names and lets it move between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel form a matched pair:
 * every field is written and read in the same fixed order. An int presence flag comes before the
 * nullable order id, the nested address and the timeline list. The timeline entries are
 * StatusTimelineResponse objects, written inline after their count. equals, hashCode and toString
 * are written out by hand over all seventeen fields.
 */
package kit.delivery2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Field order here does not set the parcel layout; writeToParcel fixes that order, so a new field
 * has to go in at the same position in both writeToParcel and createFromParcel.
 */
public class BelreVelStatusResponse(
    @SerializedName("order_id")
    val orderId: Int?,
    @SerializedName("order_status")
    val orderStatus: String,
    @SerializedName("tracking_number")
    val trackingNumber: String?,
    @SerializedName("tracking_link")
    val trackingLink: String?,
    @SerializedName("external_order_id")
    val externalOrderId: String?,
    @SerializedName("patient_address")
    val patientAddress: Address2?,
    @SerializedName("pickup_address")
    val pickupAddress: String?,
    @SerializedName("type_address")
    val typeAddress: String?,
    @SerializedName("patient_name")
    val patientName: String?,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("shipped_at")
    val shippedAt: String?,
    @SerializedName("delivered_date")
    val deliveredDate: String?,
    @SerializedName("estimate_delivery_date")
    val estimateDeliveryDate: String?,
    @SerializedName("with_error")
    val withError: Boolean,
    @SerializedName("error_key")
    val errorKey: String?,
    @SerializedName("product_image_url")
    val productImageUrl: String?,

    @SerializedName("status_timeline")
    val statusTimeline: List<StatusTimelineResponse>?
) : Parcelable {
    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances from a parcel.
     */
    public companion object CREATOR : Parcelable.Creator<BelreVelStatusResponse> {
        /**
         * Reads strictly in the order writeToParcel wrote, since one mismatch shifts every later
         * read. A flag of 0 gives null, and any other flag is followed by the value itself.
         * orderStatus and createdAt are read with !!, matching the non-null fields that were
         * written.
         */
        public override fun createFromParcel(source: Parcel): BelreVelStatusResponse =
            BelreVelStatusResponse(
                orderId = source.readInt().let { if (it == 0) null else source.readInt() },
                orderStatus = source.readString()!!,
                trackingNumber = source.readString(),
                trackingLink = source.readString(),
                externalOrderId = source.readString(),
                patientAddress = source.readInt().let { if (it == 0) null else Address2.CREATOR.createFromParcel(source) },
                pickupAddress = source.readString(),
                typeAddress = source.readString(),
                patientName = source.readString(),
                createdAt = source.readString()!!,
                shippedAt = source.readString(),
                deliveredDate = source.readString(),
                estimateDeliveryDate = source.readString(),
                withError = source.readInt() != 0,
                errorKey = source.readString(),
                productImageUrl = source.readString(),
                // presence flag, then the element count
                statusTimeline = source.readInt().let { if (it == 0) null else source.readInt().let { size ->
                    ArrayList<StatusTimelineResponse>(size).apply {
                        // Entries come back in the order they were written, so the list keeps its
                        // order. An empty list written as flag 1 and size 0 comes back as an empty
                        // list, not null.
                        repeat(size) { add(StatusTimelineResponse.CREATOR.createFromParcel(source)) }
                    }
                } }
            )

        /**
         * Parcel uses this when reading an array of these objects; every slot starts as null.
         */
        public override fun newArray(size: Int): Array<BelreVelStatusResponse?> =
            arrayOfNulls(size)
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        // A flag of 1 followed by the value keeps null apart from every real id, including 0,
        // which a bare writeInt could not do.
        if (orderId == null) writeInt(0) else {
            writeInt(1)
            writeInt(orderId)
        }
        writeString(orderStatus)
        writeString(trackingNumber)
        writeString(trackingLink)
        writeString(externalOrderId)
        if (patientAddress == null) writeInt(0) else {
            writeInt(1)
            // Written inline through Address2's own writeToParcel rather than writeParcelable, so
            // no class name goes into the parcel and the reader must call Address2.CREATOR
            // directly.
            patientAddress.writeToParcel(dest, flags)
        }
        writeString(pickupAddress)
        writeString(typeAddress)
        writeString(patientName)
        writeString(createdAt)
        writeString(shippedAt)
        writeString(deliveredDate)
        writeString(estimateDeliveryDate)
        // Stored as 1 or 0; the reader treats any non-zero int as true.
        writeInt(if (withError) 1 else 0)
        writeString(errorKey)
        writeString(productImageUrl)

        if (statusTimeline == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The count comes before the entries so the reader knows how many to decode. For
            // example, two entries write 1, then 2, then each entry's status and createdAt
            // strings.
            writeInt(statusTimeline.size)
            statusTimeline.forEach { it.writeToParcel(dest, flags) }
        }
    }

    /**
     * Compares every field. statusTimeline uses List equality, so two timelines match only if they
     * hold equal entries in the same order.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BelreVelStatusResponse) return false

        if (orderId != other.orderId) return false
        if (orderStatus != other.orderStatus) return false
        if (trackingNumber != other.trackingNumber) return false
        if (trackingLink != other.trackingLink) return false
        if (externalOrderId != other.externalOrderId) return false
        if (patientAddress != other.patientAddress) return false
        if (pickupAddress != other.pickupAddress) return false
        if (typeAddress != other.typeAddress) return false
        if (patientName != other.patientName) return false
        if (createdAt != other.createdAt) return false
        if (shippedAt != other.shippedAt) return false
        if (deliveredDate != other.deliveredDate) return false
        if (estimateDeliveryDate != other.estimateDeliveryDate) return false
        if (withError != other.withError) return false
        if (errorKey != other.errorKey) return false
        if (productImageUrl != other.productImageUrl) return false
        if (statusTimeline != other.statusTimeline) return false

        return true
    }

    public override fun hashCode(): Int {
        // Nulls contribute 0 and each step multiplies by 31. It covers the same fields as equals,
        // so equal objects hash alike. withError adds 1231 for true and 1237 for false, the JVM
        // Boolean hash.
        var result = orderId?.hashCode() ?: 0
        result = 31 * result + orderStatus.hashCode()
        result = 31 * result + (trackingNumber?.hashCode() ?: 0)
        result = 31 * result + (trackingLink?.hashCode() ?: 0)
        result = 31 * result + (externalOrderId?.hashCode() ?: 0)
        result = 31 * result + (patientAddress?.hashCode() ?: 0)
        result = 31 * result + (pickupAddress?.hashCode() ?: 0)
        result = 31 * result + (typeAddress?.hashCode() ?: 0)
        result = 31 * result + (patientName?.hashCode() ?: 0)
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (shippedAt?.hashCode() ?: 0)
        result = 31 * result + (deliveredDate?.hashCode() ?: 0)
        result = 31 * result + (estimateDeliveryDate?.hashCode() ?: 0)
        result = 31 * result + withError.hashCode()
        result = 31 * result + (errorKey?.hashCode() ?: 0)
        result = 31 * result + (productImageUrl?.hashCode() ?: 0)
        result = 31 * result + (statusTimeline?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, nullable ones as the text null, and the timeline through each entry's
     * own toString.
     */
    public override fun toString(): String =               "BelreVelStatusResponse(orderId=$orderId, orderStatus=$orderStatus, trackingNumber=$trackingNumber, trackingLink=$trackingLink, " +
                "externalOrderId=$externalOrderId, patientAddress=$patientAddress, pickupAddress=$pickupAddress, typeAddress=$typeAddress, " +
                "patientName=$patientName, createdAt=$createdAt, shippedAt=$shippedAt, deliveredDate=$deliveredDate, " +
                "estimateDeliveryDate=$estimateDeliveryDate, withError=$withError, errorKey=$errorKey, productImageUrl=$productImageUrl, " +
                "statusTimeline=$statusTimeline)"
}
