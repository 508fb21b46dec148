/*
 * Shows a chat channel screen on a channel fragment base class. It swaps in a custom header while
 * a long PTO is running, and it sends taps on academy messages to academy content. The view model
 * is built lazily by an injected creator for the channel URL read from the arguments, and
 * onCreateViewModel hands that same instance to the base class. A tap on an academy message
 * becomes a deeplink payload that is stored in preferences and logged, then posted as a navigation
 * direction on the view model's state. onViewCreated observes that state and starts the matching
 * activity.
 */
package app.chat2

import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.gson.Gson
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.consts.ReplyType
import com.sendbird.uikit.model.ReadyStatus
import com.sendbird.uikit.modules.ChannelModule
import com.sendbird.uikit.utils.MessageUtils
import com.sendbird.uikit.vm.ChannelViewModel
import com.talratix.guarda.R
import app.booking.slot.DateUtils2.formatDayMonth
import app.chat.header2.PhoenixChannelHeaderComponent
import app.chat.mapping.MetaListTypeToken
import app.chat.mapping.toMetaModel
import app.navigation18.buildViewIntent
import sessionsetup.toBundle
import app.navigation18.NavDirection
import chat.sendbird.domain.SendbirdCustomMetaData
import com.talratix.guarda.domain.academy.AcademyContent
import com.talratix.guarda.domain.academy.MediaOrigin
import storage.sharedpreferences.ext.isLongPtoRunning
import javax.inject.Inject

class ChatFragment2 : HiltChannelFragment() {

    @Inject
    lateinit var viewModelCreator: ChatViewModelCreator

    /**
     * The fragment itself owns the view model store; the lazy only defers reading this until the
     * delegate first asks for it.
     */
    private val viewModelOwner = lazy(LazyThreadSafetyMode.NONE) { this }

    /**
     * Resolved on first access, so viewModelCreator must already be injected and the arguments
     * set, because the factory reads channelUrl only when it runs. Later accesses return the
     * instance kept in the fragment's view model store.
     */
    private val viewModelDelegate = createViewModelLazy(
        viewModelClass = ChatViewModel::class,
        storeProducer = { viewModelOwner.value.viewModelStore },
        extrasProducer = { viewModelOwner.value.let { owner -> if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty } },
        factoryProducer = {
            ChatViewModelFactory(viewModelCreator, channelUrl)
        }
    )

    /**
     * With no arguments, or no "channelUrlArg" key, this returns an empty string instead of null.
     */
    override fun getChannelUrl(): String {
        return arguments?.getString("channelUrlArg") ?: ""
    }

    val chatViewModel: ChatViewModel
        get() = viewModelDelegate.value

    /**
     * Reading chatViewModel here creates the view model if it does not exist yet, so injection
     * must be done before this runs.
     */
    override fun onConfigureParams(module: ChannelModule, args: Bundle) {
        module.params.setUseHeader(true)
        module.headerComponent.params.setUseLeftButton(false)
        module.headerComponent.params.setUseRightButton(false)
        module.messageListComponent.params.channelConfig.enableReactions = true
        module.messageListComponent.params.channelConfig.replyType = ReplyType.QUOTE_REPLY
        chatViewModel.run {
            if (appSharedPreferences.isLongPtoRunning()) {
                // Inside this branch isLongPtoRunning is already true, so the flag depends only on
                // whether ptoFinishAt is non-empty.
                val hasTemporaryTherapist = appSharedPreferences.ptoFinishAt.isNotEmpty() && appSharedPreferences.isLongPtoRunning()
                // The replacement header gets the temporary therapist's full name, the regular
                // therapist's first name, the temporary picture and ptoFinishAt formatted with
                // formatDayMonth in the app's locale.
                module.headerComponent = PhoenixChannelHeaderComponent(
                    "${appSharedPreferences.temporaryTherapistFirstName} ${appSharedPreferences.temporaryTherapistLastName}",
                    appSharedPreferences.therapistFirstName,
                    appSharedPreferences.temporaryTherapistProfilePicture,
                    appSharedPreferences.ptoFinishAt.formatDayMonth(localeManager.toLocale()),
                    hasTemporaryTherapist
                )
            }
        }
    }

