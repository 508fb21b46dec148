/*
 * Captures every argument of one ChatInput call and replays it each time the object is invoked as
 * a two-argument function with a Composer and an Integer. The constructor copies fifty-three
 * values into final fields without checks. invoke casts the Composer and passes the first five
 * trailing ints through RecomposeScopeImplKt.updateChangedFlags, setting bit 0 of the first. It
 * then forwards everything by position to ChatInputKt.ChatInput. The fields are never reassigned,
 * so repeated invocations redraw from the same captured inputs.
 */
package chat.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.chat.domain.ChatInputMenu;
import app.chat.header.ChatHeaderInfo;
import app.ui.components4.ToastDataConfig;
import chat.message2.MessageReply;
import com.talratix.guarda.chat.ui.components.header.HeaderState;

import java.util.List;

import kotlin.jvm.functions.Function0;

// Restart lambda that re-invokes the chat input composable with updated change flags.
public final class ChatScreenContent implements Function2 {
    /**
     * Field names do not match their types in several places: contentPadding holds a
     * ToastDataConfig, colors a ChatHeaderInfo, typography a MessageReply and shape a
     * ChatInputMenu. Match values to ChatInput by position, not by name.
     */
    public final Modifier modifier;
    public final ChatState state;
    public final boolean showMenu;
    public final boolean isTyping;
    public final boolean showPermissionMessage;
    public final boolean isRecording;
    public final boolean isSending;
    public final HeaderState headerState;
    public final ToastDataConfig contentPadding;
    public final Modifier mediaModifier;
    public final boolean isMediaPickerVisible;
    public final List items;
    public final ChatHeaderInfo colors;
    public final MessageReply typography;
    public final List mediaItems;
    public final List recentMedia;
    public final ChatInputMenu shape;
    /**
     * titleRes and maxLength are boxed Integers, so they can hold null, unlike the primitive ints
     * at the end; ChatInput receives them as objects.
     */
    public final Integer titleRes;
    public final String title;
    public final List attachments;
    public final List actions;
    public final boolean isEnabled;
    public final List mentions;
    public final Integer maxLength;
    public final String subtitle;
    public final List mentionItems;
    public final List placeholders;
    public final List emojis;
    /**
     * The callbacks from onSend to onAction are stored as raw Function0, Function1 and Function2
     * types. A lambda expecting a different argument type is not caught here and fails only when
     * ChatInput calls it.
     */
    public final Function0 onSend;
    public final Function1 onTextChanged;
    public final Function1 onMediaSelected;
    public final Function1 onOptionSelected;
    public final Function2 contentSlot;
    public final Function1 onMentionSelected;
    public final Function0 onCameraClick;
    public final Function0 onGalleryClick;
    public final Function0 onAudioClick;
    public final Function0 onDocumentClick;
    public final Function0 onClearClick;
    public final Function0 onDismiss;
    public final Function2 headerContent;
    public final Function1 onAttachmentRemoved;
    public final Function1 onReply;
    public final Function0 onRetry;
    public final Function1 onAction;
    /**
     * footer is handed on as is, placed after onAction and before the Composer in the ChatInput
     * call.
     */
    public final ComposableLambda footer;
    /**
     * The seven trailing ints feed ChatInput's int parameters. density through paddingBottom
     * become the five adjusted words passed after the Composer, and spacing and elevation follow
     * them unchanged as the last two arguments.
     */
    public final int density;
    public final int paddingStart;
    public final int paddingEnd;
    public final int paddingTop;
    public final int paddingBottom;
    public final int spacing;
    public final int elevation;

