/*
 * A rounded, clickable container holding one bold, single-line text view. The init block sets
 * default padding, background, a 6 corner radius, a ripple and a theme-based text color. apply()
 * then overrides these defaults from template button params in a fixed order: layout params, text
 * style, view style, line count and text. The ripple is added last, over the background as it
 * stands after the view style.
 */
package com.sendbird.uikit.internal.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.sendbird.uikit.R
import com.sendbird.uikit.SendbirdUIKit
import com.sendbird.uikit.internal.extensions.addRipple
import com.sendbird.uikit.internal.extensions.intToDp
import com.sendbird.uikit.internal.extensions.setAppearance
import com.sendbird.uikit.internal.extensions.setTypeface
import com.sendbird.uikit.internal.model.template_messages.ButtonViewParams
import com.sendbird.uikit.internal.model.template_messages.Orientation

@SuppressLint("ViewConstructor")
internal open class TextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RoundCornerLayout(context, attrs, defStyleAttr) {
    private val textView: TextView

    init {
        // apply() passes these params to applyLayoutParams, so they are the starting values it
        // adjusts.
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        isClickable = true
        gravity = Gravity.CENTER

        // Scaled by intToDp, then used on all four sides.
        val padding = resources.intToDp(10)
        setPaddingRelative(padding, padding, padding, padding)

        setBackgroundResource(R.drawable.sb_shape_round_rect_background_200)
        setRadiusIntSize(6)
        // Wraps the drawable set just above; apply() adds it again after the view style has run.
        addRipple(background)

        textView = AppCompatTextView(context).apply {
            // With one line, long labels end in a trailing ellipsis; apply() can raise the line
            // limit.
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setTypeface(Typeface.BOLD)
            // The text color follows the default theme mode: Light uses primary_300 and Dark uses
            // primary_200.
            setTextColor(
                ContextCompat.getColor(context, when (SendbirdUIKit.getDefaultThemeMode()) {
                    SendbirdUIKit.ThemeMode.Light -> R.color.primary_300
                    SendbirdUIKit.ThemeMode.Dark -> R.color.primary_200
                })
            )
        }
        addView(textView)
    }

    fun apply(params: ButtonViewParams, orientation: Orientation) {
        params.applyLayoutParams(context, layoutParams, orientation)

        /* Text appearance */
        params.textStyle?.apply(textView)
        /* View appearance */
        params.viewStyle.apply(this, true)

        textView.apply {
            // Set after the text style, so the params' line count wins over any limit that style
            // set.
            maxLines = params.maxTextLines
            text = params.text
        }
        addRipple(background)
    }

    /**
     * Styles only the inner text view, not the container.
     */
    fun setTextAppearance(@StyleRes textAppearance: Int) {
        textView.setAppearance(context, textAppearance)
    }
}
