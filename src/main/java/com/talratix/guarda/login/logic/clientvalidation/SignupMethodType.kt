/*
 * Lists the two signup methods and makes each constant Parcelable by writing its name as a string
 * and reading it back with valueOf. Because each SerializedName tag matches the constant name,
 * Gson's JSON form, the name and value are all the same text.
 */
package com.talratix.guarda.login.logic.clientvalidation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class SignupMethodType(val value: String) : Parcelable {

    @SerializedName("NATIVE")
    NATIVE("NATIVE"),
    @SerializedName("WEB")
    WEB("WEB");


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SignupMethodType> = object : Parcelable.Creator<SignupMethodType> {

            override fun createFromParcel(parcel: Parcel): SignupMethodType {
                // valueOf throws on a null or unknown name, so the parcel must hold a string
                // written by writeToParcel below.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SignupMethodType?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The name is written rather than value; createFromParcel depends on this because valueOf
        // matches names.
        dest.writeString(name);
    }
}
