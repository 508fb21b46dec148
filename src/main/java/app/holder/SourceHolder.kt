package app.holder

import app.preferences2.MemberPreferences

/**
 * Hands the screens the member preferences that the current member unit is read from
 * (inner.toMemberUnitType()).
 */
class SourceHolder(val inner: MemberPreferences)
