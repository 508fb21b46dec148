/*
 * Tags a session as prescribed or unplanned, each with a lowercase string id.
 */
package com.talratix.guarda.domain

enum class SessionSource(val id: String) {
    PRESCRIBED("prescribed"),
    UNPLANNED("unplanned");

    companion object
}
