/*
 * Lists three event kinds, bool, trigger and number, each with its lowercase string in value.
 */
package com.talratix.guarda.onboarding.logic

enum class EventType(val value: String) {
    BOOL("bool"),
    TRIGGER("trigger"),
    NUMBER("number");

    companion object
}
