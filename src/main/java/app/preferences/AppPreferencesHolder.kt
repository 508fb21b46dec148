/*
 * Exposes member preferences through a single constructor property.
 */
package app.preferences

import app.preferences2.MemberPreferences

class AppPreferencesHolder(val appSharedPreferences: MemberPreferences)
