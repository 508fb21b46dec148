// Stand-in for the Sendbird message-template library (not served): told when the user taps a
// template view that carries an action.
package com.sendbird.message.template.interfaces

import android.view.View
import com.sendbird.message.template.model.Action

interface OnTemplateActionHandler<T> {
    fun onHandleAction(view: View, action: Action, message: T)
}
