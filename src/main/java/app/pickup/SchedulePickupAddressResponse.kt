/*
 * Carries an address form response with an optional list of selectable regions, mapped from JSON
 * by Gson field names and passed between Android components as a Parcel. writeToParcel emits the
 * four strings, then the region list behind a presence flag. CREATOR reads the same sequence back
 * and delegates each region to PickupRegion's creator. Equality and hash cover all five fields,
 * including the private region list.
 */
package app.pickup

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SchedulePickupAddressResponse(
    @SerializedName("address") val address: String?,
    @SerializedName("selected_state") val selectedState: String?,
    @SerializedName("zipcode") val zipcode: String?,
    @SerializedName("states") private val states: List<PickupRegion>?,
    @SerializedName("city") val city: String?
) : Parcelable {
    /**
     * The no-argument form starts with an empty region list rather than null. It therefore parcels
     * as flag 1 with size 0 and reads back as an empty list.
     */
    constructor() : this(address = null, selectedState = null, zipcode = null, states = listOf(), city = null)

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(address)
            writeString(selectedState)
            writeString(zipcode)
            writeString(city)
            // Presence flag, then the size and the items
            val regions = states
            // Null and empty stay distinct: null writes just 0, while a two-region list writes 1,
            // then 2, then each region's code and name.
            if (regions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(regions.size)
                for (region in regions) {
                    region.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is SchedulePickupAddressResponse -> this.address == other.address &&
                this.selectedState == other.selectedState &&
                this.zipcode == other.zipcode &&
                this.city == other.city &&
                this.states == other.states
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Null fields count as 0 in the running 31-based hash.
        var result = address?.hashCode() ?: 0
        result = 31 * result + (selectedState?.hashCode() ?: 0)
        result = 31 * result + (zipcode?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (states?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SchedulePickupAddressResponse(address=$address, selectedState=$selectedState, zipcode=$zipcode, city=$city, states=$states)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchedulePickupAddressResponse> =
            object : Parcelable.Creator<SchedulePickupAddressResponse> {
                override fun createFromParcel(source: Parcel): SchedulePickupAddressResponse {
                    val address = source.readString()
                    val selectedState = source.readString()
                    val zipcode = source.readString()
                    val city = source.readString()
                    // Flag 0 means null; any other flag value leads to reading a size and then
                    // that many regions.
                    val states = if (source.readInt() == 0) {
                        null
                    } else {
                        val size = source.readInt()
                        // Pre-sizes the list to the read count. A negative count would make the
                        // ArrayList constructor throw IllegalArgumentException.
                        val list = ArrayList<PickupRegion>(size)
                        repeat(size) { list.add(PickupRegion.CREATOR.createFromParcel(source)) }
                        list
                    }
                    return SchedulePickupAddressResponse(
                        address = address,
                        selectedState = selectedState,
                        zipcode = zipcode,
                        states = states,
                        city = city
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<SchedulePickupAddressResponse>(size)
            }
    }
}
