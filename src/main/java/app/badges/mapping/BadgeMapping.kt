package app.badges.mapping

import app.badges3.Badge
import com.talratix.guarda.R

/** The picture a badge's sheet shows (one for every badge; the badge's own image comes by URL). */
fun Badge?.toIconRes(): Int = R.drawable.homepage_img_reward_badge

/** A badge's title as the member reads it: its translated name, or nothing without a badge. */
fun Badge?.toTitle(): String = this?.nameTranslated ?: ""
