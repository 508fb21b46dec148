/*
 * Holds the optional sections of the move home sections reply, filled from JSON keys by Gson, and
 * lets the whole reply travel between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, because a Parcel is read back
 * strictly in the order it was written. Six sections go in as nested Parcelables with their class
 * names. The streak section is written inline behind an int presence flag.
 */
package homesections

import android.os.Parcel
import android.os.Parcelable
import app.badges2.BadgesResponse
import app.kit2.RaltaRenResponse
import com.google.gson.annotations.SerializedName
import goals.PriroVelResponse
import kit.delivery.BelreVelResponse
import pending.actions.PendingActionsResponse
import sytenix.SyteNixAvailabilityResponse

/**
 * Response of the move home sections API.
 */
internal data class MoveHomeSectionsResponse(
    @SerializedName("badges")  val badgesResponse: BadgesResponse? = null,
    @SerializedName("personal_goals") val priroVel: PriroVelResponse? = null,
    @SerializedName("pending_actions") val pendingActionsResponse: PendingActionsResponse? = null,
    @SerializedName("kit_delivery") val belreVelResponse: BelreVelResponse? = null,
    @SerializedName("weekly_progress_report") val syteNixAvailabilityResponse: SyteNixAvailabilityResponse? = null,
    @SerializedName("streaks_info") val streakResponse: StreakResponse? = null,
    @SerializedName("kit_arrival_info") val raltaRenInfo: RaltaRenResponse? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(badgesResponse, flags)
        dest.writeParcelable(priroVel, flags)
        dest.writeParcelable(pendingActionsResponse, flags)
        dest.writeParcelable(belreVelResponse, flags)
        dest.writeParcelable(syteNixAvailabilityResponse, flags)
        // The streak section is written without a class name. When present it is 1 followed by its
        // own fields, otherwise a single 0. createFromParcel checks that flag before calling
        // StreakResponse.createFromParcel.
        streakResponse?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeParcelable(raltaRenInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MoveHomeSectionsResponse> {
        /**
         * Arguments are evaluated left to right, so each read lines up with its write. Reordering
         * the constructor parameters or the writes would shift every later value.
         */
        override fun createFromParcel(parcel: Parcel): MoveHomeSectionsResponse {
            return MoveHomeSectionsResponse(
                parcel.readParcelable(MoveHomeSectionsResponse::class.java.classLoader),
                parcel.readParcelable(MoveHomeSectionsResponse::class.java.classLoader),
                parcel.readParcelable(MoveHomeSectionsResponse::class.java.classLoader),
                parcel.readParcelable(MoveHomeSectionsResponse::class.java.classLoader),
                parcel.readParcelable(MoveHomeSectionsResponse::class.java.classLoader),
                parcel.readInt().takeIf { it != 0 }?.let { StreakResponse.createFromParcel(parcel) },
                parcel.readParcelable(MoveHomeSectionsResponse::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<MoveHomeSectionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