    override fun onMessageClicked(view: View, position: Int, message: BaseMessage) {
        // The tap is handled here when the message is someone else's and carries meta arrays, or
        // when its data string is non-blank, whoever sent it. Example: your own message with blank
        // data goes to the base class even if it has meta arrays.
        if ((MessageUtils.isMine(message).not() && message.allMetaArrays.isNotEmpty()) || !message.data.isBlank()) {
            with(chatViewModel) {
                // Non-blank data wins over meta arrays. The data is read as a JSON list and its
                // first entry is used, or an empty SendbirdCustomMetaData when the list is empty.
                val metaData = if (message.data.isBlank().not()) {
                    fun replaceSingleQuotesWithDouble(input: String): String {
                        // Replaces a single-quoted span with a double-quoted one only when neither
                        // quote touches a word character, so [{'type':'short'}] becomes
                        // [{"type":"short"}] while the apostrophe in don't stays. The match is
                        // lazy, so each span closes at the nearest qualifying quote.
                        return input.replace("(?<!\\w)'(.*?)'(?!\\w)".toRegex(), "\"$1\"")
                    }
                    val correctJson = replaceSingleQuotesWithDouble(message.data)
                    // Gson needs the explicit type from MetaListTypeToken because generic element
                    // types are erased at runtime.
                    Gson().fromJson<List<SendbirdCustomMetaData>>(
                        correctJson,
                        MetaListTypeToken().type
                    ).firstOrNull() ?: SendbirdCustomMetaData()
                } else {
                    message.allMetaArrays.toMetaModel()
                }
                // When the metadata has no type, or its type is not academy data, nothing happens,
                // and the tap is not passed to the base class either.
                metaData.type?.run {
                    if (isAcademyMetaArraysData()) {
                        // A missing id falls back to -1, a missing origin to "manual" and a
                        // missing request id to an empty string, so the bundle and the analytics
                        // call always get values.
                        val seriesId = metaData.seriesId ?: -1
                        val episodeId = metaData.episodeId ?: -1
                        val origin = metaData.origin ?: "manual"
                        val requestUuid = metaData.requestUuid ?: ""
                        // The checks run in this order, so a type matching several of them takes
                        // the first. When none match, contentType is null, so "ty" is null and the
                        // analytics type is empty.
                        val contentType = when {
                            isShort() -> AcademyContent.SHORT
                            isEpisode() -> AcademyContent.EPISODE
                            isAudio() -> AcademyContent.AUDIO
                            else -> null
                        }
                        // The bundle has the shape of a deeplink to the academy tab. hashMapOf
                        // returns a java.util.HashMap, which lets the attributes go in through
                        // putSerializable.
                        val content = Bundle().apply {
                            putBoolean("comingFromDeeplinkNavigation", true)
                            putString("tab", "academy")
                            putSerializable(
                                "attributes",
                                hashMapOf(
                                    "ty" to contentType?.deepLinkArg,
                                    "s" to seriesId,
                                    "e" to episodeId,
                                    "comingFromChat" to true,
                                    "mediaOrigin" to MediaOrigin.CHAT
                                )
                            )
                        }
                        // When the parser yields no payload, nothing is stored, logged or
                        // navigated. Otherwise the payload is saved to preferences before the
                        // direction is posted.
                        deeplinkPayloadBuilder.parseBundle(content)?.let {
                            appSharedPreferences.pushNotificationPayloadType = it
                            chatEvents.openVideoChat(
                                mediaId = seriesId,
                                mediaType = origin,
                                isFullEpisode = this@run.isShort(),
                                videoId = requestUuid,
                                type = contentType?.type.orEmpty(),
                                id = episodeId,
                            )
                            // The app starts over at its splash, which routes the stored payload.
                            mutableState.setValue(NavDirection.NavigateToActivityDirection(
                                schemeResource = R.string.deeplink_scheme, hostResource = R.string.deeplink_host_splash
                            ))
                        }
                    }
                }
            }
        } else {
            super.onMessageClicked(view, position, message)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Directions posted by onMessageClicked arrive here. Observing with viewLifecycleOwner
        // ties delivery to the view's lifetime, not the fragment's.
        chatViewModel.state.observe(viewLifecycleOwner, ::processNavigationEvent)
        // The header's own elevation view is hidden, and the root gets a bounds outline so the
        // platform draws a shadow from the elevation_8 value. If the root view is null, the header
        // keeps its default look.
        module.headerComponent.rootView?.run {
            findViewById<View>(com.sendbird.uikit.R.id.elevationView)?.isVisible = false
            outlineProvider = ViewOutlineProvider.BOUNDS
            elevation = this@ChatFragment2.resources.getDimension(R.dimen.elevation_8)
        }
    }

    /** Opens the activity a direction names, as the app's screens open each other. */
    private fun processNavigationEvent(direction: NavDirection) {
        // Every other kind of direction is ignored.
        if (direction is NavDirection.NavigateToActivityDirection) {
            startActivity(requireContext().buildViewIntent(direction.schemeResource, direction.hostResource,
                direction.arguments.toBundle(), direction.paths, direction.pathsResources, direction.queries,
                direction.flags, direction.redirect))
        }
    }

    override fun shouldActivityFinish() {
        // Left empty so this fragment never finishes its host activity.
    }

    /**
     * The base class gets the same instance that chatViewModel returns, so both share one state.
     */
    override fun onCreateViewModel(): ChannelViewModel {
        return viewModelDelegate.value
    }

    /**
     * Only delegates to the base class.
     */
    override fun onBeforeReady(status: ReadyStatus, module: ChannelModule, viewModel: ChannelViewModel) {
        super.onBeforeReady(status, module, viewModel)
    }
}
