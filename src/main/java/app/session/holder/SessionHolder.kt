/*
 * Holds the member preferences passed in at construction.
 */
package app.session.holder

import app.preferences2.MemberPreferences

class SessionHolder(
    val preferences: MemberPreferences
)
