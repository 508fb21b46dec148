/*
 * Names the sources an NPS flow can start from, each paired with a snake_case string value.
 */
package com.talratix.guarda.common.ui.navigation

enum class NpsOrigin(val value: String) {

    PENDING_ACTION("pending_action"),
    PUSH_NOTIFICATION("push_notification"),
    WEEKLY_REPORT_CTA("weekly_report_cta"),
    NATIVE_APP_MESSAGE("native_app_message")
}
