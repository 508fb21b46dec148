package app.chat.media

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.viewModelScope
import app.bundle.DeeplinkParser
import app.chat.domain.Attachment
import app.download.findExistingFileUri
import app.hub.launchAfterDelay
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.pair.isValidUrl
import app.permission.PermissionLists
import app.preferences2.MemberPreferences
import app.result.Result2
import app.share.BuildInfo
import chat.analytics.ChatAnalytics
import chat.usecases.AnalyticsHttpClient
import chat.usecases.GetSignedUrlUseCase
import com.talratix.guarda.chat.ui.media.MediaStatus
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/**
 * Holds the view state for one chat attachment and moves its MediaStatus through DEFAULT,
 * DOWNLOADING, DOWNLOADED and THUMBNAIL as signed URLs, downloads and link previews resolve,
 * sending one-off events to the UI through channels.
 */
class MessageMediaViewModel @AssistedInject constructor(
    @Assisted internal val messageMedia: Attachment,
    @Assisted private val userUuid: String,
    @Assisted internal val mediaUrl: String?,
    @ApplicationContext internal val context: Context,
    internal val ioDispatcher: CoroutineDispatcher,
    internal val okHttpClient: OkHttpClient,
    private val signedUrlRepository: GetSignedUrlUseCase,
    private val linkPreviewRepository: AnalyticsHttpClient,
    private val deeplinkNavigationPayloadBuilder: DeeplinkParser,
    private val appSharedPreferences: MemberPreferences,
    internal val chatEvents: ChatAnalytics
) : BaseStateViewModel<ImageMediaUiState>() {

    /**
     * Channel<Unit>() has no buffer, so send suspends until a collector takes the value, and
     * receiveAsFlow hands each value to one collector only, so an event is used once and not
     * replayed to later collectors.
     */
    internal val downloadChannel = Channel<Unit>()
    val downloadFlow = downloadChannel.receiveAsFlow()

    internal val openFileChannel = Channel<Uri>()
    val openFileFlow = openFileChannel.receiveAsFlow()

    /**
     * Only sendToastError sends here, so every error toast goes through that method.
     */
    private val toastChannel = Channel<Unit>()
    val toastFlow = toastChannel.receiveAsFlow()

    /**
     * Holds the running link preview request so that a later loadLinkPreview can cancel it before
     * starting another.
     */
    private var linkPreviewJob: Job? = null

    /**
     * Runs once at creation: it puts the attachment into state, asks for storage permissions only
     * when scoped storage is off, and then starts the link preview, which does nothing unless the
     * attachment is a LinkThumbnail.
     */
    init {
        updateState {
            copy(
                media = messageMedia,
                permissionsList = if (!BuildInfo.isScopedStorage) PermissionLists.STORAGE_PERMISSIONS else
                    listOf()
            )
        }

        loadLinkPreview()
    }

    /**
     * The lookup in Downloads runs on ioDispatcher. A found copy is opened and not downloaded
     * again. A missing copy goes to downloadFile. A null mediaUrl resets the status and shows the
     * toast.
     */
    private suspend fun checkFileAvailability(fileName: String, extension: String, signedUrl: String) {
        mediaUrl?.let {
            val uri = withContext(ioDispatcher) {
                findExistingFileUri(context, fileName, it, Environment.DIRECTORY_DOWNLOADS ?: "Download")
            }
            if (uri == null) {
                downloadFile(fileName, extension, signedUrl)
            } else {
                // This send suspends until the UI collects the Uri, so the event log and the
                // status reset below wait for it.
                openFileChannel.send(uri)
                chatEvents.tracker.logEventWithDefaults("MA_chat_open_file", "Chat")
                setMediaStatus(MediaStatus.DEFAULT)
            }
        } ?: run {
            setMediaStatus(MediaStatus.DEFAULT)
            sendToastError()
        }
    }

    private suspend fun downloadFile(fileName: String, extension: String, signedUrl: String) {
        mediaUrl?.let {
            // The download action opens the file, or resets the status and shows the error toast
            // itself.
            withContext(ioDispatcher) { DownloadFileAction(this@MessageMediaViewModel, signedUrl, it, fileName, extension).invoke() }
        } ?: run {
            setMediaStatus(MediaStatus.DEFAULT)
            sendToastError()
        }
    }

    private suspend fun downloadThumbnail(fileName: String, previewUrl: String, extension: String, signedUrl: String) {
        mediaUrl?.let {
            // A failed image download falls back to THUMBNAIL rather than DEFAULT, so the preview
            // stays visible (the download action does it, with the error toast).
            withContext(ioDispatcher) { DownloadImageFileAction(this@MessageMediaViewModel, signedUrl, it, fileName, extension, previewUrl).invoke() }
        } ?: run {
            setMediaStatus(MediaStatus.THUMBNAIL)
            sendToastError()
        }
    }

    /**
     * The status is set to DOWNLOADING right away, before the coroutine starts, so a second call
     * made while the first is still running returns at once and no parallel request begins.
     */
    fun getSignedUrl() {
        if (state.value.mediaStatus != MediaStatus.DOWNLOADING) {
            setMediaStatus(MediaStatus.DOWNLOADING)
        } else {
            return
        }

        viewModelScope.launch {
            // The when covers every Attachment subtype, so adding a subtype means adding it here
            // and in the branches below.
            val uuid: String? = when (messageMedia) {
                is Attachment.File -> messageMedia.uuid
                is Attachment.Image -> messageMedia.uuid
                is Attachment.LinkThumbnail -> messageMedia.uuid
                is Attachment.Video -> messageMedia.uuid
                is Attachment.AcademyVideo -> messageMedia.uuid
            }

            // A null uuid is passed on as an empty string.
            val signedUrlResult = signedUrlRepository.getSignedUrl(userUuid, uuid ?: "")

            // On success the work depends on the type. A video opens the player with the signed
            // URL as videoUri. An image goes to downloadThumbnail and a file to
            // checkFileAvailability. LinkThumbnail and AcademyVideo do nothing here.
            if (signedUrlResult is Result2.Success) {
                signedUrlResult.data.signedUrl.let {
                    when (messageMedia) {
                        is Attachment.Video -> {
                            navigateTo(
                                NavDirection.NavigateToActivityDirection(
                                    hostResource = 2131960264,
                                    arguments = listOf("videoUri" to it.orEmpty()),
                                    animationType = PageTransition.SlideInFromBottomTransition,
                                )
                            )
                            chatEvents.tracker.logEventWithDefaults("MA_chat_open_video_file", "Chat")
                            // The finish is sent 200 ms after the navigation, not together with
                            // it.
                            launchAfterDelay(200L) {
                                navigateTo(NavDirection.FinishActivity)
                            }
                        }

                        is Attachment.Image -> {
                            downloadThumbnail(messageMedia.fileName.orEmpty(), messageMedia.previewUrl.orEmpty(), messageMedia.extension.orEmpty(), it.orEmpty())
                        }

                        is Attachment.File -> {
                            checkFileAvailability(messageMedia.name.orEmpty(), messageMedia.extension.orEmpty(), it.orEmpty())
                        }

                        is Attachment.LinkThumbnail, is Attachment.AcademyVideo -> {

                        }
                    }
                }
            }

            // On error an image falls back to THUMBNAIL, so its preview stays shown, while a file
            // or video goes back to DEFAULT. Both show the toast.
            if (signedUrlResult is Result2.ErrorResult) {
                when (messageMedia) {
                    is Attachment.Image -> {
                        setMediaStatus(MediaStatus.THUMBNAIL)
                        sendToastError()
                    }
                    is Attachment.File, is Attachment.Video -> {
                        setMediaStatus(MediaStatus.DEFAULT)
                        sendToastError()
                    }
                    is Attachment.LinkThumbnail, is Attachment.AcademyVideo -> {

                    }
                }
            }
        }
    }

    /**
     * Fetches a preview only for a LinkThumbnail that has no image preview and has a valid link.
     */
    internal fun loadLinkPreview() {
        if (messageMedia is Attachment.LinkThumbnail) {
            if (messageMedia.imagePreviewUrl.isNullOrBlank() && messageMedia.link.isValidUrl()) {
                // The fetched preview is stored only in the copy held in state, while messageMedia
                // keeps its blank imagePreviewUrl. So this status check is what stops each
                // onResume from fetching again after a success. After an error the status is
                // DEFAULT, so the next call retries.
                if (state.value.mediaStatus == MediaStatus.DOWNLOADING || state.value.mediaStatus == MediaStatus.DOWNLOADED) {
                    return
                }
                linkPreviewJob?.cancel()
                setMediaStatus(MediaStatus.DOWNLOADING)

                linkPreviewJob = viewModelScope.launch {
                    when (val linkPreviewResult = linkPreviewRepository.getSignedUrl(messageMedia.link)) {
                        is Result2.Success -> {
                            // The new preview is put into state as a copy of the attachment, and
                            // messageMedia itself stays the same.
                            updateState { copy(media = messageMedia.copy(imagePreviewUrl = linkPreviewResult.data)) }
                            setMediaStatus(MediaStatus.DOWNLOADED)
                        }
                        is Result2.ErrorResult -> setMediaStatus(MediaStatus.DEFAULT)
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Launching the send lets callers that are not suspending show a toast, even though the send
     * waits for a collector.
     */
    internal fun sendToastError() {
        viewModelScope.launch {
            toastChannel.send(Unit)
        }
    }

    /**
     * On resume an image looks for its saved copy in Pictures (or shows its preview); a link loads its preview.
     */
    fun onResume() {
        val attachment = messageMedia
        if (attachment is Attachment.Image) {
            // With a mediaUrl, the check for a saved image runs in viewModelScope. Without one,
            // the preview URL, or an empty string when it is null, is shown as a thumbnail.
            if (mediaUrl != null) {
                viewModelScope.launch { CheckImageMediaAvailability(this@MessageMediaViewModel, mediaUrl).run() }
            } else {
                updateLocalPath(attachment.previewUrl ?: "")
            }
        }
        // This runs for every attachment type, but loadLinkPreview returns at once for anything
        // that is not a LinkThumbnail.
        loadLinkPreview()
    }

    /**
     * Uses two separate updateState calls, so collectors may see the new image before the status
     * changes to THUMBNAIL.
     */
    fun updateLocalPath(path: String) {
        updateState { copy(image = path) }
        setMediaStatus(MediaStatus.THUMBNAIL)
    }

    fun setMediaStatus(mediaStatus: MediaStatus) {
        updateState { copy(mediaStatus = mediaStatus) }
    }

    /**
     * Each read builds a new ImageMediaUiState with all four arguments null.
     */
    override val uiState: ImageMediaUiState get() = ImageMediaUiState(null, null, null, null)

    @AssistedFactory
    interface Factory {
        // The caller passes the attachment, the user uuid and the optional mediaUrl, and Dagger
        // injects the remaining constructor parameters.
        fun create(@Assisted messageMedia: Attachment, @Assisted userUuid: String, @Assisted mediaUrl: String?): MessageMediaViewModel
    }
}
