/*
 * Maps the activation journey API response to the domain model, copying each nested section only
 * when present and parsing streak dates as UTC timestamps.
 */
package streaks

import activation.journey.ActivationJourneyResponse
import app.booking.slot.DateUtils2
import app.journey.ActivationJourney
import app.journey.IntakeSpecialist
import app.journey.Kit
import app.journey.Program
import app.journey.PtInfo
import app.journey.Streaks
import com.talratix.guarda.streaks.logic.domain.StreaksActivationType
import java.util.Date
import java.util.TimeZone

/**
 * The Z is quoted, so it is matched as literal text and the zone comes from the UTC TimeZone
 * argument instead; this pattern does not cover offsets such as +02:00.
 */
private fun parseUtcDate(value: String): Date =
    DateUtils2.parseDateInZone(value, "yyyy-MM-dd'T'HH:mm:ss'Z'", TimeZone.getTimeZone("UTC"))

/**
 * Each null nested section stays null, streak dates are parsed only when present, and endDate is
 * stored as dueDate.
 */
fun ActivationJourneyResponse.toStreaksDomain() = ActivationJourney(
    ptInfo = ptInfo?.run { PtInfo(firstName, lastName, videoUrl, photoUrl, chatAnimationUrl) },
    intakeSpecialist = intakeSpecialist?.run { IntakeSpecialist(firstName, lastName, photoUrl, careTeamAnimationUrl) },
    onBoardingCallDate = onBoardingCallDate,
    program = program?.run { Program(exercisesAnimationUrl, planAnimationUrl, hasJalnoVanSession) },
    kit = kit?.run { Kit(animationUrl, delivered) },
    streaks = streaks?.run { Streaks(type = StreaksActivationType.fromValue(type), startDate = startDate?.let { parseUtcDate(it) }, dueDate = endDate?.let { parseUtcDate(it) }, timeConfig = timeConfig, imageUrl = imageUrl) }
)
