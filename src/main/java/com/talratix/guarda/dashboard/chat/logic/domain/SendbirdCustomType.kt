/*
 * Sorts chat message custom types; SHORT and EPISODE both count as academy meta arrays data.
 */
package com.talratix.guarda.dashboard.chat.logic.domain

enum class SendbirdCustomType {
    SHORT,
    EPISODE,
    UNKNOWN;

    fun isShort() = this == SHORT
    fun isEpisode() = this == EPISODE

    fun isAcademyMetaArraysData() = isShort() || isEpisode()

    companion object {}
}
