// Stand-in for the Sendbird message-template library (not served): the style blocks of template
// views. No caller reads a field of them yet, so they hold none.
package com.sendbird.message.template.model

import kotlinx.serialization.Serializable

@Serializable
class ViewStyle

@Serializable
class ImageStyle

@Serializable
class MetaData
