/*
 * Tells whether a member unit type is exactly MIND.
 */
package app.camera

import com.talratix.guarda.domain.member.MemberUnitType

fun MemberUnitType.isMindUnit(): Boolean {
    return this == MemberUnitType.MIND
}
