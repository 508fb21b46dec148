/*
 * Holds the monthly overview reply, mapped from JSON by Gson names, and copies it through an
 * Android Parcel. writeToParcel and Creator.createFromParcel must walk the fields in the same
 * order, hasPrevious, hasNext, weeks, each led by a presence int where 0 means null.
 */
package app.move.api

import activity.WeekOverviewResponse
import app.support.ParcelListReader
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import parcel.ParcelListWriter

data class MonthlyOverviewResponse(
    @SerializedName("has_previous")
    val hasPrevious: Boolean?,
    @SerializedName("has_next")
    val hasNext: Boolean?,
    @SerializedName("weeks")
    val weeks: List<WeekOverviewResponse>?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonthlyOverviewResponse> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // A nullable Boolean takes two ints: true becomes 1,1, false becomes 1,0, and null is a
        // lone 0, so the reader reads a second int only after a nonzero flag.
        if (this.hasPrevious == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.hasPrevious) 1 else 0)
        }
        if (this.hasNext == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.hasNext) 1 else 0)
        }
        if (this.weeks == null) {
            parcel.writeInt(0)
        } else {
            // Every list element is cast to Parcelable, so a week entry that is not one throws
            // ClassCastException while writing.
            val writeBooleanParcel = ParcelListWriter.writeListAndIterator(parcel, 1, this.weeks)
            while (writeBooleanParcel.hasNext()) {
                parcel.writeParcelable(
                    writeBooleanParcel.next() as android.os.Parcelable,
                    flags
                )
            }
        }
    }

    class Creator : Parcelable.Creator<MonthlyOverviewResponse> {
        override fun createFromParcel(
            parcel: Parcel
        ): MonthlyOverviewResponse {
            return MonthlyOverviewResponse(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else {
                    // After a nonzero flag the next int is taken as the element count. The loop
                    // stops only when readInto returns exactly that count, so a count of 0 skips
                    // the loop and gives an empty list.
                    val value = parcel.readInt()
                    ArrayList<WeekOverviewResponse>(value).apply {
                        var index = 0
                        while (index != value) {
                            index = ParcelListReader.readInto(
                                MonthlyOverviewResponse::class.java,
                                parcel,
                                this,
                                index,
                                1
                            )
                        }
                    }
                },
            )
        }

        override fun newArray(
            size: Int
        ): Array<MonthlyOverviewResponse?> {
            return arrayOfNulls(size)
        }
    }

}
