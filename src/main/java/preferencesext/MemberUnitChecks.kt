package preferencesext

import app.preferences2.MemberPreferences
import com.talratix.guarda.domain.member.MemberUnitType

/** The member's stored unit (MemberPreferences keeps it under "member_unit") is Bloom. */
fun MemberPreferences.isBloomMember(): Boolean = clearCysaRex() == MemberUnitType.BLOOM.value
