/*
 * Describes a template message: type, key, variables, nested view templates, optional fallback
 * text and container options.
 */
package com.sendbird.android.channel

data class TemplateMessageData(
    val type: String,
    val key: String,
    val fallbackMessage: String? = null,
    val variables: Map<String, String>,
    val viewVariables: Map<String, List<SimpleTemplateData>>,
    val containerOptions: TemplateContainerOptions = TemplateContainerOptions(),
)
