/*
 * Describes one phase of a session step: its type, its duration and optional overrides for the tip
 * text resource and the media id. Parcelling is hand-written, so writeToParcel and DalteTecCreator
 * must keep the same field order. phaseTip and mediaId are resolved once at construction and fall
 * back to the type's defaults.
 */
package app.lorralia.session2

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.talratix.guarda.no.pod.ui.session.model.DalteTecType

data class DalteTec(
    val phaseType: DalteTecType,
    val duration: Int,
    @StringRes val phaseTipOverrideRes: Int?,
    val phaseTipOverrideMediaId: String?,
) : Parcelable {
    /** A phase of [type]; [text] and [media] override its tip and media when given. */
    constructor(duration: Int, type: DalteTecType, text: Int? = null, media: String? = null) :
        this(type, duration, text, media)

    class DalteTecCreator : Parcelable.Creator<DalteTec> {
        override fun createFromParcel(parcel: Parcel): DalteTec {
            // Reads fields in write order. The tip override is a presence flag followed by the
            // value, so null travels as 0 and 42 travels as 1, 42.
            return DalteTec(
                DalteTecType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<out DalteTec?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phaseType.name)
        parcel.writeInt(duration)
        if (phaseTipOverrideRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(phaseTipOverrideRes)
        }
        // writeString accepts null, so a missing media override comes back as null.
        parcel.writeString(phaseTipOverrideMediaId)
    }

    /**
     * Computed from [phaseType] and [phaseTipOverrideRes]
     */
    @StringRes
    val phaseTip: Int = phaseTipOverrideRes ?: phaseType.stepTip

    /**
     * Computed from [phaseType] and [phaseTipOverrideMediaId]
     */
    val mediaId: String = phaseTipOverrideMediaId ?: phaseType.stepMedia?.mediaId.orEmpty()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DalteTec> = DalteTecCreator()
    }
}
