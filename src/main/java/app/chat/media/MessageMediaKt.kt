/*
 * Draws a fixed-size preview box for one chat attachment and links it to a per-attachment
 * MessageMediaViewModel. The composable reads the view model's state for the attachment, its
 * permission list, its status and any image. It turns the view model's event streams into caller
 * callbacks: a permission bottom sheet, launching an intent or an error toast.
 * obtainMediaViewModel builds that view model through Hilt with a creation callback, stores it
 * under a key derived from the attachment, and subscribes the caller's navigation observer to it.
 */
package app.chat.media

import com.talratix.guarda.R
import android.content.ActivityNotFoundException
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chat.domain.Attachment
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import dagger.hilt.android.lifecycle.withCreationCallback
import dimens.LocalDimens
import extensions.ObserveAsEvents
import extensions.noRippleClickable
import extensions.onAccessibilityClick
import lifecycle.OnLifecycleEvent
import navigation.MessageMediaNavigation
import app.compose.screen.ThemeLocals.LocalShapes

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun MessageMediaContent(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    viewModel: MessageMediaViewModel,
    onMediaClick: () -> Unit,
    onUpdatePermissionBottomSheet: (MessagePermissionBottomSheetState?) -> Unit,
    onShowErrorToast: () -> Unit,
) {
    val context = LocalContext.current
    // Reading the state's value here makes this composable recompose whenever the view model
    // publishes a new state.
    val state = viewModel.state.value

    OnLifecycleEvent(onResume = viewModel::onResume)

    val permissionsList = state.permissionsList
    // A null permission list becomes an empty one, so the permission state always has a list to
    // track.
    val permissionsState = rememberMultiplePermissionsState(
        permissions = permissionsList ?: emptyList(),
    )

    // Remembered per view model so the same lambda instance is handed to the bottom sheet state
    // and to the effects across recompositions.
    val onDismissPermissions = remember(viewModel) {
        {
            viewModel.onDismissPermissions()
        }
    }

    // Keyed on every part of the grant state, so the check re-runs after the user answers a system
    // permission dialog, not only on first composition.
    LaunchedEffect(
        permissionsState.permissions,
        permissionsState.revokedPermissions,
        permissionsState.allPermissionsGranted,
        permissionsState.shouldShowRationale,
    ) {
        // Once everything is granted, the sheet is cleared before the view model is told, so no
        // stale sheet stays visible.
        if (permissionsState.allPermissionsGranted) {
            onUpdatePermissionBottomSheet(null)
            onDismissPermissions()
        }
    }

    ObserveAsEvents(viewModel.permissionRequests) {
        // A request with nothing to ask for, or with everything already granted, is closed at once
        // instead of opening an empty sheet.
        if (permissionsList.isNullOrEmpty() || permissionsState.allPermissionsGranted) {
            onDismissPermissions()
        } else {
            // The sheet receives the live permissions state, so it can launch the system request
            // itself and dismiss through the same callback.
            onUpdatePermissionBottomSheet(
                MessagePermissionBottomSheetState(
                    permissionsState = permissionsState,
                    onDismiss = onDismissPermissions,
                ),
            )
        }
    }

    // The view model supplies ready-made intents; a device with no app able to handle one gets the
    // error toast instead of a crash.
    ObserveAsEvents(viewModel.openMediaEvents) { intent ->
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            onShowErrorToast()
        }
    }

    ObserveAsEvents(viewModel.errorEvents) {
        onShowErrorToast()
    }

    // The view model is notified before the caller's click handler runs, in that order on every
    // tap or accessibility click.
    val onMediaItemClick = remember(viewModel, onMediaClick) {
        {
            viewModel.onMediaClicked()
            onMediaClick()
        }
    }

    val media = state.media
    // Link previews without an image are not shown.
    if (media != null && !(media is Attachment.LinkThumbnail && media.imagePreviewUrl.isNullOrBlank())) {
        Box(
            modifier = modifier
                .onAccessibilityClick { onMediaItemClick() }
                .size(
                    width = LocalDimens.current.mediaPreviewWidth,
                    height = LocalDimens.current.mediaPreviewHeight,
                )
                .let {
                    // Only video and audio previews get a filled background in the medium shape;
                    // files, images and links draw their own content on the bare box.
                    if (media is Attachment.Video || media is Attachment.Audio) {
                        it.background(backgroundColor, LocalShapes.current.medium)
                    } else {
                        it
                    }
                }
                .clip(LocalShapes.current.medium)
                .noRippleClickable(enabled = true, onClick = onMediaItemClick),
        ) {
            when (media) {
                is Attachment.File -> {
                    MediaInfoRow(
                        isVideo = false,
                        mediaStatus = state.mediaStatus,
                        title = media.name,
                        extension = media.extension,
                        fileSize = media.formattedSize,
                    )
                }
                is Attachment.Video -> {
                    MediaInfoRow(
                        isVideo = true,
                        mediaStatus = state.mediaStatus,
                        title = media.title.orEmpty(),
                        extension = media.extension,
                        fileSize = media.formattedSize,
                    )
                }
                is Attachment.Image -> {
                    // While the view model has no image URI yet, the box stays empty; the
                    // description text includes the file name.
                    state.image?.let {
                        ImageThumbnail(
                            imageUri = it,
                            mediaStatus = state.mediaStatus,
                            cd = stringResource(R.string.media_image, media.fileName),
                        )
                    }
                }
                is Attachment.LinkThumbnail -> {
                    // Only a non-null URL reaches this branch in practice, because blank or
                    // missing previews were filtered out above.
                    media.imagePreviewUrl?.let {
                        ImageThumbnail(
                            imageUri = it,
                            mediaStatus = state.mediaStatus,
                            cd = stringResource(R.string.media_link),
                        )
                    }
                }
                is Attachment.Audio -> {
                    AudioInfoRow(
                        title = media.title,
                        extension = media.extension,
                        fileSize = media.formattedSize,
                    )
                }
                is Attachment.AcademyVideo -> {
                    // No preview is drawn, so the box stays empty at its fixed size.
                }
            }
        }
    }
}

