/*
 * Builds the chat screen and the media picking that goes with it. ChatInput stacks a Scaffold,
 * holding the header, input bar, floating button and message list, under the banner, loading
 * overlay, permission sheet and pickers. Every part shares one ChatState, made by
 * rememberChatInputState, whose options flag, selected input option, denied permission list and
 * text value they read and write. A selected option opens a gallery or file picker through
 * MediaPickers, and picked files go to handlePickedMedia with a byte limit. A permission denial
 * goes through updateMediaState, which stores the denied permissions that PermissionMessage turns
 * into a bottom sheet.
 */
@file:OptIn(ExperimentalPermissionsApi::class)

package chat.ui2

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import appinfo.LocalAppInfo
import banner.ChatBanner
import app.chat.header.ChatHeaderInfo
import bottomsheet.PermissionBottomSheet
import media.getFileExtension
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import app.chat.domain.ChatCapturedMediaItem
import chatmodels.MentionsConfig
import com.talratix.guarda.chat.logic.configs.InputMenuOption
import com.talratix.guarda.chat.ui.components.header.HeaderState
import com.talratix.guarda.domain.CameraCaptureType
import app.booking.slot.DateUtils2
import documents.DocumentPicker
import gallery.GalleryPicker
import app.chat.domain.ChatInputMenu
import loading.FullScreenLoading
import com.google.accompanist.permissions.PermissionState
import permissiongroups.cameraPermission
import permissiongroups.galleryPermission
import permissionutils.hasPermission
import permissionutils.permissionsForOption
import chat.message2.MessageReply
import app.compose.screen.ThemeLocals.LocalAppColors

/**
 * Chat screen: header, message list and input bar, plus the banner, loading overlay,
 * permission message and media pickers drawn above them.
 */
@Composable
fun ChatInput(
    modifier: Modifier = Modifier,
    chatState: ChatState,
    isLoading: Boolean = false,
    isRefreshing: Boolean,
    isChatDisabled: Boolean,
    showAttach: Boolean = false,
    showHeaderAction: Boolean = false,
    headerState: HeaderState,
    headerInfo: ChatHeaderInfo? = null,
    inputModifier: Modifier = Modifier,
    showHeader: Boolean = true,
    headerParticipants: List<String> = emptyList(),
    messageReply: MessageReply? = null,
    inputMenu: ChatInputMenu?,
    mentionCandidates: List<String> = emptyList(),
    suggestions: List<String> = emptyList(),
    mentionsConfig: MentionsConfig?,
    maxCharacters: Int?,
    errorMessage: String? = null,
    headerActions: List<String>? = null,
    headerMenuItems: List<String>? = null,
    showPermissionMessage: Boolean = false,
    mediaPermissions: List<Pair<InputMenuOption, List<String>>>? = null,
    multimediaSizeLimitMb: Int?,
    conversationId: String?,
    allowedVideoTypes: List<String>,
    allowedImageAndVideoTypes: List<String>,
    allowedMimeTypes: List<String>,
    onInputOptionsClose: () -> Unit = {},
    onInputMessageChange: (AnnotatedString) -> Unit,
    onMentionsVisibilityChange: (Boolean) -> Unit,
    onMenuClick: (InputMenuOption) -> Unit = {},
    onMentionsUpdate: (String, Int) -> Unit,
    onExceedMaximumCharacters: (Int) -> Unit,
    onSendClick: () -> Unit,
    onMessageClose: () -> Unit,
    onRefresh: () -> Unit,
    onHeaderInfoClick: () -> Unit = {},
    onHeaderClick: () -> Unit = {},
    onErrorShown: () -> Unit = {},
    backgroundContent: @Composable () -> Unit = {},
    onUpdatePermissionBottomSheet: (Boolean) -> Unit = {},
    onFileReady: (ChatCapturedMediaItem) -> Unit = {},
    onTooLarge: () -> Unit = {},
    onFloatingButtonClick: (Boolean) -> Unit = {},
    messagesContent: @Composable () -> Unit,
) {
    // The context is only handed on to MediaPickers, which needs it to handle a picked file.
    val context = LocalContext.current
    // May be null when no keyboard controller is available, hence the safe call below.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Mentions are offered only when enabled and there is someone to mention
    val mentionsAvailable = if (mentionsConfig?.enabled == true) {
        // A null participant list counts as empty, so enabled mentions with no participants give
        // false.
        mentionsConfig.participants?.isNotEmpty() == true
    } else {
        false
    }

    // Only active while the input options are open, so Back first closes them and tells the caller
    // instead of leaving the screen.
    BackHandler(enabled = chatState.showInputOptions.value) {
        chatState.showInputOptions.value = false
        onInputOptionsClose()
    }

    // Keyed on the message text, so this runs again each time a different error arrives; a null or
    // blank message does nothing.
    LaunchedEffect(errorMessage) {
        if (!errorMessage.isNullOrBlank()) {
            keyboardController?.hide()
            // Reported after the keyboard is hidden so the caller can clear or mark the error.
            onErrorShown()
        }
    }

    // Children of the Box are drawn in order, so the background sits at the bottom and the banner,
    // loading overlay, permission sheet and pickers are each drawn over what comes before.
    Box(modifier = modifier.fillMaxSize()) {
        backgroundContent()
        // Read once here and used both for the Scaffold's container and the banner's background.
        val colors = LocalAppColors.current
        // The Scaffold's content gets the padding left by the top and bottom bars, which
        // ChatMessages applies to the list.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ChatTopBar(
                    showHeaderAction,
                    headerState,
                    showHeader,
                    headerParticipants,
                    messageReply,
                    chatState,
                    headerActions,
                    headerMenuItems,
                    onHeaderClick,
                )
            },
            bottomBar = {
                ChatBottomBar(
                    isChatDisabled,
                    showAttach,
                    chatState,
                    inputMenu,
                    inputModifier,
                    maxCharacters,
                    mentionsAvailable,
                    mentionCandidates,
                    onMentionsVisibilityChange,
                    onMentionsUpdate,
                    onExceedMaximumCharacters,
                    onInputMessageChange,
                    onInputOptionsClose,
                    onSendClick,
                    onMenuClick,
                    suggestions,
                    conversationId,
                    onMessageClose,
                )
            },
            floatingActionButton = {
                ChatFloatingButton(chatState, mentionsConfig, onFloatingButtonClick)
            },
            floatingActionButtonPosition = FabPosition.Start,
            containerColor = colors.backgroundColor,
        ) { padding ->
            ChatMessages(padding, chatState, isRefreshing, onRefresh, isChatDisabled, messagesContent)
        }

        // The banner turns to the error colour whenever a non-blank error message is present.
        if (headerInfo != null) {
            ChatBanner(
                modifier = Modifier.statusBarsPadding(),
                info = headerInfo,
                backgroundColor = if (!errorMessage.isNullOrBlank()) colors.error else colors.bannerBackground,
                onClick = onHeaderInfoClick,
            )
        }

        if (isLoading) {
            // Drawn above the Scaffold and banner, covering the whole screen while loading.
            FullScreenLoading()
        }

        // Always composed; the flag controls visibility, and clicking reports false so the caller
        // can hide the sheet.
        PermissionMessage(
            visible = showPermissionMessage,
            perms = chatState.bottomSheetPermissionsStateList.value,
            onClick = { onUpdatePermissionBottomSheet(false) },
        )

        // Driven by the selected input option; dismissing a picker clears that option, so no
        // picker stays requested.
        MediaPickers(
            context = context,
            conversationId = conversationId,
            option = chatState.inputOptionSelected.value,
            allowedImageAndVideoTypes = allowedImageAndVideoTypes,
            allowedVideoTypes = allowedVideoTypes,
            allowedMimeTypes = allowedMimeTypes,
            mediaPermissions = mediaPermissions,
            maxFileSize = multimediaSizeLimitMb,
            onPermissionsDenied = { perms -> updateMediaState(perms, chatState, onUpdatePermissionBottomSheet) },
            onFileReady = onFileReady,
            onTooLarge = onTooLarge,
            onDismiss = { chatState.inputOptionSelected.value = null },
        )
    }
}

