package app.chip

import android.os.Parcelable

/**
 * A reason the member can toggle on a feedback screen; [reason] is the key sent to the backend.
 */
interface ToggleReason : Parcelable {
    val reason: String
}
