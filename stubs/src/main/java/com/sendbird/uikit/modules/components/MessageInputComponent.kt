// Stand-in for the Sendbird UIKit (not served): the text field and send button under a channel's
// messages.
package com.sendbird.uikit.modules.components

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.sendbird.uikit.R

open class MessageInputComponent {
    /** Told of the text to send when the send button is tapped with text in the field. */
    var onSendListener: ((String) -> Unit)? = null

    open fun onCreateView(context: Context): View = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        val field = EditText(context).apply { hint = context.getString(R.string.sb_text_channel_input_text_hint) }
        addView(field, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        addView(Button(context).apply {
            text = context.getString(R.string.sb_text_button_send)
            setOnClickListener {
                val text = field.text.toString().trim()
                if (text.isNotEmpty()) {
                    onSendListener?.invoke(text)
                    field.setText("")
                }
            }
        })
    }
}
