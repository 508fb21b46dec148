/*
 * Bundles a program code, a prescription id, an optional flag, an optional form and four session
 * records, and copies them all through a Parcel. Writing and reading go field by field in one
 * shared order, and each child uses its own writer and reader. The two nullable fields carry a
 * presence flag ahead of their value.
 */
package app.session6

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcel layout is positional and separate from the @SerializedName wire keys, so reordering constructor
 * parameters never changes it; only the read and write sequences below must agree.
 */
data class NextSessionResponse(
    @SerializedName("program_code")
    val programCode: Int,
    @SerializedName("prescription_uuid")
    val prescriptionId: String,
    @SerializedName("is_pelvic_profile_session")
    val isJalnoVanSession: Boolean?,
    @SerializedName("pelvic_profile_form")
    val jalnoVanForm: JalnoVanFormResponse?,
    @SerializedName("pod_session")
    val podSession: Session2,
    @SerializedName("no_pod_session")
    val lorraLiaSession: Session2,
    @SerializedName("mindfulness_session")
    val mindfulnessSession: OtherSession,
    @SerializedName("movement_session")
    val movementSession: OtherSession
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NextSessionResponse> {
        override fun createFromParcel(parcel: Parcel): NextSessionResponse {
            return NextSessionResponse(
                parcel.readInt(),
                parcel.readString()!!,
                when (parcel.readInt()) {
                    0 -> null
                    else -> (parcel.readInt() != 0)
                } as Boolean?,
                when (parcel.readInt()) {
                    0 -> null
                    else -> JalnoVanFormResponse.createFromParcel(parcel)
                } as JalnoVanFormResponse?,
                Session2.createFromParcel(parcel),
                Session2.createFromParcel(parcel),
                OtherSession.createFromParcel(parcel),
                OtherSession.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NextSessionResponse?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(programCode)
        parcel.writeString(prescriptionId)

        // Nullable values are preceded by a presence flag: 1 when set, 0 when null
        if (isJalnoVanSession != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isJalnoVanSession) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        if (jalnoVanForm != null) {
            parcel.writeInt(1)
            jalnoVanForm.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        // These four writes must keep the order of the four reads in createFromParcel. Both pairs
        // share a type, so a swap would still compile.
        podSession.writeToParcel(parcel, flags)
        lorraLiaSession.writeToParcel(parcel, flags)
        mindfulnessSession.writeToParcel(parcel, flags)
        movementSession.writeToParcel(parcel, flags)
    }
}
