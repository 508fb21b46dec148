/*
 * Holds one multi-factor option, pairing an identifier with its MFAType and a selection flag, and
 * is parcelable so it can go into Android bundles.
 */
package mfa.setup

import android.os.Parcelable
import com.talratix.guarda.authentication.mfasetup.MFAType
import kotlinx.parcelize.Parcelize

@Parcelize
data class MfaMethod(
    val identifier: String,
    val mfaType: MFAType,
    val isSelected: Boolean
) : Parcelable {
    override fun toString(): String {
        return "MFAMethod(identifier=$identifier, mfaType=$mfaType, isSelected=$isSelected)"
    }
}
