/*
 * Holds chat feature flags and limits; every flag defaults to false, so ChatConfigs() has every
 * flag off and empty menu and emoji settings.
 */
package app.chat.domain

/**
 * The limits maxMessageLength, allowedFileTypes and maxFileSizeInMb default to null, while
 * typingCadenceMs defaults to 2000 and heartbeatIntervalMs to 1000.
 */
data class ChatConfigs(
    val isAudioMessageEnabled: Boolean = false,
    val isReplyEnabled: Boolean = false,
    val isEditEnabled: Boolean = false,
    val isDeleteEnabled: Boolean = false,
    val isPinEnabled: Boolean = false,
    val isDownloadEnabled: Boolean = false,
    val isCopyEnabled: Boolean = false,
    val isNotificationsWarningEnabled: Boolean = false,
    val inputMenu: ChatInputMenu = ChatInputMenu(),
    val emojis: ChatEmojis = ChatEmojis(),
    val maxMessageLength: Int? = null,
    val isMonalisaEnabled: Boolean = false,
    val omitCustomTypes: List<String> = emptyList(),
    val allowedFileTypes: List<String>? = null,
    val maxFileSizeInMb: Int? = null,
    val isPurgeEnabled: Boolean = false,
    val typingCadenceMs: Long = 2000L,
    val heartbeatIntervalMs: Long = 1000L,
)
