/*
 * Maps Gson-serialized custom type strings onto enum constants and sorts them into PTO and academy
 * groups through predicate methods.
 */
package com.talratix.guarda.chat.sendbird.domain

import com.google.gson.annotations.SerializedName

enum class SendbirdCustomType {
    @SerializedName("long_pto")
    LONG_PTO,
    @SerializedName("short_pto")
    SHORT_PTO,
    @SerializedName("permanent_transfer")
    PERMANENT,
    @SerializedName("short")
    SHORT,
    @SerializedName("episode")
    EPISODE,
    @SerializedName("audio")
    AUDIO,
    /**
     * UNKNOWN has no serialized name and belongs to neither group.
     */
    UNKNOWN;

    fun isPtoMetaArraysData(): Boolean = (this == LONG_PTO || this == SHORT_PTO || this == PERMANENT)

    fun isAcademyMetaArraysData(): Boolean = (isShort() || isEpisode() || isAudio())

    fun isShort(): Boolean = this == SHORT

    fun isEpisode(): Boolean = this == EPISODE

    fun isAudio(): Boolean = this == AUDIO

    companion object
}
