package enrollment.step

import app.enrollment6.Navigation
import app.navigation18.NavRoute
import com.talratix.guarda.enrollment.ui.step.EnrollmentStepRoutes
import kotlinx.serialization.Serializable

/**
 * The type-safe routes of the enrollment steps (serial name com.talratix.guarda.enrollment.ui.step.EnrollmentRoute
 * in the app's nav graph). navigationKey is the server's step key (the route strings of
 * EnrollmentStepRoutes); type is the flow type that the step's calls put in their path.
 * Screens that serve several keys carry their key in the route.
 */
@Serializable
sealed class EnrollmentEvent : NavRoute() {

    abstract val navigationKey: String

    abstract var type: String?

    /** The member's unit, set on the start event by the nav graph (ContextScreenLambda); not part of the route's arguments. */
    @kotlinx.serialization.Transient
    @JvmField
    var route: String? = null

    /** The page title of the step (EnrollmentStepRoutes), null for a key with no entry. */
    val titleRes: Int? get() = EnrollmentStepRoutes.fromRoute(navigationKey)?.titleRes

    /** Whether the top bar shows its back button on this step (EnrollmentStepRoutes.hasBackButton). */
    val enabled: Boolean get() = EnrollmentStepRoutes.fromRoute(navigationKey)?.hasBackButton ?: true

    /** Keys the top bar's scroll elevation: one scroll state per step. */
    val scrollKey: String get() = navigationKey

    @Serializable
    data class UnknownStep(override var type: String? = null) : EnrollmentEvent() {
        override val navigationKey: String get() = UNKNOWN
    }

    /** No step: its empty key matches no route. */
    @Serializable
    data class Empty(override var type: String? = null) : EnrollmentEvent() {
        override val navigationKey: String get() = ""
    }

    /** The trainer video, left without watching it. */
    @Serializable
    data class Complete(override var type: String? = null) : EnrollmentEvent() {
        override val navigationKey: String get() = "trainer_selection_video"
    }

    /** The summary (enrollment_finished). */
    @Serializable
    data class EnrollmentEventStart(override var type: String? = null) : EnrollmentEvent() {
        override val navigationKey: String get() = "enrollment_finished"
    }

    @Serializable
    data class EnrollmentEventDone(override var type: String? = null) : EnrollmentEvent() {
        override val navigationKey: String get() = "enrollment_done"
    }

    @Serializable
    data class EnrollmentEventSkip(override var type: String? = null) : EnrollmentEvent() {
        override val navigationKey: String get() = "enrollment_skip"
    }

    /** The onboarding call slot (slot_selection, slot_selection_weekly). */
    @Serializable
    data class EnrollmentEventLeave(
        override val navigationKey: String = "slot_selection",
        override var type: String? = null
    ) : EnrollmentEvent()

    @Serializable
    data class EnrollmentEventHome(
        override val navigationKey: String = "slot_selection_weekly",
        override var type: String? = null
    ) : EnrollmentEvent()

    @Serializable
    data class Condition(override var type: String? = null) : EnrollmentEvent() {
        override val navigationKey: String get() = "condition_selection"
    }

    @Serializable
    data class SpecialCondition(override var type: String? = null) : EnrollmentEvent() {
        override val navigationKey: String get() = "special_condition"
    }

    @Serializable
    data class ZalmeZaStep(override var type: String? = null) : EnrollmentEvent() {
        override val navigationKey: String get() = "vaginal_anatomy"
    }

    @Serializable
    data class PainAreas(override var type: String? = null) : EnrollmentEvent() {
        override val navigationKey: String get() = "pain_areas"
    }

    @Serializable
    data class PainDescriptions(override var type: String? = null) : EnrollmentEvent() {
        override val navigationKey: String get() = "pain_descriptions"
    }

    /** The physical therapist choice (therapist_selection). */
    @Serializable
    data class SolbeLia(override var type: String? = null) : EnrollmentEvent() {
        override val navigationKey: String get() = "therapist_selection"
    }

    /** The demographics variants (demographics, demographics_with_...). */
    @Serializable
    data class DemographicsRoute(
        override val navigationKey: String = "demographics",
        override var type: String? = null
    ) : EnrollmentEvent()

