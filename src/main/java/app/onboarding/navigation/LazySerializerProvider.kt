/*
 * Builds one value on each invoke, chosen by variant. The values are kotlinx.serialization
 * serializers for OnboardingType, the EnrollmentRoute sealed hierarchy and the StreaksLostRoute
 * object, or a few non-serializer values. The file-level opt-in and suppressions let it call the
 * library's internal enum and object serializer helpers. invoke keeps no cache, so serializers are
 * rebuilt on every call and the caller decides whether to hold on to them. The result is typed
 * Any?, so each caller must know which type its variant yields.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.navigation

import app.enrollment.EnrollmentRoute
import app.graphics.Units
import app.reschedule2.RescheduleCallStrings
import app.streaks3.StreaksLostRoute
import app.ui.compose4.LocalsHolder
import com.talratix.guarda.domain.onboarding.OnboardingType
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution

/**
 * variant picks the branch of invoke and stays fixed for the instance's life.
 */
class LazySerializerProvider(val variant: Int) : () -> Any? {
  /**
   * Any variant outside 0..12, negatives included, falls to the else branch and gets the
   * StreaksLostRoute object serializer.
   */
  override fun invoke(): Any? = when (variant) {
    // Variant 0 is an enum serializer named after the fully qualified OnboardingType, covering the
    // constants from values() in declaration order.
    0 -> createSimpleEnumSerializer("com.talratix.guarda.domain.onboarding.OnboardingType", OnboardingType.values())
    1 -> {
      // Variant 1 reads LocalsHolder.instance, discards the value and returns null.
      LocalsHolder.instance
      null
    }
    // Variants 2 through 7, and 12 below, return Unit.
    2, 3, 4, 5, 6, 7 -> Unit
    8 -> {
      // Variant 8 reads StateMachineExecution.TAG without using it and returns a fixed message
      // string.
      StateMachineExecution.TAG
      "Movement State = reachedMinimumMovement"
    }
    // Variant 9 pairs the subclass array and the serializer array by position, so a new
    // EnrollmentRoute subtype must go in at the same index in both arrays. Decoding selects the
    // subclass by its own serial name, and the base name given here names the sealed descriptor.
    9 -> SealedClassSerializer(
      "com.talratix.guarda.enrollment.ui.step.EnrollmentRoute",
      EnrollmentRoute::class,
      arrayOf<KClass<out EnrollmentRoute>>(
        EnrollmentRoute.UnknownStep::class, EnrollmentRoute.UiStateSavedKey::class,
        EnrollmentRoute.EnrollmentEventSkip::class, EnrollmentRoute.EnrollmentEventDone::class,
        EnrollmentRoute.EnrollmentEventLeave::class, EnrollmentRoute.EnrollmentEventHome::class,
        EnrollmentRoute.EnrollmentEventStart::class, EnrollmentRoute.Welcome::class,
        EnrollmentRoute.PersonalInfo::class, EnrollmentRoute.DateOfBirth::class,
        EnrollmentRoute.Gender::class, EnrollmentRoute.Height::class,
        EnrollmentRoute.Weight::class, EnrollmentRoute.Address::class,
        EnrollmentRoute.PhoneNumber::class, EnrollmentRoute.Email::class,
        EnrollmentRoute.Password::class, EnrollmentRoute.Insurance::class,
        EnrollmentRoute.Employer::class, EnrollmentRoute.Eligibility::class,
        EnrollmentRoute.Condition::class, EnrollmentRoute.PainArea::class,
        EnrollmentRoute.PainLevel::class, EnrollmentRoute.Surgery::class,
        EnrollmentRoute.Goals::class, EnrollmentRoute.Availability::class,
        EnrollmentRoute.Schedule::class, EnrollmentRoute.Consent::class,
        EnrollmentRoute.Terms::class, EnrollmentRoute.Privacy::class,
        EnrollmentRoute.Notifications::class, EnrollmentRoute.Kit::class,
        EnrollmentRoute.Shipping::class, EnrollmentRoute.Confirmation::class,
        EnrollmentRoute.Summary::class,
      ),
      arrayOf<KSerializer<out EnrollmentRoute>>(
        EnrollmentRoute.UnknownStep.serializer(), EnrollmentRoute.UiStateSavedKey.serializer(),
        EnrollmentRoute.EnrollmentEventSkip.serializer(), EnrollmentRoute.EnrollmentEventDone.serializer(),
        EnrollmentRoute.EnrollmentEventLeave.serializer(), EnrollmentRoute.EnrollmentEventHome.serializer(),
        EnrollmentRoute.EnrollmentEventStart.serializer(), EnrollmentRoute.Welcome.serializer(),
        EnrollmentRoute.PersonalInfo.serializer(), EnrollmentRoute.DateOfBirth.serializer(),
        EnrollmentRoute.Gender.serializer(), EnrollmentRoute.Height.serializer(),
        EnrollmentRoute.Weight.serializer(), EnrollmentRoute.Address.serializer(),
        EnrollmentRoute.PhoneNumber.serializer(), EnrollmentRoute.Email.serializer(),
        EnrollmentRoute.Password.serializer(), EnrollmentRoute.Insurance.serializer(),
        EnrollmentRoute.Employer.serializer(), EnrollmentRoute.Eligibility.serializer(),
        EnrollmentRoute.Condition.serializer(), EnrollmentRoute.PainArea.serializer(),
        EnrollmentRoute.PainLevel.serializer(), EnrollmentRoute.Surgery.serializer(),
        EnrollmentRoute.Goals.serializer(), EnrollmentRoute.Availability.serializer(),
        EnrollmentRoute.Schedule.serializer(), EnrollmentRoute.Consent.serializer(),
        EnrollmentRoute.Terms.serializer(), EnrollmentRoute.Privacy.serializer(),
        EnrollmentRoute.Notifications.serializer(), EnrollmentRoute.Kit.serializer(),
        EnrollmentRoute.Shipping.serializer(), EnrollmentRoute.Confirmation.serializer(),
        EnrollmentRoute.Summary.serializer(),
      ),
      arrayOf<Annotation>(),
    )
    // Variant 10 returns RescheduleCallStrings with every field set to -1.
    10 -> RescheduleCallStrings(sessionScheduleOutdated = -1, upcomingSessionsLabel = -1, today = -1, tomorrow = -1, upcomingSessions = -1)
    11 -> Units()
    12 -> Unit
    else -> ObjectSerializer("com.talratix.guarda.streaks.ui.navigation.StreaksScreens.StreaksLostRoute", StreaksLostRoute, arrayOf<Annotation>())
  }
}
