/*
 * Builds analytics payloads for onboarding and setup flows and passes them to the injected
 * tracker. trackStepSubmitted gathers the step fields plus the device name and app version, which
 * it reads from the tracker on each call. It adds the optional multi-field response entries only
 * when they are non-null, then logs a "step_submitted" event. The three setup helpers call it with
 * fixed flow, step and "trialing" values. trackPaywallButtonClicked logs a "button_clicked" event
 * with fixed paywall view fields. The tracker reference is the only state kept.
 */
package app.analytics.onboarding

import app.analytics6.AnalyticsTracker

class OnboardingAnalytics(private val tracker: AnalyticsTracker) {
    
    /**
     * Track onboarding step submission.
     */
    fun trackStepSubmitted(
        flowType: String = "onboarding",
        flowName: String,
        stepId: String,
        stepName: String,
        stepNumber: Int,
        isOptional: Boolean,
        entitlementState: String = "registered",
        submissionType: String = "completed",
        stepResponse: Any? = null,
        // Additional step response parameters for multi-field steps
        morningCheckinEnabled: Boolean? = null,
        morningCheckinTime: String? = null,
        eveningWindDownEnabled: Boolean? = null,
        eveningWindDownTime: String? = null,
        otherSourceInfo: String? = null,
    ) {
        // A fresh map is built on every call. step_response is always present, as null when not
        // given, while the step_response_* and other_source_info keys are absent unless their
        // arguments are non-null.
        val baseParams = hashMapOf<String, Any?>(
            "flow_type" to flowType,
            "flow_name" to flowName,
            "step_id" to stepId,
            "step_name" to stepName,
            "step_number" to stepNumber,
            "is_optional" to isOptional,
            "entitlement_state_at_event" to entitlementState,
            "submission_type" to submissionType,
            "device_name" to tracker.deviceName,
            "platform" to "Android",
            "app_version" to tracker.appVersion,
            "step_response" to stepResponse
        )
        
        // Add step_response_* fields if provided
        morningCheckinEnabled?.let { baseParams["step_response_morning_checkin_enabled"] = it }
        // Only null is skipped, so passing morningCheckinEnabled = false still adds the key with
        // the value false.
        morningCheckinTime?.let { baseParams["step_response_morning_checkin_time"] = it }
        eveningWindDownEnabled?.let { baseParams["step_response_evening_wind_down_enabled"] = it }
        eveningWindDownTime?.let { baseParams["step_response_evening_wind_down_time"] = it }
        
        // Add other_source_info if provided
        otherSourceInfo?.let { baseParams["other_source_info"] = it }
        
        // Both events go to the tracker's default providers; no caller can choose other providers.
        tracker.logEventWithDefaults(
            eventName = "step_submitted",
            data = baseParams,
        )
    }
    
    /**
     * Track paywall button clicked.
     * 
     * @param buttonCta The button call-to-action text
     * @param selectedPlan Optional plan identifier
     */
    fun trackPaywallButtonClicked(buttonCta: String, selectedPlan: String? = null) {
        // Unlike step submissions, entitlement_state_at_event is fixed at "registered", and no
        // device, platform or app version fields are added.
        val props = hashMapOf<String, Any?>(
            "button_cta" to buttonCta,
            "view" to "onboarding_paywall",
            "view_feature_location" to "paywall",
            "entitlement_state_at_event" to "registered",
        )
        
        // Add selected_plan only when explicitly provided
        selectedPlan?.let { props["selected_plan"] = it }
        
        // When selectedPlan is null, the selected_plan key is left out of the map entirely rather
        // than sent as null.
        tracker.logEventWithDefaults(
            eventName = "button_clicked",
            data = props,
        )
    }
    
    /**
     * Convenience method for Calendar Setup step
     */
    fun trackCalendarSetupStep(
        submissionType: String,
        stepResponse: String,
    ) {
        // Each setup helper reports step_number 1 and isOptional true, and overrides flowType with
        // "setup". None passes the multi-field parameters, so no step_response_* keys appear.
        trackStepSubmitted(
            flowType = "setup",
            flowName = "calendar_setup",
            stepId = "calendar_setup",
            stepName = "Calendar Setup",
            stepNumber = 1,
            isOptional = true,
            entitlementState = "trialing",
            submissionType = submissionType,
            stepResponse = stepResponse,
        )
    }
    
    /**
     * Convenience method for Notifications Setup step
     */
    fun trackNotificationSetupStep(
        submissionType: String,
        stepResponse: String,
    ) {
        // stepId "notification_permission" differs from flowName "notifications_setup", so both
        // exact strings matter to anything matching these events.
        trackStepSubmitted(
            flowType = "setup",
            flowName = "notifications_setup",
            stepId = "notification_permission",
            stepName = "Notification Permission",
            stepNumber = 1,
            isOptional = true,
            entitlementState = "trialing",
            submissionType = submissionType,
            stepResponse = stepResponse,
        )
    }
    
    /**
     * Convenience method for Sync Health Data step
     */
    fun trackSyncHealthDataStep(
        submissionType: String,
        stepResponse: String,
    ) {
        // The String stepResponse lands in the generic step_response entry, as it does in the
        // other two setup helpers.
        trackStepSubmitted(
            flowType = "setup",
            flowName = "wearable_setup",
            stepId = "sync_health_data",
            stepName = "Sync Health Data",
            stepNumber = 1,
            isOptional = true,
            entitlementState = "trialing",
            submissionType = submissionType,
            stepResponse = stepResponse,
        )
    }
}
