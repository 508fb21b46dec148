// Stand-in for the Sendbird message-template library (not served): how wide or high a template
// view is, as a kind of size and its value.
package com.sendbird.message.template.model

import com.sendbird.message.template.consts.SizeType
import kotlinx.serialization.Serializable

@Serializable
data class SizeSpec(val type: SizeType, val value: Int)
