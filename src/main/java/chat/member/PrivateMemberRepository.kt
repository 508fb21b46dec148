package chat.member

import app.preferences2.MemberPreferences
import com.talratix.guarda.locale.AppLocaleResolver
import javax.inject.Inject

/**
 * The member's own stored data the chat reads: her preferences (therapist and PTO) and the app's
 * locale.
 */
class PrivateMemberRepository @Inject constructor(
    val preferences: MemberPreferences,
    val localeManager: AppLocaleResolver,
)
