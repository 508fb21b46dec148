/*
 * Holds the per-chat feature switches, limits and lists that Gson maps from snake_case JSON keys,
 * and copies them to and from an Android Parcel. writeToParcel and createFromParcel must visit the
 * eighteen fields in the same order. A Parcel carries no field names, so one misaligned read
 * shifts every later value. Most nullable fields are written behind an int marker where 0 means
 * null, so a null costs a single int and the reader skips the value. equals and hashCode cover all
 * eighteen fields, so instances parsed from identical JSON compare equal and hash the same.
 */
package chat.configs

import android.os.Parcel
import android.os.Parcelable
import app.chat.modules.writeBooleanParcel
import app.chat.modules.writeIntegerParcel

/**
 * allowedFileTypes is the only property typed non-null, and createFromParcel relies on that with a
 * non-null assertion.
 */
class ConfigsResponse(
    @com.google.gson.annotations.SerializedName("is_audio_message_enabled")
    val isAudioMessageEnabled: Boolean?,
    @com.google.gson.annotations.SerializedName("is_reply_enabled")
    val isReplyEnabled: Boolean?,
    @com.google.gson.annotations.SerializedName("is_edit_enabled")
    val isEditEnabled: Boolean?,
    @com.google.gson.annotations.SerializedName("is_delete_enabled")
    val isDeleteEnabled: Boolean?,
    @com.google.gson.annotations.SerializedName("is_pin_enabled")
    val isPinEnabled: Boolean?,
    @com.google.gson.annotations.SerializedName("is_notifications_warning_enabled")
    val isNotificationsWarningEnabled: Boolean?,
    @com.google.gson.annotations.SerializedName("is_download_enabled")
    val isDownloadEnabled: Boolean?,
    @com.google.gson.annotations.SerializedName("is_copy_enabled")
    val isCopyEnabled: Boolean?,
    @com.google.gson.annotations.SerializedName("input_menu")
    val inputMenu: InputMenuResponse?,
    @com.google.gson.annotations.SerializedName("emojis")
    val emojis: EmojisResponse?,
    @com.google.gson.annotations.SerializedName("max_message_length")
    val maxMessageLength: Int?,
    @com.google.gson.annotations.SerializedName("omit_custom_types")
    val omitCustomTypes: List<String>?,
    @com.google.gson.annotations.SerializedName("allowed_file_types")
    val allowedFileTypes: List<String>,
    @com.google.gson.annotations.SerializedName("max_file_size_mb")
    val maxFileSizeMb: Int?,
    @com.google.gson.annotations.SerializedName("is_polling_enabled")
    val isPollingEnabled: Boolean?,
    @com.google.gson.annotations.SerializedName("conversation_purge_enabled")
    val isConversationPurgeEnabled: Boolean?,
    @com.google.gson.annotations.SerializedName("typing_cadence_ms")
    val typingCadenceMs: Long?,
    @com.google.gson.annotations.SerializedName("heartbeat_interval_ms")
    val heartbeatIntervalMs: Long?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable Boolean encodes null as a single int 0. createFromParcel expects a present
        // value to appear as a nonzero int followed by an int that is nonzero for true, so
        // writeBooleanParcel must write that layout. Example: when isAudioMessageEnabled is null,
        // only 0 is written, and the reader returns null without consuming a second int.
        if (isAudioMessageEnabled == null) {
            parcel.writeInt(0)
        } else {
            writeBooleanParcel(parcel, 1, isAudioMessageEnabled)
        }
        if (isReplyEnabled == null) {
            parcel.writeInt(0)
        } else {
            writeBooleanParcel(parcel, 1, isReplyEnabled)
        }
        if (isEditEnabled == null) {
            parcel.writeInt(0)
        } else {
            writeBooleanParcel(parcel, 1, isEditEnabled)
        }
        if (isDeleteEnabled == null) {
            parcel.writeInt(0)
        } else {
            writeBooleanParcel(parcel, 1, isDeleteEnabled)
        }
        if (isPinEnabled == null) {
            parcel.writeInt(0)
        } else {
            writeBooleanParcel(parcel, 1, isPinEnabled)
        }
        if (isNotificationsWarningEnabled == null) {
            parcel.writeInt(0)
        } else {
            writeBooleanParcel(parcel, 1, isNotificationsWarningEnabled)
        }
        if (isDownloadEnabled == null) {
            parcel.writeInt(0)
        } else {
            writeBooleanParcel(parcel, 1, isDownloadEnabled)
        }
        if (isCopyEnabled == null) {
            parcel.writeInt(0)
        } else {
            writeBooleanParcel(parcel, 1, isCopyEnabled)
        }
        // Each nested object is preceded by an explicit 1, which tells the reader to call
        // InputMenuResponse.createFromParcel. The nested writer must write exactly what that
        // creator reads.
        if (inputMenu == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            inputMenu.writeToParcel(parcel, flags)
        }
        if (emojis == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            emojis.writeToParcel(parcel, flags)
        }
        // As with the Booleans, the reader expects a nonzero marker followed by the int itself.
        // For example, a marker followed by 2000 reads back as maxMessageLength = 2000.
        if (maxMessageLength == null) {
            parcel.writeInt(0)
        } else {
            writeIntegerParcel(parcel, 1, maxMessageLength)
        }
        // writeStringList stores its own length, with -1 for null, and createStringArrayList turns
        // that back into null. Neither list therefore needs a separate marker.
        parcel.writeStringList(omitCustomTypes)
        parcel.writeStringList(allowedFileTypes)
        if (maxFileSizeMb == null) {
            parcel.writeInt(0)
        } else {
            writeIntegerParcel(parcel, 1, maxFileSizeMb)
        }
        if (isPollingEnabled == null) {
            parcel.writeInt(0)
        } else {
            writeBooleanParcel(parcel, 1, isPollingEnabled)
        }
        if (isConversationPurgeEnabled == null) {
            parcel.writeInt(0)
        } else {
            writeBooleanParcel(parcel, 1, isConversationPurgeEnabled)
        }
        // The Longs are written inline as marker 1 plus writeLong, matching the readLong on the
        // reader side. Writing an int here instead would misalign heartbeatIntervalMs.
        if (typingCadenceMs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(typingCadenceMs)
        }
        if (heartbeatIntervalMs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(heartbeatIntervalMs)
        }
    }

    // Lists compare by content through List.equals, and the nested inputMenu and emojis use their
    // own equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigsResponse) return false

        if (isAudioMessageEnabled != other.isAudioMessageEnabled) return false
        if (isReplyEnabled != other.isReplyEnabled) return false
        if (isEditEnabled != other.isEditEnabled) return false
        if (isDeleteEnabled != other.isDeleteEnabled) return false
        if (isPinEnabled != other.isPinEnabled) return false
        if (isNotificationsWarningEnabled != other.isNotificationsWarningEnabled) return false
        if (isDownloadEnabled != other.isDownloadEnabled) return false
        if (isCopyEnabled != other.isCopyEnabled) return false
        if (inputMenu != other.inputMenu) return false
        if (emojis != other.emojis) return false
        if (maxMessageLength != other.maxMessageLength) return false
        if (omitCustomTypes != other.omitCustomTypes) return false
        if (allowedFileTypes != other.allowedFileTypes) return false
        if (maxFileSizeMb != other.maxFileSizeMb) return false
        if (isPollingEnabled != other.isPollingEnabled) return false
        if (isConversationPurgeEnabled != other.isConversationPurgeEnabled) return false
        if (typingCadenceMs != other.typingCadenceMs) return false
        if (heartbeatIntervalMs != other.heartbeatIntervalMs) return false

        return true
    }

    // Uses the usual 31-multiplier fold over the same fields that equals checks, with each null
    // contributing 0 and Int overflow wrapping silently. Example: if every nullable field is null
    // and allowedFileTypes is empty (hash 1), the five fields after it each multiply the result by
    // 31, giving 31^5 = 28629151.
    override fun hashCode(): Int {
        var result = isAudioMessageEnabled?.hashCode() ?: 0
        result = 31 * result + (isReplyEnabled?.hashCode() ?: 0)
        result = 31 * result + (isEditEnabled?.hashCode() ?: 0)
        result = 31 * result + (isDeleteEnabled?.hashCode() ?: 0)
        result = 31 * result + (isPinEnabled?.hashCode() ?: 0)
        result = 31 * result + (isNotificationsWarningEnabled?.hashCode() ?: 0)
        result = 31 * result + (isDownloadEnabled?.hashCode() ?: 0)
        result = 31 * result + (isCopyEnabled?.hashCode() ?: 0)
        result = 31 * result + (inputMenu?.hashCode() ?: 0)
        result = 31 * result + (emojis?.hashCode() ?: 0)
        result = 31 * result + (maxMessageLength?.hashCode() ?: 0)
        result = 31 * result + (omitCustomTypes?.hashCode() ?: 0)
        result = 31 * result + allowedFileTypes.hashCode()
        result = 31 * result + (maxFileSizeMb?.hashCode() ?: 0)
        result = 31 * result + (isPollingEnabled?.hashCode() ?: 0)
        result = 31 * result + (isConversationPurgeEnabled?.hashCode() ?: 0)
        result = 31 * result + (typingCadenceMs?.hashCode() ?: 0)
        result = 31 * result + (heartbeatIntervalMs?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ConfigsResponse(isAudioMessageEnabled=$isAudioMessageEnabled, isReplyEnabled=$isReplyEnabled, isEditEnabled=$isEditEnabled, isDeleteEnabled=$isDeleteEnabled, isPinEnabled=$isPinEnabled, isNotificationsWarningEnabled=$isNotificationsWarningEnabled, isDownloadEnabled=$isDownloadEnabled, isCopyEnabled=$isCopyEnabled, inputMenu=$inputMenu, emojis=$emojis, maxMessageLength=$maxMessageLength, omitCustomTypes=$omitCustomTypes, allowedFileTypes=$allowedFileTypes, maxFileSizeInMb=$maxFileSizeMb, isPollingEnabled=$isPollingEnabled, isConversationPurgeEnabled=$isConversationPurgeEnabled, typingCadenceMs=$typingCadenceMs, heartbeatIntervalMs=$heartbeatIntervalMs)"
    }
    // Named CREATOR so that Android finds a static CREATOR field on ConfigsResponse.
    companion object CREATOR : Parcelable.Creator<ConfigsResponse> {
        override fun createFromParcel(parcel: Parcel): ConfigsResponse {
            // The first eight arguments are positional, so they bind to isAudioMessageEnabled
            // through isCopyEnabled in declaration order. Reordering either the constructor or
            // writeToParcel without the other silently swaps flags. Arguments evaluate left to
            // right, and each condition's readInt runs before its value read, which keeps every
            // marker and value in sequence. The assertion on allowedFileTypes throws if the parcel
            // holds a null list.
            return ConfigsResponse(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                inputMenu = if (parcel.readInt() == 0) null else InputMenuResponse.createFromParcel(parcel),
                emojis = if (parcel.readInt() == 0) null else EmojisResponse.createFromParcel(parcel),
                maxMessageLength = if (parcel.readInt() == 0) null else parcel.readInt(),
                omitCustomTypes = parcel.createStringArrayList(),
                allowedFileTypes = parcel.createStringArrayList()!!,
                maxFileSizeMb = if (parcel.readInt() == 0) null else parcel.readInt(),
                isPollingEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isConversationPurgeEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                typingCadenceMs = if (parcel.readInt() == 0) null else parcel.readLong(),
                heartbeatIntervalMs = if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        /**
         * Only allocates the array; every slot stays null until the caller fills it.
         */
        override fun newArray(size: Int): Array<ConfigsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
