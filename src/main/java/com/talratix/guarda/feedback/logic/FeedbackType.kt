/*
 * Maps each feedback kind to the lowercase string key held in its value property.
 */
package com.talratix.guarda.feedback.logic

enum class FeedbackType(val value: String) {
    PT_MSAT_ACADEMY("msat_academy"),
    PT_MSAT_ACADEMY_REASON("msat_academy_reason"),
    CBT_MSAT("msat_cbt"),
    GO_PAIN("pain"),
    GO_FATIGUE("fatigue"),
    GO_MSAT("msat_go"),
    GO_MSAT_REASON("msat_go_reason")
}
