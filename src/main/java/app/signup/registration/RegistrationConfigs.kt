/*
 * Carries the registration configuration that Gson reads from the JSON keys email, countries and
 * legal_links, and lets it travel in a Parcel. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order: email, then the countries block, then the calvaLix block.
 * Each list block keeps null and empty apart: null writes a single 0, while a list writes 1, then
 * its size, then its items.
 */
package app.signup.registration

import android.os.Parcel
import android.os.Parcelable
import app.model3.Country
import app.signup.LegalLink
import com.google.gson.annotations.SerializedName

internal data class RegistrationConfigs(
    @SerializedName("email")
    val email: String,
    @SerializedName("countries")
    val countries: List<Country>?,
    @SerializedName("legal_links")
    val calvaLix: List<LegalLink>?
) : Parcelable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(email)
        // Each nullable list is written as a presence flag, then its size and its items.
        if (countries == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(countries.size)
            for (country in countries) {
                // writeParcelable also records class information, so countries must be read back
                // with readParcelable.
                parcel.writeParcelable(country, flags)
            }
        }
        if (calvaLix == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(calvaLix.size)
        for (legalLink in calvaLix) {
            // LegalLink items are written by their own writeToParcel with no class information, so
            // they are read back directly through LegalLink.CREATOR.
            legalLink.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<RegistrationConfigs> {
                override fun createFromParcel(parcel: Parcel): RegistrationConfigs {
                    val email = parcel.readString()!!
                    val countries: ArrayList<Country>?
                    if (parcel.readInt() == 0) {
                        countries = null
                    } else {
                        // Example: a list of two countries was written as 1, 2, item, item; the
                        // flag was already read above, so size is 2 and two readParcelable calls
                        // follow.
                        val size = parcel.readInt()
                        countries = ArrayList(size)
                        repeat(size) {
                            countries.add(
                                parcel.readParcelable(RegistrationConfigs::class.java.classLoader)!!
                            )
                        }
                    }
                    var calvaLix: ArrayList<LegalLink>? = null
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        calvaLix = ArrayList(size)
                        repeat(size) {
                            calvaLix.add(LegalLink.CREATOR.createFromParcel(parcel))
                        }
                    }
                    return RegistrationConfigs(
                        email = email,
                        countries = countries,
                        calvaLix = calvaLix
                    )
                }

                override fun newArray(size: Int): Array<RegistrationConfigs?> = arrayOfNulls(size)
            }
    }
}
