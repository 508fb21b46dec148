/*
 * Lists two tabs, each holding its lowercase string in value.
 */
package com.talratix.guarda.domain.inappmessage

enum class TabParameter(val value: String) {
    ACADEMY("academy"),
    PROFILE("profile"),
}
