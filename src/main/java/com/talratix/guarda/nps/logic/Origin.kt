package com.talratix.guarda.nps.logic

/**
 * Surveys origin
 */
enum class Origin(val value: String) {
    /**
     * Surveys appears due to a pending action
     */
    PENDING_ACTION("pending_action"),

    /**
     * Surveys appears due to a push notification
     */
    PUSH_NOTIFICATION("push_notification"),

    /**
     * Surveys appears due to a cta's weekly report
     */
    WEEKLY_REPORT_CTA("weekly_report_cta"),
}
