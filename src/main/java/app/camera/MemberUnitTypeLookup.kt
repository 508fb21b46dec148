/*
 * Maps a unit type string to a MemberUnitType by comparing it, ignoring case, against each entry's
 * value.
 */
package app.camera

import com.talratix.guarda.domain.member.MemberUnitType

// Utility function for member unit type
fun findMemberUnitType(type: String?): MemberUnitType {
    val entries = MemberUnitType.entries
    val types = entries.toTypedArray()
    for (memberType in types) {
        val memberTypeValue = memberType.value
        if (memberTypeValue.equals(if (type == null) "" else type, ignoreCase = true)) {
            return memberType
        }
    }
    // Reached for null or any unmatched string; when two values match, the first entry in order
    // wins.
    return MemberUnitType.DPT
}