@Composable
fun obtainMediaViewModel(
    navigationObserver: Observer<MessageMediaNavigation>,
    messageMedia: Attachment,
    userUuid: String,
    selfUserUuid: String?,
): MessageMediaViewModel {
    // With no uuid, the hash code becomes the store key, so attachments with equal hashes share
    // one ViewModel instance in this owner.
    val id = messageMedia.uuid() ?: messageMedia.hashCode().toString()

    // The callback only matters when the ViewModel is first created; an instance already stored
    // under the same key is returned unchanged even if these inputs differ.
    val creationCallback = remember(messageMedia, userUuid, selfUserUuid) {
        { factory: MessageMediaViewModel.Factory ->
            factory.create(messageMedia, userUuid, selfUserUuid)
        }
    }

    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Without a default factory on the owner, no Hilt factory is built and null is passed on.
    val factory = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        HiltViewModelFactory(LocalContext.current, viewModelStoreOwner.defaultViewModelProviderFactory)
    } else {
        null
    }
    val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        // Attaching the callback to the extras lets Hilt hand it the assisted
        // MessageMediaViewModel.Factory, so the instance is built with this attachment and both
        // user ids.
        viewModelStoreOwner.defaultViewModelCreationExtras.withCreationCallback(creationCallback)
    } else {
        CreationExtras.Empty.withCreationCallback(creationCallback)
    }

    return viewModel<MessageMediaViewModel>(
        viewModelStoreOwner = viewModelStoreOwner,
        key = id,
        factory = factory,
        extras = extras,
    ).apply {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the instance, so the observer is registered once per view model rather than on
        // each recomposition.
        LaunchedEffect(this) {
            navigation.observe(lifecycleOwner, navigationObserver)
        }
    }
}
