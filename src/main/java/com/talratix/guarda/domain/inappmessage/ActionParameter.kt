/*
 * Maps each of four action parameters to its lowercase string value.
 */
package com.talratix.guarda.domain.inappmessage

enum class ActionParameter(val value: String) {
    SUMMARY("summary"),
    UNPLANNED_ACTIVITY("unplanned_activity"),
    DEVICE("device"),
    NPS("nps")
}
