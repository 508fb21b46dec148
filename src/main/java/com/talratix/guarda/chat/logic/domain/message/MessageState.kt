package com.talratix.guarda.chat.logic.domain.message

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.talratix.guarda.R

/**
 * Where a chat message stands. The list renders by ordinal (chat/ui2/SwipeableMessageContent):
 * 1 is the received bubble, 2, 4, 5, 6 and 7 the sent bubble, 0 and 3 render nothing.
 */
enum class MessageState(
    @ColorRes private val textColorRes: Int,
    @DrawableRes private val iconResId: Int?,
    @ColorRes private val iconTintRes: Int,
) {
    DRAFT(R.color.neutral_500, null, R.color.neutral_500),
    RECEIVED(R.color.neutral_500, null, R.color.neutral_500),
    SENDING(R.color.neutral_500, R.drawable.ic_timer, R.color.neutral_500),
    DELETED(R.color.neutral_500, null, R.color.neutral_500),
    DELIVERED(R.color.neutral_500, R.drawable.ic_check, R.color.neutral_500),
    ERROR(R.color.negative_500, R.drawable.feather_alert_triangle, R.color.negative_500),
    UPLOAD_ERROR(R.color.negative_500, R.drawable.feather_alert_triangle, R.color.negative_500),
    READ(R.color.neutral_500, R.drawable.ic_check, R.color.primary_500),
    ;

    fun isError(): Boolean = this == ERROR || this == UPLOAD_ERROR

    /** Only messages the user sent carry a status icon. */
    fun isToShowIcon(): Boolean = this != DRAFT && this != RECEIVED && this != DELETED

    fun getTextColorRes(): Int = textColorRes

    fun getIconResId(): Int? = iconResId

    fun getIconTintRes(): Int = iconTintRes
}