/**
 * Shows the picker matching the selected input option and sends each result through the size
 * check. The gallery picker is shown only for PHOTOS, and the file picker only for DOCUMENTS,
 * VIDEOS or PHOTOS_AND_VIDEOS.
 */
@Composable
fun MediaPickers(
    context: Context,
    conversationId: String?,
    option: InputMenuOption?,
    allowedImageAndVideoTypes: List<String>,
    allowedVideoTypes: List<String>,
    allowedMimeTypes: List<String>,
    mediaPermissions: List<Pair<InputMenuOption, List<String>>>?,
    maxFileSize: Int?,
    onPermissionsDenied: (List<PermissionState>) -> Unit,
    onFileReady: (ChatCapturedMediaItem) -> Unit,
    onTooLarge: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Captured and picked media are stored under the conversation, so nothing is offered without one
    if (conversationId.isNullOrBlank()) return

    // Kept across recompositions; set when a camera option is chosen and cleared whenever a media
    // result arrives.
    val cameraAction = remember { mutableStateOf<CameraCaptureType?>(null) }

    // The camera options of the input menu start a capture
    LaunchedEffect(option) {
        // A null option, or any option other than VIDEO and CAMERA, leaves the current capture
        // type unchanged.
        if (option != null) {
            val action = when (option) {
                InputMenuOption.VIDEO -> CameraCaptureType.CAPTURE_VIDEO
                InputMenuOption.CAMERA -> CameraCaptureType.CAPTURE_PHOTO
                else -> null
            }
            if (action != null) {
                cameraAction.value = action
            }
        }
    }

    // Max file size in bytes; no limit when no size is configured
    val maxSizeBytes = if (maxFileSize != null) {
        (maxFileSize * 1048576L).toInt()
    } else {
        // Int.MAX_VALUE stands for no limit; for example 10 MB becomes 10 * 1048576 = 10485760
        // bytes.
        Int.MAX_VALUE
    }

    // Both pickers pass a null capture type; the byte limit, conversation and both callbacks go on
    // to handlePickedMedia.
    val onMediaResult: (Uri, CameraCaptureType?) -> Unit = { uri, captureType ->
        cameraAction.value = null
        handlePickedMedia(context, uri, captureType, conversationId, maxSizeBytes, onTooLarge, onFileReady)
    }

    // The camera's capture (TakePhotoOrCaptureVideo) is in ChatInputPending.kt until its photo storage is built.

    GalleryPicker(
        show = option == InputMenuOption.PHOTOS,
        permissions = permissionsForOption(mediaPermissions, InputMenuOption.PHOTOS),
        onPermissionsDenied = onPermissionsDenied,
        onResult = { uri: Uri -> onMediaResult(uri, null) },
        onDismiss = onDismiss,
    )

    // Documents, videos and photos with videos share one file picker, filtered by the matching types
    val documentPicker = if (option == InputMenuOption.DOCUMENTS) {
        // The pair carries the option whose permissions apply and the MIME types the picker
        // filters by.
        InputMenuOption.DOCUMENTS to allowedMimeTypes
    } else if (option == InputMenuOption.VIDEOS) {
        InputMenuOption.VIDEOS to allowedVideoTypes
    } else {
        // Also taken for PHOTOS, camera options or null; with those the picker stays hidden, so
        // only its types and permissions are computed.
        InputMenuOption.PHOTOS_AND_VIDEOS to allowedImageAndVideoTypes
    }
    // For example PHOTOS gives false here, so only the gallery picker is shown for it.
    val isDocumentPicker = option == InputMenuOption.DOCUMENTS ||
        option == InputMenuOption.VIDEOS ||
        option == InputMenuOption.PHOTOS_AND_VIDEOS

    // Arguments are positional: show flag, types, permissions, denial callback, result callback,
    // dismiss callback.
    DocumentPicker(
        isDocumentPicker,
        documentPicker.second,
        permissionsForOption(mediaPermissions, documentPicker.first),
        onPermissionsDenied,
        { uri: Uri -> onMediaResult(uri, null) },
        onDismiss,
    )
}

