/*
 * Holds the full weekly progress report payload. All seven properties are nullable and default to
 * null, so the JSON can omit any section. writeToParcel writes startDate first, then for each of
 * the six nested sections an int marker (1 present, 0 absent) followed by that section's own
 * record only when it is present. createFromParcel reads the same sequence back. It depends on
 * each nested CREATOR consuming exactly what the matching writeToParcel wrote.
 */
package sytenix

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SyteNixResponse(
    @SerializedName("start_date") val startDate: String? = null,
    @SerializedName("intro") val intro: SyteNixIntroResponse? = null,
    @SerializedName("sessions") val sessions: SyteNixSessionsResponse? = null,
    @SerializedName("badges") val badges: SyteNixBadgesResponse? = null,
    @SerializedName("personal_goals") val priroVel: SyteNixPriroVelResponse? = null,
    @SerializedName("academy_videos") val academyVideos: SyteNixAcademyVideosResponse? = null,
    @SerializedName("action") val action: SyteNixActionResponse? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so startDate needs no presence
        // marker of its own.
        parcel.writeString(startDate)
        // Example: if intro is null and sessions is present, the Parcel holds 0, then 1 followed
        // by the sessions record; the reader therefore skips the intro CREATOR and moves straight
        // to sessions.
        if (intro != null) {
            parcel.writeInt(1)
            intro.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (sessions != null) {
            parcel.writeInt(1)
            sessions.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (badges != null) {
            parcel.writeInt(1)
            badges.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // The personal goals section is stored under priroVel; its position between badges and
        // academyVideos must match the read order.
        if (priroVel != null) {
            parcel.writeInt(1)
            priroVel.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (academyVideos != null) {
            parcel.writeInt(1)
            academyVideos.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (action != null) {
            parcel.writeInt(1)
            action.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyteNixResponse> = object : Parcelable.Creator<SyteNixResponse> {
            // Kotlin evaluates constructor arguments left to right, so each marker is read
            // immediately before its own section, matching the write order.
            override fun createFromParcel(parcel: Parcel): SyteNixResponse {
                return SyteNixResponse(
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        SyteNixIntroResponse.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) {
                        SyteNixSessionsResponse.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) {
                        SyteNixBadgesResponse.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) {
                        SyteNixPriroVelResponse.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) {
                        SyteNixAcademyVideosResponse.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) {
                        SyteNixActionResponse.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                )
            }

            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<SyteNixResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
