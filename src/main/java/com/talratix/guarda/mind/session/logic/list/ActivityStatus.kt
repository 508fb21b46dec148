/*
 * Three parcelable activity states, each annotated with b_2 carrying its lowercase name.
 */
package com.talratix.guarda.mind.session.logic.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import w7.b_2

@Parcelize
internal enum class ActivityStatus : Parcelable {

    @b_2("completed")
    COMPLETED,

    @b_2("blocked")
    BLOCKED,

    @b_2("ready")
    READY,
}
