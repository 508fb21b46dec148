package wearable

import androidx.annotation.StringRes
import androidx.compose.runtime.staticCompositionLocalOf
import com.talratix.guarda.R
import com.talratix.guarda.domain.member.MemberUnitType

/** The member's unit that the wearable screens read their texts by; the destination provides it. */
val LocalMemberUnitType = staticCompositionLocalOf<MemberUnitType> { error("No MemberUnitType provided") }

/** The troubleshooting screen's contact-support line: its plain prefix and the highlighted action. */
data class TroubleshootingStrings(
    @StringRes val contactSupportPrefix: Int,
    @StringRes val contactSupportAction: Int,
)

val LocalTroubleshootingStrings = staticCompositionLocalOf {
    TroubleshootingStrings(R.string.troubleshooting_contact_support_prefix, R.string.troubleshooting_contact_support_action)
}
