/*
 * Lists the Fitbit permission scopes, each with its string id. A scope is parcelled by its enum
 * name, not by that id.
 */
package com.talratix.guarda.fitbit

import android.os.Parcel
import android.os.Parcelable

enum class Scope(val id: String) : Parcelable {
    ACTIVITY("activity"),
    HEART_RATE("heartrate"),
    LOCATION("location"),
    NUTRITION("nutrition"),
    PROFILE("profile"),
    SETTINGS("settings"),
    SLEEP("sleep"),
    SOCIAL("social"),
    WEIGHT("weight");

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Scope> {
        override fun createFromParcel(parcel: Parcel): Scope {
            // Reads back the name that writeToParcel wrote. A null or unknown name throws, so
            // constants must keep their names.
            return Scope.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Scope?> {
            return arrayOfNulls(size)
        }
    }

}
