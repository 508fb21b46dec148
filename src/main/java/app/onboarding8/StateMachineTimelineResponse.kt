/*
 * Pairs a state machine name with a list of events and writes them into a Parcel as the name, then
 * an event count, then each event in list order.
 */
package app.onboarding8

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public data class StateMachineTimelineResponse (
    @SerializedName(value = "state_machine_name") public val stateMachineName: String,
    @SerializedName(value = "events") public val events: List<EventResponse>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.stateMachineName)
        // The count tells the reader how many events to decode, and an empty list writes 0 and
        // reads back as an empty list.
        dest.writeInt(this.events.size)
        for (event in this.events) {
            event.writeToParcel(dest, flags)
        }
    }

    class StateMachineTimelineResponseCreator : Parcelable.Creator<StateMachineTimelineResponse> {
        override fun createFromParcel(parcel: Parcel): StateMachineTimelineResponse {
            return StateMachineTimelineResponse(
                parcel.readString()!!,
                mutableListOf<EventResponse>().apply {
                    // Reads the count first and then decodes exactly that many events through
                    // EventResponse.CREATOR, which restores them in their written order.
                    repeat(parcel.readInt()) {
                        add(EventResponse.CREATOR.createFromParcel(parcel))
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<StateMachineTimelineResponse?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<StateMachineTimelineResponse> = StateMachineTimelineResponseCreator()
    }
}
