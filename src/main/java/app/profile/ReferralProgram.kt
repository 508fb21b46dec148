/*
 * Carries referral program settings and moves them through an Android Parcel. writeToParcel writes
 * the fields in declaration order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. Each nullable enum or drawer is preceded by an int flag, 0 for null and
 * 1 for present, so the reader knows whether a value follows.
 */
package app.profile

import android.os.Parcel
import android.os.Parcelable
import com.talratix.guarda.referral.program.logic.domain.ReferralType
import app.referral.ReferralHowTo as ReferralInformationActionHowTo

data class ReferralProgram(
    val isVisible: Boolean,
    val buttonType: ReferralType?,
    val buttonText: String?,
    val howTo: ReferralInformationActionHowTo?,
    val drawer: ReferralProgramDrawer?,
    val drawerTargeted: ReferralProgramDrawer?
) : Parcelable {

    /**
     * Each read must mirror a write in writeToParcel, because a skipped or reordered read shifts
     * every later field. The last flag test is written the other way round but gives the same
     * result.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ReferralType.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readParcelable(ReferralProgram::class.java.classLoader),
        if (parcel.readInt() == 0) null else ReferralProgramDrawer.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) ReferralProgramDrawer.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isVisible) 1 else 0)
        // The enum travels by its name and is restored with valueOf, so a present value is written
        // as 1 followed by the name string.
        if (buttonType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(buttonType.name)
        }
        parcel.writeString(buttonText)
        // howTo is written as a Parcelable and read back with ReferralProgram's class loader.
        parcel.writeParcelable(howTo, flags)
        if (drawer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            drawer.writeToParcel(parcel, flags)
        }
        if (drawerTargeted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            drawerTargeted.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReferralProgram> {
            override fun createFromParcel(parcel: Parcel): ReferralProgram =
                ReferralProgram(parcel)


            override fun newArray(size: Int): Array<ReferralProgram?> = arrayOfNulls(size)
        }
    }
}
