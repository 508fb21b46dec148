/*
 * Builds a MemberContext snapshot from the member preferences store. Plain preference values are
 * copied across as they are, while the move-specific fields come from a MoveMemberContext that is
 * stored as JSON text and parsed with Gson on each call. Move list fields fall back to empty lists
 * and the personal goal falls back to an empty string, while the other move fields stay null.
 */
package move.loki.usecase

import app.booking.slot.DateUtils2
import com.talratix.guarda.domain.member.MemberUnitType
import com.talratix.guarda.loki.moments.MemberContext
import enrollment.move.MoveMemberContext
import java.util.Calendar
import java.util.Locale

@Suppress("TooManyFunctions", "UnusedPrivateMember")
class MemberContextCoroutine(val deps: MemberContextDependencies) {
  suspend operator fun invoke(): MemberContext {
    val appSharedPreferences = deps.appSharedPreferences
    // A missing or unreadable stored context leaves every move field at its default.
    val moveContext: MoveMemberContext? = try {
      // Any exception from parsing is caught here, so bad stored JSON cannot make invoke throw.
      deps.gson.fromJson(
        appSharedPreferences.moveMemberContext,
        MoveMemberContext::class.java,
      )
    } catch (_: Exception) {
      null
    }

    // unitType is always the MOVE value, whatever the stored context holds.
    return MemberContext(
      deepLinkRegion = appSharedPreferences.deepLinkRegion,
      signupEligibilityErrorInfo = appSharedPreferences.signupEligibilityErrorInfo,
      datetimeLocalTz = DateUtils2.formatDateWithPattern(
        "yyyy-MM-dd HH:mm:ss",
        Calendar.getInstance(Locale.FRANCE).apply {
          // The calendar uses the device's default zone, so the formatted stamp is local
          // wall-clock time on a 24-hour clock.
          timeZone = Calendar.getInstance().timeZone
        }.time,
      ),
      currentAppLanguage = appSharedPreferences.currentAppLanguage,
      birthDate = appSharedPreferences.birthDate,
      environment = moveContext?.environment,
      unitType = MemberUnitType.MOVE.value,
      primaryGoal = moveContext?.primaryGoal,
      motivationGoals = moveContext?.motivationGoals ?: emptyList(),
      personalGoal = moveContext?.personalGoal ?: "",
      assignedProfessionalName = moveContext?.assignedProfessionalName,
      trainerTraits = moveContext?.trainerTraits ?: emptyList(),
    )
  }
}