/**
 * Shows a bottom sheet explaining which denied permissions are needed, choosing the text by
 * whether the list covers the camera, the gallery or both.
 */
@Composable
fun PermissionMessage(
    visible: Boolean,
    perms: List<PermissionState>?,
    onClick: () -> Unit,
) {
    // With no stored permissions nothing is composed, whatever the visible flag says.
    val list = perms ?: return
    val hasCamera = hasPermission(list, cameraPermission)
    val hasGallery = hasPermission(list, galleryPermission)
    val appName = stringResource(LocalAppInfo.current.appNameRes)
    val title: String
    val rationale: String
    // Both permissions take the first branch, otherwise camera alone or gallery alone; if neither
    // is in the list no sheet is shown.
    when {
        hasCamera && hasGallery -> {
            title = stringResource(2131953518)
            // The rationale strings take the app name as their format argument.
            rationale = stringResource(2131953517, appName)
        }
        hasCamera -> {
            title = stringResource(2131953504)
            rationale = stringResource(2131953502, appName)
        }
        hasGallery -> {
            title = stringResource(2131969102)
            rationale = stringResource(2131969101, appName)
        }
        else -> return
    }
    // The action button and dismissal both call the same handler, so either one closes the sheet.
    PermissionBottomSheet(
        visible = visible,
        supportingText = title,
        additionalText = rationale,
        buttonActionText = stringResource(2131953386),
        cancelText = stringResource(2131951620),
        buttonAction = onClick,
        onDismiss = onClick,
    )
}

/**
 * Creates the ChatState holders once per composition; the remember calls have no keys, so
 * inputMessage only sets the starting text and later values are not applied.
 */
@Composable
fun rememberChatInputState(inputMessage: AnnotatedString): ChatState {
    val showOptions = remember { mutableStateOf(false) }
    val inputOption = remember { mutableStateOf<InputMenuOption?>(null) }
    val mediaPermissions = remember { mutableStateOf<List<PermissionState>?>(null) }
    // The selection is collapsed at the end of the text, e.g. "hello" gives TextRange(5, 5),
    // putting the cursor after the last character.
    val textFieldValue = remember {
        mutableStateOf(
            TextFieldValue(
                annotatedString = inputMessage,
                selection = TextRange(inputMessage.text.length, inputMessage.text.length),
                composition = null,
            ),
        )
    }
    return ChatState(
        showInputOptions = showOptions,
        inputOptionSelected = inputOption,
        bottomSheetPermissionsStateList = mediaPermissions,
        textFieldValue = textFieldValue,
    )
}

/**
 * Records a permission result from a picker and clears the selected option, which hides all
 * pickers.
 */
fun updateMediaState(
    perms: List<PermissionState>?,
    chatState: ChatState,
    onUpdatePermissionBottomSheet: (Boolean) -> Unit,
) {
    // A non-null list asks for the sheet to open and a null list asks for it to close; the list is
    // stored next so PermissionMessage can read it.
    onUpdatePermissionBottomSheet(perms != null)
    chatState.bottomSheetPermissionsStateList.value = perms
    chatState.inputOptionSelected.value = null
}
