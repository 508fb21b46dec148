/*
 * Holds the member profile and feature flags that Gson decodes from the JSON keys named in
 * @SerializedName, and lets them pass between Android components as a Parcelable. writeToParcel
 * writes its own fields and hands each nested value to that type's writeToParcel.
 * MemberInfoResponseCreator then rebuilds the object by reading the same values in the same order
 * through the nested CREATOR objects. Writer and reader therefore form one positional format with
 * no keys, and they must change together. Each nullable non-string field is preceded by an int
 * presence flag: 0 means null, and 1 means a value follows.
 */
package app.memberinfo

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import app.me.SendBird
import com.google.gson.annotations.SerializedName

/**
 * Only unit is declared non-null; every other property accepts null, and the parcel code records
 * that null explicitly. The class also extends ErrorResponse, which it constructs with 0.
 */
data class MemberInfoResponse(
    @SerializedName("unit")
    val unit: String,
    @SerializedName("program")
    val program: String?,
    @SerializedName("active_tabs")
    val activeTabs: List<ActiveTabResponse>?,
    @SerializedName("preferred_language")
    val preferredLanguage: String?,
    @SerializedName("is_on_call_active")
    val isOnCallActive: Boolean?,
    @SerializedName("sendbird")
    val sendbird: SendBird?,
    @SerializedName("visible_custom_types")
    val sendbirdCustomTypes: List<String>?,
    @SerializedName("desk_visible_custom_types")
    val torbeToCustomTypes: List<String>?,
    @SerializedName("is_loki_enabled")
    val isLokiEnabled: Boolean?,
    @SerializedName("is_loki_conversation_enabled")
    val isLokiConversationEnabled: Boolean?,
    @SerializedName("show_review_journey")
    val showReviewJourney: Boolean?,
    @SerializedName("current_state")
    val currentState: String?,
    @SerializedName("event_logging_api_key")
    val eventLoggingApiKey: String?,
    @SerializedName("is_pod_enabled")
    val isPodEnabled: Boolean?,
    @SerializedName("redirect")
    val redirect: RedirectResponse?,
    @SerializedName("is_notification_settings_enabled")
    val isNotificationSettingsEnabled: Boolean?,
    @SerializedName("is_mona_lisa_enabled")
    val isMonaLisaEnabled: Boolean?,
    @SerializedName("force_new_app")
    val isDownloadAppEnabled: Boolean?,
    @SerializedName("sword_chat")
    val swordChatResponse: SwordChatResponse?,
    @SerializedName("sword_chat_enabled")
    val isSwordChatEnabled: Boolean?,
    @SerializedName("health_connection_setup_enabled")
    val healthConnectionSetupEnabled: Boolean?,
    @SerializedName("health_connection_setup_seen")
    val healthConnectionSetupSeen: Boolean?,
    @SerializedName("show_in_app_onboarding")
    val showInAppOnboarding: Boolean?,
    @SerializedName("in_app_onboarding_completed")
    val inAppOnboardingCompleted: Boolean?
) : ErrorResponse(0), Parcelable {
    // Writes fields in constructor order, and createFromParcel mirrors that order exactly.
    // Inserting, removing or reordering a write without the matching read shifts every later value
    // and corrupts the rebuilt object.
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Strings need no presence flag because writeString stores null itself. The reader applies
        // !! only to unit, so a null there would throw NullPointerException on read.
        dest.writeString(unit)
        dest.writeString(program)
        // The list layout is a flag, then the size, then each tab's own id and highlight int. For
        // example, [ActiveTabResponse("a", true)] writes 1, 1, "a", 1, and null writes only 0. An
        // empty list writes 1, 0 and reads back as an empty list, not null.
        val activeTabs = this.activeTabs
        @Suppress("NAME_SHADOWING")
        if (activeTabs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(activeTabs.size)
            for (activeTab in activeTabs) {
                // Tabs are written without a class tag, so the reader must call
                // ActiveTabResponse.CREATOR directly for exactly size entries.
                activeTab.writeToParcel(dest, flags)
            }
        }
        dest.writeString(preferredLanguage)
        // A nullable Boolean uses two ints: null writes 0, false writes 1 then 0, and true writes
        // 1 then 1. Copying into a shadowing local with the warning suppressed is the pattern
        // repeated for every nullable field below.
        val isOnCallActive = this.isOnCallActive
        @Suppress("NAME_SHADOWING")
        if (isOnCallActive == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isOnCallActive) 1 else 0)
        }
        // Writes the presence flag, then SendBird's own writeToParcel output. The reader relies on
        // SendBird.CREATOR consuming exactly what this writes.
        val sendbird = this.sendbird
        @Suppress("NAME_SHADOWING")
        if (sendbird == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sendbird.writeToParcel(dest, flags)
        }
        // String lists carry their own null marker through writeStringList, so no flag precedes
        // them. createStringArrayList reads them back and keeps null as null.
        dest.writeStringList(sendbirdCustomTypes)
        dest.writeStringList(torbeToCustomTypes)
        val isLokiEnabled = this.isLokiEnabled
        @Suppress("NAME_SHADOWING")
        if (isLokiEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isLokiEnabled) 1 else 0)
        }
        val isLokiConversationEnabled = this.isLokiConversationEnabled
        @Suppress("NAME_SHADOWING")
        if (isLokiConversationEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isLokiConversationEnabled) 1 else 0)
        }
        val showReviewJourney = this.showReviewJourney
        @Suppress("NAME_SHADOWING")
        if (showReviewJourney == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showReviewJourney) 1 else 0)
        }
        dest.writeString(currentState)
        dest.writeString(eventLoggingApiKey)
        val isPodEnabled = this.isPodEnabled
        @Suppress("NAME_SHADOWING")
        if (isPodEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPodEnabled) 1 else 0)
        }
        // Uses the same flag-then-nested pattern as sendbird, read back by
        // RedirectResponse.CREATOR.
        val redirect = this.redirect
        @Suppress("NAME_SHADOWING")
        if (redirect == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            redirect.writeToParcel(dest, flags)
        }
        val isNotificationSettingsEnabled = this.isNotificationSettingsEnabled
        @Suppress("NAME_SHADOWING")
        if (isNotificationSettingsEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isNotificationSettingsEnabled) 1 else 0)
        }
        val isMonaLisaEnabled = this.isMonaLisaEnabled
        @Suppress("NAME_SHADOWING")
        if (isMonaLisaEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isMonaLisaEnabled) 1 else 0)
        }
        // Gson fills this from the "force_new_app" key. In the parcel it is identified only by its
        // position between isMonaLisaEnabled and swordChatResponse.
        val isDownloadAppEnabled = this.isDownloadAppEnabled
        @Suppress("NAME_SHADOWING")
        if (isDownloadAppEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDownloadAppEnabled) 1 else 0)
        }
        val swordChatResponse = this.swordChatResponse
        @Suppress("NAME_SHADOWING")
        if (swordChatResponse == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            swordChatResponse.writeToParcel(dest, flags)
        }
        val isSwordChatEnabled = this.isSwordChatEnabled
        @Suppress("NAME_SHADOWING")
        if (isSwordChatEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isSwordChatEnabled) 1 else 0)
        }
        val healthConnectionSetupEnabled = this.healthConnectionSetupEnabled
        @Suppress("NAME_SHADOWING")
        if (healthConnectionSetupEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (healthConnectionSetupEnabled) 1 else 0)
        }
        val healthConnectionSetupSeen = this.healthConnectionSetupSeen
        @Suppress("NAME_SHADOWING")
        if (healthConnectionSetupSeen == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (healthConnectionSetupSeen) 1 else 0)
        }
        val showInAppOnboarding = this.showInAppOnboarding
        @Suppress("NAME_SHADOWING")
        if (showInAppOnboarding == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showInAppOnboarding) 1 else 0)
        }
        // This is the last value written. A new field belongs after it here and after
        // inAppOnboardingCompleted in the creator.
        val inAppOnboardingCompleted = this.inAppOnboardingCompleted
        @Suppress("NAME_SHADOWING")
        if (inAppOnboardingCompleted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (inAppOnboardingCompleted) 1 else 0)
        }
    }

    // Returning 0 reports that the parcel holds no file descriptors.
    override fun describeContents(): Int = 0

    // Produces the same name=value text that a generated data class toString would give. Nested
    // values and lists are rendered by their own toString.
    override fun toString() = "MemberInfoResponse(unit=$unit, program=$program, activeTabs=$activeTabs, " +
        "preferredLanguage=$preferredLanguage, isOnCallActive=$isOnCallActive, sendbird=$sendbird, " +
        "sendbirdCustomTypes=$sendbirdCustomTypes, torbeToCustomTypes=$torbeToCustomTypes, " +
        "isLokiEnabled=$isLokiEnabled, isLokiConversationEnabled=$isLokiConversationEnabled, " +
        "showReviewJourney=$showReviewJourney, currentState=$currentState, " +
        "eventLoggingApiKey=$eventLoggingApiKey, isPodEnabled=$isPodEnabled, redirect=$redirect, " +
        "isNotificationSettingsEnabled=$isNotificationSettingsEnabled, " +
        "isMonaLisaEnabled=$isMonaLisaEnabled, isDownloadAppEnabled=$isDownloadAppEnabled, " +
        "swordChatResponse=$swordChatResponse, isSwordChatEnabled=$isSwordChatEnabled, " +
        "healthConnectionSetupEnabled=$healthConnectionSetupEnabled, " +
        "healthConnectionSetupSeen=$healthConnectionSetupSeen, showInAppOnboarding=$showInAppOnboarding, " +
        "inAppOnboardingCompleted=$inAppOnboardingCompleted" +
        ")"

    // Kotlin evaluates named arguments in the order they are written, top to bottom. That order is
    // what keeps the parcel reads below in step with writeToParcel.
    class MemberInfoResponseCreator : Parcelable.Creator<MemberInfoResponse> {
        override fun createFromParcel(parcel: Parcel) = MemberInfoResponse(
            unit = parcel.readString()!!,
            program = parcel.readString(),
            activeTabs = if (parcel.readInt() == 0) {
                null
            } else {
                // The size comes from the writer. ArrayList(size) preallocates that capacity, and
                // repeat reads exactly that many tabs.
                val size = parcel.readInt()
                ArrayList<ActiveTabResponse>(size).apply {
                    repeat(size) { add(ActiveTabResponse.CREATOR.createFromParcel(parcel)) }
                }
            },
            preferredLanguage = parcel.readString(),
            isOnCallActive = if (parcel.readInt() == 0) {
                null
            } else {
                // This branch is reached only when the flag was 1. The second int is the value,
                // and any non-zero int reads as true.
                parcel.readInt() != 0
            },
            sendbird = if (parcel.readInt() == 0) {
                null
            } else {
                // Called with no class loader or type tag, so it must consume exactly what
                // SendBird.writeToParcel wrote.
                SendBird.CREATOR.createFromParcel(parcel)
            },
            sendbirdCustomTypes = parcel.createStringArrayList(),
            torbeToCustomTypes = parcel.createStringArrayList(),
            isLokiEnabled = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            },
            isLokiConversationEnabled = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            },
            showReviewJourney = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            },
            currentState = parcel.readString(),
            eventLoggingApiKey = parcel.readString(),
            isPodEnabled = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            },
            redirect = if (parcel.readInt() == 0) {
                null
            } else {
                // Mirrors the redirect write. A flag of 1 followed by a null url string would
                // throw on the !! in RedirectResponse's creator.
                RedirectResponse.CREATOR.createFromParcel(parcel)
            },
            isNotificationSettingsEnabled = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            },
            isMonaLisaEnabled = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            },
            isDownloadAppEnabled = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            },
            swordChatResponse = if (parcel.readInt() == 0) {
                null
            } else {
                // Uses the same presence-flag read as redirect, decoded by
                // SwordChatResponse.CREATOR.
                SwordChatResponse.CREATOR.createFromParcel(parcel)
            },
            isSwordChatEnabled = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            },
            healthConnectionSetupEnabled = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            },
            healthConnectionSetupSeen = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            },
            showInAppOnboarding = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            },
            inAppOnboardingCompleted = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
        )

        /**
         * The platform calls this to allocate typed arrays, and every entry starts as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<MemberInfoResponse>(size)
    }

    companion object {
        @JvmField
        val CREATOR = MemberInfoResponseCreator()
    }
}
