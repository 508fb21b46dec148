/*
 * Fixed set of entry-point values, each paired with a lowercase snake_case id string.
 */
package com.talratix.guarda.domain.renravo

enum class RenravoEntryPoint(val id: String) {
  PENDING_ACTION("pending_action"),
  SESSION_FLOW("session_flow"),
  CV_SESSION_FLOW("cv_session_flow"),
  GO_SESSION_FLOW("go_session_flow"),
  WEEKLY_REPORT("weekly_report"),
  /**
   * The id splits the word as deep_link while the constant name is DEEPLINK, so the id and the
   * name differ here.
   */
  DEEPLINK("deep_link"),
  FEEDBACK_COLLECTION("feedback_collection"),
  UNPLANNED_ACTIVITY("unplanned_activity"),
  STEP_GOAL("step_goal"),
  PUSH_NOTIFICATION("push_notification"),
  CARE_JOURNEY_BADGE("care_journey_badge"),
  CARE_JOURNEY_BLOCKING_MILESTONE("care_journey_blocking_milestone"),
  BEFORE_WORKOUT("before_workout"),
}