    /**
     * Parameters map one-to-one onto fields in the same order. Many neighbours share a type (runs
     * of booleans, Lists, Function1 and Function0 callbacks, ints), so swapping two of them still
     * compiles but sends a value to the wrong ChatInput slot.
     */
    public ChatScreenContent(Modifier modifier, ChatState state, boolean showMenu, boolean isTyping, boolean showPermissionMessage, boolean isRecording, boolean isSending, HeaderState headerState, ToastDataConfig contentPadding, Modifier mediaModifier, boolean isMediaPickerVisible, List items, ChatHeaderInfo colors, MessageReply typography, List mediaItems, List recentMedia, ChatInputMenu shape, Integer titleRes, String title, List attachments, List actions, boolean isEnabled, List mentions, Integer maxLength, String subtitle, List mentionItems, List placeholders, List emojis, Function0 onSend, Function1 onTextChanged, Function1 onMediaSelected, Function1 onOptionSelected, Function2 contentSlot, Function1 onMentionSelected, Function0 onCameraClick, Function0 onGalleryClick, Function0 onAudioClick, Function0 onDocumentClick, Function0 onClearClick, Function0 onDismiss, Function2 headerContent, Function1 onAttachmentRemoved, Function1 onReply, Function0 onRetry, Function1 onAction, ComposableLambda footer, int density, int paddingStart, int paddingEnd, int paddingTop, int paddingBottom, int spacing, int elevation) {
        this.modifier = modifier;
        this.state = state;
        this.showMenu = showMenu;
        this.isTyping = isTyping;
        this.showPermissionMessage = showPermissionMessage;
        this.isRecording = isRecording;
        this.isSending = isSending;
        this.headerState = headerState;
        this.contentPadding = contentPadding;
        this.mediaModifier = mediaModifier;
        this.isMediaPickerVisible = isMediaPickerVisible;
        this.items = items;
        this.colors = colors;
        this.typography = typography;
        this.mediaItems = mediaItems;
        this.recentMedia = recentMedia;
        this.shape = shape;
        this.titleRes = titleRes;
        this.title = title;
        this.attachments = attachments;
        this.actions = actions;
        this.isEnabled = isEnabled;
        this.mentions = mentions;
        this.maxLength = maxLength;
        this.subtitle = subtitle;
        this.mentionItems = mentionItems;
        this.placeholders = placeholders;
        this.emojis = emojis;
        this.onSend = onSend;
        this.onTextChanged = onTextChanged;
        this.onMediaSelected = onMediaSelected;
        this.onOptionSelected = onOptionSelected;
        this.contentSlot = contentSlot;
        this.onMentionSelected = onMentionSelected;
        this.onCameraClick = onCameraClick;
        this.onGalleryClick = onGalleryClick;
        this.onAudioClick = onAudioClick;
        this.onDocumentClick = onDocumentClick;
        this.onClearClick = onClearClick;
        this.onDismiss = onDismiss;
        this.headerContent = headerContent;
        this.onAttachmentRemoved = onAttachmentRemoved;
        this.onReply = onReply;
        this.onRetry = onRetry;
        this.onAction = onAction;
        this.footer = footer;
        this.density = density;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.spacing = spacing;
        this.elevation = elevation;
    }

    /**
     * arg1 must be an Composer and arg2 a non-null Integer, or the casts throw. The Integer's value is
     * not used, because all flag words come from the captured ints. The method always returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // A non-Composer arg1 throws ClassCastException here, before any flag word is computed or
        // ChatInput is reached.
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // OR-ing 1 sets bit 0 on the first word only, the same low bit that MultiLambda's branches
        // pass to shouldExecute as $changed & 1. For example, a density of 4 becomes 5 before
        // adjustment, while a density of 5 stays 5. The other four words are adjusted without that
        // bit.
        int bits_changed0 = RecomposeScopeImplKt.updateChangedFlags(density | 1);
        int bits_changed1 = RecomposeScopeImplKt.updateChangedFlags(paddingStart);
        int bits_changed2 = RecomposeScopeImplKt.updateChangedFlags(paddingEnd);
        int bits_changed3 = RecomposeScopeImplKt.updateChangedFlags(paddingTop);
        int bits_changed4 = RecomposeScopeImplKt.updateChangedFlags(paddingBottom);
        // The argument order mirrors the constructor, with the Composer and the five adjusted
        // words inserted after footer. Moving any captured value here without changing ChatInput's
        // signature misroutes it silently wherever neighbours share a type.
        ChatInputKt.ChatInput(modifier, state, showMenu, isTyping, showPermissionMessage, isRecording, isSending, headerState, contentPadding, mediaModifier, isMediaPickerVisible, items, colors, typography, mediaItems, recentMedia, shape, titleRes, title, attachments, actions, isEnabled, mentions, maxLength, subtitle, mentionItems, placeholders, emojis, onSend, onTextChanged, onMediaSelected, onOptionSelected, contentSlot, onMentionSelected, onCameraClick, onGalleryClick, onAudioClick, onDocumentClick, onClearClick, onDismiss, headerContent, onAttachmentRemoved, onReply, onRetry, onAction, footer, composer, bits_changed0, bits_changed1, bits_changed2, bits_changed3, bits_changed4, spacing, elevation);
        // Unit.INSTANCE fills Function2's Object result; nothing from ChatInput is passed back to
        // the caller.
        return Unit.INSTANCE;
    }
}