    @Serializable
    data class SecondDemographicsRoute(
        override val navigationKey: String = "demographics_without_pregnancy_question_and_consents",
        override var type: String? = null
    ) : EnrollmentEvent()

    @Serializable
    data class ThirdDemographicsRoute(
        override val navigationKey: String = "demographics_with_pregnancy_details",
        override var type: String? = null
    ) : EnrollmentEvent()

    @Serializable
    data class FourthDemographicsRoute(
        override val navigationKey: String = "demographics_with_pregnancy_details_and_consents",
        override var type: String? = null
    ) : EnrollmentEvent()

    @Serializable
    data class FifthDemographicsRoute(
        override val navigationKey: String = "demographics_with_custom_fields",
        override var type: String? = null
    ) : EnrollmentEvent()

    @Serializable
    data class DemographicsSinglePage(
        override val navigationKey: String = "demographics_single_page",
        override var type: String? = null
    ) : EnrollmentEvent()

    /** The shipping address (address, address_without_consents). */
    @Serializable
    data class ShipAddress(
        override val navigationKey: String = "address",
        override var type: String? = null
    ) : EnrollmentEvent()

    @Serializable
    data class AddressRoute(
        override val navigationKey: String = "address",
        override var type: String? = null
    ) : EnrollmentEvent()

    @Serializable
    data class SecondAddressRoute(
        override val navigationKey: String = "address_without_consents",
        override var type: String? = null
    ) : EnrollmentEvent()

    /** The call preference (call_preference, call_preference_v2). */
    @Serializable
    data class Args(
        override val navigationKey: String = "call_preference",
        override var type: String? = null
    ) : EnrollmentEvent()

    @Serializable
    data class GardeNexRoute(
        override val navigationKey: String = "call_preference",
        override var type: String? = null
    ) : EnrollmentEvent()

    @Serializable
    data class SecondGardeNexRoute(
        override val navigationKey: String = "call_preference_v2",
        override var type: String? = null
    ) : EnrollmentEvent()

    /** The clinical and enrollment forms. */
    @Serializable
    data class LanleLix(
        override val navigationKey: String = "clinical_forms",
        override var type: String? = null
    ) : EnrollmentEvent()

    @Serializable
    data class LanleLixRoute(
        override val navigationKey: String = "clinical_forms",
        override var type: String? = null
    ) : EnrollmentEvent()

    @Serializable
    data class SecondLanleLixRoute(
        override val navigationKey: String = "enrollment_forms",
        override var type: String? = null
    ) : EnrollmentEvent()

    @Serializable
    data class ThirdLanleLixRoute(
        override val navigationKey: String = "enrollment_forms",
        override var type: String? = null
    ) : EnrollmentEvent()

    @Serializable
    data class RedFlagsForms(override var type: String? = null) : EnrollmentEvent() {
        override val navigationKey: String get() = "red_flags_forms"
    }

    @Serializable
    data class AvailabilityForms(override var type: String? = null) : EnrollmentEvent() {
        override val navigationKey: String get() = "availability_forms"
    }

    @Serializable
    data class TrainerPicking(override var type: String? = null) : EnrollmentEvent() {
        override val navigationKey: String get() = "trainer_selection"
    }

    /** One trainer's details; the trainer travels as percent-encoded JSON. */
    @Serializable
    data class TrainerStep(
        val stepIndex: Int = -1,
        val selectedTrainerJson: String? = null,
        override var type: String? = null
    ) : EnrollmentEvent() {
        override val navigationKey: String get() = "trainer_selection_info"
    }

    /** The trainer video: the trainer (encoded JSON) and the step that follows it. */
    @Serializable
    data class Route(
        val trainer: String = "",
        override var type: String? = null,
        val key: String = ""
    ) : EnrollmentEvent() {
        override val navigationKey: String get() = "trainer_selection_video"
    }

    /** The wearable choice (wearable_selection). */
    @Serializable
    data class WearableSelection(override var type: String? = null) : EnrollmentEvent() {
        override val navigationKey: String get() = "wearable_selection"
    }

    @Serializable
    data class WearableSelectionWithCustomWearables(override var type: String? = null) : EnrollmentEvent() {
        override val navigationKey: String get() = "wearable_selection_with_custom_wearables"
    }

