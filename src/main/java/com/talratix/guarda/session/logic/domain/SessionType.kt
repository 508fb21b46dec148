/*
 * Two session kinds, POD and NO_POD, that carry no extra data.
 */
package com.talratix.guarda.session.logic.domain

enum class SessionType {
    POD,
    NO_POD
}
