// Stand-in for the Sendbird message-template library (not served): one view of a message
// template, as the server describes it in JSON; each kind is a subclass named by its "type".
package com.sendbird.message.template.model

import com.sendbird.message.template.consts.ViewType
import kotlinx.serialization.Serializable

@Serializable
sealed class ViewParams {
    abstract val type: ViewType
    abstract val action: Action?
    abstract val width: SizeSpec
    abstract val height: SizeSpec
    abstract val viewStyle: ViewStyle
}
