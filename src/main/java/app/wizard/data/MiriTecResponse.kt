/*
 * Models the whole wizard-pages reply, holding the welcome block, an optional page list and two
 * flags, and extends ErrorResponse constructed with 0. Parceling delegates to the welcome and page
 * types' own writers and readers in one fixed order, so the nested formats must stay in step.
 */
package app.wizard.data

import android.os.Parcel
import android.os.Parcelable

import api.ErrorResponse

import com.google.gson.annotations.SerializedName

data class MiriTecResponse(
    @SerializedName("display_wizard") val displayWizard: Boolean,
    @SerializedName("welcome") val welcome: MiriTecWelcomeResponse,
    @SerializedName("pages") val pages: List<MiriTecPageResponse>?,
    @SerializedName("hide_header") val hideHeader: Boolean,
) : Parcelable, ErrorResponse(0) {
    companion object CREATOR : Parcelable.Creator<MiriTecResponse> {
        /**
         * Mirrors writeToParcel: display flag, welcome strings, page-list marker and pages, then
         * hideHeader; each boolean decodes as true for any nonzero int.
         */
        override fun createFromParcel(parcel: Parcel) = MiriTecResponse(
            parcel.readInt() != 0,
            MiriTecWelcomeResponse.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<MiriTecPageResponse>(size)
                repeat(size) {
                    list.add(MiriTecPageResponse.CREATOR.createFromParcel(parcel))
                }
                list
            },
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<MiriTecResponse?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(if (displayWizard) 1 else 0)
        // Welcome is written inline with no null marker, so the reader always expects its three
        // strings next.
        welcome.writeToParcel(this, flags)
        // A null list is written as 0; otherwise 1, the size and then each page
        if (pages == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(pages.size)
            for (page in pages) {
                page.writeToParcel(this, flags)
            }
        }
        writeInt(if (hideHeader) 1 else 0)
    }

    override fun describeContents() = 0
}
