/*
 * Five states a chat media item can report, with DEFAULT among them.
 */
package com.talratix.guarda.chat.ui.media

enum class MediaStatus {
    THUMBNAIL, DOWNLOADING, DOWNLOADED, SAVED, DEFAULT
}
