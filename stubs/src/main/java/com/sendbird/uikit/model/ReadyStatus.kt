// Stand-in for the Sendbird UIKit (not served): whether a screen's channel loaded.
package com.sendbird.uikit.model

enum class ReadyStatus { READY, ERROR }
