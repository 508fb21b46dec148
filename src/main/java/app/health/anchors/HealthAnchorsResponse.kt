/*
 * Models the health anchors payload as nullable strings read by Gson through their JSON keys, and
 * makes it Parcelable so it can be passed between Android components. writeToParcel writes all
 * fifteen fields in declaration order, and the creator reads them back in that same order into the
 * constructor's positional parameters. Adding, removing or reordering a field means changing both
 * lists together, or values land in the wrong properties.
 */
package app.health.anchors

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

/**
 * Every value is kept as text and defaults to null.
 */
data class HealthAnchorsResponse(
    @SerializedName("activity") val activity: String? = null,
    @SerializedName("heart_rate") val heartRate: String? = null,
    @SerializedName("steps") val steps: String? = null,
    @SerializedName("sleep") val sleep: String? = null,
    @SerializedName("acc_algo") val acc: String? = null,
    @SerializedName("body_temperature") val bodyTemperature: String? = null,
    @SerializedName("ambient_temperature") val ambientTemperature: String? = null,
    @SerializedName("uv_light") val uvLight: String? = null,
    @SerializedName("ambient_light") val ambientLight: String? = null,
    @SerializedName("notifications") val notifications: String? = null,
    @SerializedName("resting_heart_rate") val restingHeartRate: String? = null,
    @SerializedName("body_mass") val bodyMass: String? = null,
    @SerializedName("distance_walking_running") val distanceWalkingRunning: String? = null,
    @SerializedName("mindfulness") val mindfulness: String? = null,
    @SerializedName("calories_burned") val caloriesBurned: String? = null,
) : ErrorResponse(), Parcelable {

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * This order is the contract that createFromParcel relies on: activity first, caloriesBurned
     * last.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(activity)
        writeString(heartRate)
        writeString(steps)
        writeString(sleep)
        writeString(acc)
        writeString(bodyTemperature)
        writeString(ambientTemperature)
        writeString(uvLight)
        writeString(ambientLight)
        writeString(notifications)
        writeString(restingHeartRate)
        writeString(bodyMass)
        writeString(distanceWalkingRunning)
        writeString(mindfulness)
        writeString(caloriesBurned)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable system
         * looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HealthAnchorsResponse> = HealthAnchorsResponseCreator()
    }

    class HealthAnchorsResponseCreator : Parcelable.Creator<HealthAnchorsResponse> {
        /**
         * Each readString call takes the next value in write order, so the first read fills
         * activity and the fifteenth fills caloriesBurned.
         */
        override fun createFromParcel(parcel: Parcel): HealthAnchorsResponse = HealthAnchorsResponse(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        /**
         * The array starts with every slot null.
         */
        override fun newArray(size: Int): Array<HealthAnchorsResponse?> = arrayOfNulls(size)
    }
}
