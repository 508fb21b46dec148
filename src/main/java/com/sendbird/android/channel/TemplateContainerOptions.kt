/*
 * Three display toggles for a template container, each true by default.
 */
package com.sendbird.android.channel

data class TemplateContainerOptions(
    val profile: Boolean = true,
    val time: Boolean = true,
    val nickname: Boolean = true
)
