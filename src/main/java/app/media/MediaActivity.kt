package app.media

import com.talratix.guarda.common.domain.VideoOrientation

/**
 * Whether a media session of this video format asks for the phone to be turned before playing: a
 * horizontal video plays in landscape. No video (null) asks for nothing.
 */
fun VideoOrientation?.isMediaActivity(): Boolean = this == VideoOrientation.HORIZONTAL
