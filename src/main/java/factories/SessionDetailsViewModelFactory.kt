package factories

import app.preferences2.MemberPreferences

/**
 * What SessionDetailsActivity reads to choose the session details view model: the member's preferences (her unit).
 */
class SessionDetailsViewModelFactory(val appSharedPreferences: MemberPreferences)
