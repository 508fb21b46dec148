/*
 * Renders the quoted-message block for a reply. The block is a rounded, themed card whose
 * background depends on the message state. It holds the sender's name, a header row with an
 * optional icon and the quoted text, and an attachment thumbnail on the right. messageReply builds
 * the card and hands its parts to senderName, replyHeader (which calls participantName) and
 * attachmentPreview. The attachment's subtype chooses both the header icon and the kind of
 * preview. For Image2, a file found in the given folder is tried before the remote preview URL.
 */
package app.chat.ui2

import android.os.Environment
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.chat.domain.Attachment
import app.chat.media.MediaFileIcon
import app.chat.sender.senderDisplayName
import app.compose.screen.ThemeLocals
import app.download.findExistingFileUri
import app.pair.clickableIf
import app.pair.testTagged
import app.ui.dimens11.Dimens
import app.ui.image.ImageLoadingStyle
import app.ui.image.RemoteImage
import app.ui.image.ShapedImage
import app.ui.modifier.clipShape
import app.ui.spacer.AppSpacer
import app.ui.spec.LocalDimensionSpec
import chat.message2.MessageSenderInfo
import com.talratix.guarda.chat.logic.conversationlist.ParticipantType
import com.talratix.guarda.chat.logic.domain.message.MessageState

@Composable
fun messageReply(
    modifier: Modifier = Modifier,
    sender: MessageSenderInfo?,
    text: AnnotatedString?,
    state: MessageState,
    attachment: Attachment?,
    folder: String?,
    onClick: () -> Unit = {}
) {

    // Only RECEIVED and DRAFT have their own colours; every other state falls back to
    // replyBackground.
    val backgroundColor = when {
        state == MessageState.RECEIVED -> ThemeLocals.colors.current.replyReceivedBackground
        state == MessageState.DRAFT -> ThemeLocals.colors.current.replyDraftBackground
        else -> ThemeLocals.colors.current.replyBackground
    }

    // The background is painted with the rounded shape and the content is then clipped to it.
    // Clicks are enabled only when the state is not a draft, so onClick never fires for a draft.
    Column(
        modifier = modifier
            .testTagged("chat_message_reply")
            .background(backgroundColor, ThemeLocals.shapes.current.rounded)
            .clipShape(ThemeLocals.shapes.current.rounded)
            .clickableIf(!state.isDraft(), onClick)
            .padding(Dimens.replyPadding)
    ){
        Row(
            verticalAlignment = Alignment.CenterVertically
        ){
            // weight(1f) lets the text column take the width left after the thumbnail, so long
            // names and text are cut off with an ellipsis instead of crowding out the preview.
            Column(
                modifier = Modifier.weight(1f)
            ) {

                // A null sender, or a display name that is null or empty, skips the name line; the
                // spacer below is still drawn.
                val name = sender?.let { senderDisplayName(it) }
                if (!name.isNullOrEmpty()) {
                    senderName(name)
                }

                AppSpacer(Modifier.height(Dimens.replySpacing))

                // Only the plain string of the annotated text is passed, so its styling spans are
                // dropped. A missing sender type becomes UNKNOWN, which picks the human label
                // style in participantName.
                replyHeader(
                    text?.text,
                    attachment,
                    sender?.type ?: ParticipantType.UNKNOWN
                )

            }

            // With no attachment there is no thumbnail, and the text column fills the whole row.
            attachment?.let {
                attachmentPreview(it, folder)
            }
        }
    }
}

@Composable
fun replyHeader(
    text: String?,
    attachment: Attachment?,
    type: ParticipantType
){
    // drawable resource ids
    val iconRes = when(attachment){
        is Attachment.Video -> 2131231315
        is Attachment.NonAI -> 2131231315
        is Attachment.AcademyVideo -> 2131231245
        is Attachment.Image2 -> 2131231465
        else -> null
    }

    // Video and NonAI share one icon; LinkThumbnail and any other type get none. With no icon and
    // null or empty text, the row is empty.
    Row(
        horizontalArrangement = Arrangement.spacedBy(Dimens.replySpacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        iconRes?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null
            )
        }

        if(!text.isNullOrEmpty()){
            participantName(text, type)
        }
    }
}

@Composable
fun senderName(
    senderName: String
){
    Text(
        text = senderName,
        color = ThemeLocals.colors.current.senderNameText,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = ThemeLocals.typography.current.label
    )
}

@Composable
fun participantName(
    text: String,
    type: ParticipantType
){
    // AI participants get the emphasised AI label style; every other type, UNKNOWN included, uses
    // the regular human label.
    val style = when (type) {
        ParticipantType.AI -> ThemeLocals.aiTypography.current.labelEmphasis
        else -> ThemeLocals.humanTypography.current.label
    }
    Text(
        text = text,
        color = ThemeLocals.colors.current.replyText,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style
    )
}

@Composable
fun attachmentPreview(
    attachment: Attachment,
    folder: String?
){
    val context = LocalContext.current

    // NonAI and Video both show a file-type icon chosen from the extension, differing only in the
    // isVideo flag. LinkThumbnail loads its preview URL into a rounded, cropped image with an
    // empty placeholder. Every other type goes through RemoteImage.
    when(attachment){
        is Attachment.NonAI -> {
            MediaFileIcon.FileTypeIcon(
                extension = attachment.extension,
                isVideo = false
            )
        }

        is Attachment.Video -> {
            MediaFileIcon.FileTypeIcon(
                extension = attachment.extension,
                isVideo = true
            )
        }

        is Attachment.LinkThumbnail -> {
            ShapedImage(
                modifier = Modifier.size(LocalDimensionSpec.current.thumbnailSize),
                model = attachment.imagePreviewUrl,
                shape = ThemeLocals.shapes.current.rounded,
                contentScale = ContentScale.Crop,
                placeholder = {}
            )
        }

        else -> {
            // a locally saved copy of the image is preferred over the remote preview
            val model: Any? = when (attachment) {
                is Attachment.AcademyVideo -> attachment.thumbnail
                is Attachment.Image2 -> folder?.let {
                    // The lookup runs under the pictures directory only when folder is non-null. A
                    // null folder, or no file found, falls back to previewUrl. Types other than
                    // AcademyVideo and Image2 reach RemoteImage with a null model.
                    findExistingFileUri(context, attachment.fileName, it, Environment.DIRECTORY_PICTURES) ?: attachment.previewUrl
                } ?: attachment.previewUrl
                else -> null
            }
            // size with one value makes the thumbnail square, and Crop fills it without
            // letterboxing.
            RemoteImage(
                modifier = Modifier.size(LocalDimensionSpec.current.thumbnailSize),
                model = model,
                loadingStyle = ImageLoadingStyle.Thumbnail.Default,
                contentScale = ContentScale.Crop
            )
        }
    }
}
