/*
 * Builds a clickable, centred button around one bold text view for message templates. The
 * constructor fixes defaults (full-size layout params, padding, default background with ripple, a
 * one-line ellipsized label), `apply` then overwrites layout, style, line count and text from
 * `ButtonViewParams`, and `setDefault` sets corner radius and a theme-dependent label colour.
 */
package com.sendbird.message.template.internal.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.sendbird.message.template.R
import com.sendbird.message.template.consts.Orientation
import com.sendbird.message.template.consts.TemplateTheme
import com.sendbird.message.template.internal.extensions.addRipple
import com.sendbird.message.template.internal.extensions.intToDp
import com.sendbird.message.template.internal.extensions.setTypeface
import com.sendbird.message.template.model.ButtonViewParams

@SuppressLint("ViewConstructor")
internal open class TextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundCornerLayout(context, attrs, defStyleAttr) {
    private val textView: TextView

    init {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        isClickable = true
        gravity = Gravity.CENTER
        // The same intToDp(10) result pads all four sides, and setPaddingRelative keeps start/end
        // correct in right-to-left layouts.
        resources.intToDp(10).also { padding -> setPaddingRelative(padding, padding, padding, padding) }
        setBackgroundResource(R.drawable.sb_default_text_button_background)
        addRipple(background)
        textView = AppCompatTextView(context).also { tv ->
            tv.ellipsize = TextUtils.TruncateAt.END
            tv.maxLines = 1
            tv.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            tv.setTypeface(Typeface.BOLD)
        }
        addView(textView)
    }

    fun apply(
        params: ButtonViewParams,
        orientation: Orientation
    ) {
        params.applyLayoutParams(context = context, layoutParams, orientation)
        params.textStyle?.apply(textView)
        // The view style is applied to the button itself, not the label, so its background
        // replaces the constructor's default.
        params.viewStyle.apply(this, true)
        textView.maxLines = params.maxTextLines
        textView.text = params.text
        // The ripple is added again after styling so it uses whatever background the style left on
        // the view.
        addRipple(background)
    }

    internal fun setDefault(theme: TemplateTheme) {
        setRadiusIntSize(6)
        textView.setTextColor(
            Color.parseColor(
                when (theme) {
                    // The `when` covers both themes, so parseColor always receives one of these
                    // two fixed colour strings.
                    TemplateTheme.Light -> "#742ddd"
                    TemplateTheme.Dark -> "#c2a9fa"
                }
            )
        )
    }
}