    /** A wearable platform's step: platformId, and the destination it leads to. */
    @Serializable
    data class WearableStep(
        val platformId: String? = null,
        val destination: String? = null,
        override var type: String? = null
    ) : EnrollmentEvent() {
        override val navigationKey: String get() = "wearable_setup"
    }

    @Serializable
    data class WearableSetup(
        val key: String = "wearable_selection",
        override var type: String? = null
    ) : EnrollmentEvent() {
        override val navigationKey: String get() = "wearable_setup"
    }

    /** The brand list; welreRel is the encoded list of devices; key is the wearable step. */
    @Serializable
    data class SelectWearableBrand(
        val welreRel: String? = null,
        val key: String = "wearable_selection",
        override var type: String? = null
    ) : EnrollmentEvent() {
        override val navigationKey: String get() = "wearable_selection_brand"
    }

    /** The model search of one brand (brandJson: the encoded brand); key is the wearable step. */
    @Serializable
    data class WearableSearch(
        val brandJson: String? = null,
        val key: String = "wearable_selection",
        override var type: String? = null
    ) : EnrollmentEvent() {
        override val navigationKey: String get() = "wearable_selection_model"
    }

    @Serializable
    data class Onboarding(
        val brandJson: String? = null,
        val key: String = "wearable_selection",
        override var type: String? = null
    ) : EnrollmentEvent() {
        override val navigationKey: String get() = "wearable_selection_model"
    }

    @Serializable
    data class Session(
        val brandJson: String? = null,
        val key: String = "wearable_selection",
        override var type: String? = null
    ) : EnrollmentEvent() {
        override val navigationKey: String get() = "wearable_selection_model"
    }

    @Serializable
    data class WearableUnsupported(
        val brandName: String? = null,
        val modelName: String? = null,
        override var type: String? = null
    ) : EnrollmentEvent() {
        override val navigationKey: String get() = "wearable_unsupported"
    }

    /** A wearable the member typed in (gift step): the wearable step, brand and model. */
    @Serializable
    data class CustomWearableSelected(
        val step: String = "",
        val brand: String = "",
        val model: String = "",
        override var type: String? = null
    ) : EnrollmentEvent() {
        override val navigationKey: String get() = "wearable_selection_gift"
    }

    companion object {
        const val UNKNOWN = "unknown"

        /** The route of a server step key, or null for a key that has no screen. */
        fun fromKey(key: String?): EnrollmentEvent? = when (key) {
            "condition_selection" -> Condition()
            "special_condition" -> SpecialCondition()
            "vaginal_anatomy" -> ZalmeZaStep()
            "pain_areas" -> PainAreas()
            "pain_descriptions" -> PainDescriptions()
            "therapist_selection" -> SolbeLia()
            "demographics" -> DemographicsRoute()
            "demographics_without_pregnancy_question_and_consents" -> SecondDemographicsRoute()
            "demographics_with_pregnancy_details" -> ThirdDemographicsRoute()
            "demographics_with_pregnancy_details_and_consents" -> FourthDemographicsRoute()
            "demographics_with_custom_fields" -> FifthDemographicsRoute()
            "address" -> AddressRoute()
            "address_without_consents" -> SecondAddressRoute()
            "call_preference" -> GardeNexRoute()
            "call_preference_v2" -> SecondGardeNexRoute()
            "clinical_forms" -> LanleLixRoute()
            "enrollment_forms" -> SecondLanleLixRoute()
            "red_flags_forms" -> RedFlagsForms()
            "availability_forms" -> AvailabilityForms()
            "slot_selection" -> EnrollmentEventLeave()
            "slot_selection_weekly" -> EnrollmentEventHome()
            "trainer_selection" -> TrainerPicking()
            "trainer_selection_info" -> TrainerStep()
            "wearable_selection" -> WearableSelection()
            "wearable_selection_with_custom_wearables" -> WearableSelectionWithCustomWearables()
            "enrollment_finished" -> EnrollmentEventStart()
            else -> null
        }

        /** The route of a navigation step (its key), carrying the step's flow type. */
        fun fromStep(step: Navigation?): EnrollmentEvent? =
            step?.let { fromKey(it.key)?.apply { type = it.type } }
    }
}
