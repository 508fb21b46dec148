/*
 * Represents a pickup scheduling response mapped from JSON by Gson and moves it through a Parcel
 * by hand. It holds an optional order id, the current day, lists of dates, time slots and regions,
 * and an optional config. writeToParcel writes each optional value behind an int flag and each
 * list as its size followed by its items. CREATOR rebuilds the object by reading that exact
 * sequence. Nested items come back through their own creators.
 */
package app.pickup

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The generated equals and hashCode include currentDay. Reads in CREATOR must follow
 * the write order in writeToParcel exactly.
 */
data class SchedulePickupResponse(
    @SerializedName("order_id") val orderId: Int?,
    @SerializedName("current_day") val currentDay: Int,
    @SerializedName("dates") val dates: List<PickupDate>,
    @SerializedName("available_time") val availableTimes: List<AvailableTime>,
    @SerializedName("states") val states: List<PickupRegion>,
    @SerializedName("config") val configsResponse: ConfigsResponse?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest) {
            // An orderId of 42 writes 1 then 42, while null writes only 0. An id of 0 is written
            // as 1, 0, so it still reads back as 0 rather than null.
            if (orderId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(orderId)
            }
            writeInt(currentDay)
            // Each list is prefixed by its size so the reader knows how many items to consume
            // before the next field; an empty list writes just 0.
            writeInt(dates.size)
            dates.forEach { it.writeToParcel(this, flags) }
            writeInt(availableTimes.size)
            availableTimes.forEach { it.writeToParcel(this, flags) }
            writeInt(states.size)
            states.forEach { it.writeToParcel(this, flags) }
            if (configsResponse == null) {
                writeInt(0)
            } else {
                writeInt(1)
                configsResponse.writeToParcel(this, flags)
            }
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchedulePickupResponse> =
            object : Parcelable.Creator<SchedulePickupResponse> {
                override fun createFromParcel(source: Parcel): SchedulePickupResponse {
                    // The flag must be read first; the id itself is read only when the flag is
                    // non-zero.
                    val orderId = if (source.readInt() == 0) null else source.readInt()
                    val currentDay = source.readInt()
                    val dateCount = source.readInt()
                    val dates = ArrayList<PickupDate>(dateCount)
                    repeat(dateCount) { dates.add(kotlinx.parcelize.parcelableCreator<PickupDate>().createFromParcel(source)) }
                    val timeCount = source.readInt()
                    val availableTimes = ArrayList<AvailableTime>(timeCount)
                    repeat(timeCount) { availableTimes.add(kotlinx.parcelize.parcelableCreator<AvailableTime>().createFromParcel(source)) }
                    val stateCount = source.readInt()
                    val states = ArrayList<PickupRegion>(stateCount)
                    repeat(stateCount) { states.add(PickupRegion.CREATOR.createFromParcel(source)) }
                    val configsResponse =
                        if (source.readInt() != 0) kotlinx.parcelize.parcelableCreator<ConfigsResponse>().createFromParcel(source) else null
                    return SchedulePickupResponse(
                        orderId = orderId,
                        currentDay = currentDay,
                        dates = dates,
                        availableTimes = availableTimes,
                        states = states,
                        configsResponse = configsResponse
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<SchedulePickupResponse>(size)
            }
    }
}
