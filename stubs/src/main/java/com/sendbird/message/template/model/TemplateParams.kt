// Stand-in for the Sendbird message-template library (not served): a whole template, its
// format version and the body of views.
package com.sendbird.message.template.model

import kotlinx.serialization.Serializable

@Serializable
data class TemplateParams(val version: Int = 1, val body: Body)
