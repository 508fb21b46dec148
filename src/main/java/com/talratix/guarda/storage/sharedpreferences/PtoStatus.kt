/*
 * Lists the states a PTO can be in, each paired with an identical string value.
 */
package com.talratix.guarda.storage.sharedpreferences

enum class PtoStatus(val value: String) {
    RUNNING("RUNNING"),
    SCHEDULED("SCHEDULED"),
    COMPLETED("COMPLETED"),
    CANCELED("CANCELED")
}
