/*
 * Top-level helpers for the academy intro code: countdown and date formatting, message lookup and
 * labels, a two-item PT chat story, navigation hosts, text ranges packed into a Long, classifier
 * type arguments and type parameters, view release listeners, quiet closing and gated logging.
 * constrainTextRange unpacks a range and repacks it through packTextRange, so both use one layout
 * with start high and end low. callReleaseListeners reaches each view's listeners through
 * releaseListenerHolder, which stores a holder in the view's tag on first use. buildTypeWithOuter
 * recurses outward through containing classifiers, and each level takes the next slice of one
 * argument list.
 */
package academy.intro

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.core.view.descendants
import app.chat.domain.Attachment
import app.navigation18.AppNavigator
import app.navigation3.NavController
import audio.GetAudioDuration
import chat.message.Message
import com.talratix.guarda.chat.logic.domain.message.MessageState
import countdown.CountdownState
import datasource.DataSource
import dates.formatDate
import descriptors.ClassDeclaration
import descriptors.Classifier
import descriptors.ClassifierWithTypeParameters
import descriptors.ContainerFilter
import descriptors.Declaration
import descriptors.DeclarationFilter
import descriptors.InheritedTypeParameter
import descriptors.TypeParameter
import descriptors.TypeParametersOfDeclaration
import descriptors.TypeWithOuter
import descriptors.errors.ErrorTypes
import descriptors.errors.TypeErrors
import descriptors.util.ContainingDeclarationStep
import kotlin.reflect.jvm.internal.impl.descriptors.a_2
import kotlin.reflect.jvm.internal.impl.types.I_2
import navigation.AnimatedNavHost
import navigation.StartDestination
import navigation.args.NavigationArguments
import navigation.graphs.appGraph
import navigation.graphs.languagePickerGraph
import pooling.ReleaseListenerHolder
import story.PhoenixStory
import story.RivePhoenixStoryItem
import story.TextPhoenixStoryItem
import app.ui.dimens11.Dimens
import time.Clock
import time.Instant
import java.io.IOException
import java.util.TimeZone

fun toTimeParts(countdown: Long): CountdownState {
	// Milliseconds are cut down to whole seconds, and hours are not wrapped: 3,723,000 ms gives 1
	// h, 2 min, 3 s, and 90,000,000 ms gives 25 h.
	val totalSeconds = countdown / 1000
	val seconds = totalSeconds % 60
	val minutes = (totalSeconds / 60) % 60
	val hours = totalSeconds / 3600

	return CountdownState(hours, minutes, 24, seconds)
}

/**
 * Compares each message's id with name and returns the first match, or null when the list is empty
 * or nothing matches.
 */
fun List<Message>.findByName(name: String) =
	firstOrNull { it.id == name }

/**
 * Walks back from index one step per call until a RECEIVED message turns up. An index past the end
 * is passed over like a non-matching message, and a negative index ends the search with null.
 * Recursion depth grows with index.
 */
fun List<Message>.findLastReceived(index: Int): Message? =
	if (index < 0) null
	else this.getOrNull(index)?.takeIf { it.state == MessageState.RECEIVED } ?: findLastReceived(index - 1)

@Composable
fun Message.formatDeliveryStatus(sent: String): String {
	// Each attachment kind picks its own label, which is then combined with sent into one
	// formatted string. With no attachment the let is skipped and sent comes back unchanged.
	val media = when (this.attachment) {
		is Attachment.Image -> stringResource(2131951782)
		is Attachment.File -> stringResource(2131951781)
		is Attachment.Video -> stringResource(2131951784)
		is Attachment.AcademyVideo -> stringResource(2131951780)
		is Attachment.LinkThumbnail -> stringResource(2131951783)
		null -> null
	}?.let { stringResource(2131951767, sent, it) }

	return media ?: sent
}

@Composable
fun Message.MessageSender.displayName(): String =
	if (isLoggedUser) {
		stringResource(2131962075)
	} else {
		name
	}

fun String.formatIsoDate(): String {
	// The receiver goes to formatDate with a year-month-day pattern in the device's default time
	// zone.
	return formatDate(ofPattern = "yyyy-MM-dd", timeZone = TimeZone.getDefault())
}

/**
 * This function generates and returns a [PhoenixStory] object for the PT chat, based on the provided parameters.
 *
 * @param memberName The name of the member.
 * @param message1Body The content of the text item in the PT chat.
 * @param trainerName The name of the trainer.
 * @param trainerImage The image of the trainer, or null if not provided.
 * @param trainerAvatarRive The Rive animation representing the trainer.
 * @param getAudioDuration Returns the duration of the PT chat audio.
 * @return A [PhoenixStory] object representing the PT chat.
 */
suspend fun buildPtChatMessage(
	memberName: String,
	message1Body: String,
	trainerName: String,
	trainerImage: String?,
	trainerAvatarRive: String,
	getAudioDuration: GetAudioDuration,
): PhoenixStory {
	// Both items share one transition time, the audio duration plus 1000. A duration of 4000 gives
	// 5000 for each item, and only the text item carries the duration itself.
	val startMessage = getAudioDuration("thrive-pt-chat.mp3")
	val introText = startMessage + 1000

	return PhoenixStory(
		identifier = "pt_chat",
		label = 2131969976,
		items = listOf(
			TextPhoenixStoryItem(
				id = 0,
				transitionTime = introText,
				audioDuration = startMessage,
				iconRes = 2131968064,
				content = listOf(message1Body),
				textToSpeechId = "ptChat",
				background = Dimens.spacingLarge,
			),
			RivePhoenixStoryItem(
				id = 1,
				transitionTime = introText,
				riveUrl = trainerAvatarRive,
				data = mapOf(
					"pt_name" to trainerName,
					"member_name" to memberName,
				),
				assets = mapOf("pt_image" to (trainerImage ?: "")),
				background = Dimens.spacingMedium,
			)
		)
	)
}

fun solidBorder(width: Dp, color: Color): BorderStroke = BorderStroke(width, SolidColor(color))

@Composable
fun LanguagePickerNavHost(
	navController: NavController,
	navigator: AppNavigator?,
	onBackButtonClick: () -> Unit,
) {
	val context = LocalContext.current
	// The start route holds clientId and region placeholders. languagePickerGraph adds the
	// destinations, using the context, the navigator and the back callback.
	AnimatedNavHost(
		navController = navController,
		startDestination = "languagePicker/{clientId}/{region}",
	) {
		languagePickerGraph(context, navigator, onBackButtonClick)
	}
}

// Packs start and end into one value: start in the high 32 bits, end in the low 32 bits.
fun packTextRange(start: Int, end: Int): Long {
	// Negative ends are reported through TextPreconditions before packing.
	if (start < 0 || end < 0) {
		TextPreconditions.throwIllegalArgument("start and end cannot be negative. [start: $start, end: $end]")
	}
	// End fills the low 32 bits and start is shifted into the high 32 bits, so start 2 and end 5
	// give 0x0000000200000005.
	return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
}

@Composable
fun AppNavHost(
	navController: NavController,
	arguments: NavigationArguments?,
	navigator: AppNavigator?,
) {
	val context = LocalContext.current
	// The start route is StartDestination(), and appGraph adds the destinations from the given
	// arguments, context and navigator.
	AnimatedNavHost(
		navController = navController,
		startRoute = StartDestination(),
	) {
		appGraph(arguments, context, navigator)
	}
}

/**
 * Splits the list from type.H0() among a classifier and its outer classifiers. index is where this
 * classifier's arguments begin, and a null or error classifier yields null.
 */
fun buildTypeWithOuter(type: I_2, classifier: ClassifierWithTypeParameters?, index: Int): TypeWithOuter? {
	if (classifier == null || ErrorTypes.isError(classifier)) {
		return null
	}
	// Example: an inner class with one parameter inside a non-inner class with two, over three
	// arguments. The inner level takes [0, 1), then the recursion starts at 1 and the outer level
	// takes [1, 3).
	val toIndex = classifier.declaredTypeParameters.size + index
	// A non-inner classifier is the last level, so it takes every remaining argument and has no
	// outer. A count that differs from toIndex is reported, but the result is still built.
	if (!classifier.isInner) {
		if (toIndex != type.H0().size) {
			TypeErrors.reportArgumentCountMismatch(classifier)
		}
		return TypeWithOuter(classifier, type.H0().subList(index, type.H0().size), null)
	}
	val arguments = type.H0().subList(index, toIndex)
	return TypeWithOuter(
		classifier,
		arguments,
		buildTypeWithOuter(type, classifier.containingDeclaration as? ClassifierWithTypeParameters, toIndex)
	)
}

fun View.callReleaseListeners() {
	// Visits the root first and then, for a ViewGroup, each descendant, produced lazily by the
	// iterator builder.
	val root = this
	val views = iterator<View> {
		yield(root)
		if (root is ViewGroup) {
			yieldAll(root.descendants)
		}
	}
	while (views.hasNext()) {
		// releaseListenerHolder attaches an empty holder to any view that had none, so this pass
		// leaves a holder on every visited view.
		val listeners = releaseListenerHolder(views.next()).listeners
		// Released in reverse order of registration.
		for (index in listeners.lastIndex downTo 0) {
			listeners[index].onRelease()
		}
	}
}

fun closeQuietly(dataSource: DataSource?) {
	// A null source is ignored. Only an IOException from close is swallowed, and other exceptions
	// still propagate.
	if (dataSource != null) {
		try {
			dataSource.close()
		} catch (e: IOException) {
		}
	}
}

// Clamps both ends of a packed range into [0, max].
fun constrainTextRange(max: Int, range: Long): Long {
	// Reads back the layout that packTextRange writes.
	val start = (range shr 32).toInt()
	val end = (range and 0xffffffffL).toInt()
	val newStart = minOf(maxOf(start, 0), max)
	val newEnd = minOf(maxOf(end, 0), max)
	// A range already inside the bounds is returned unchanged, without repacking. Example: with
	// max 10, start 3 and end 15 clamps end to 10 and packs (3, 10).
	if (newStart == start && newEnd == end) {
		return range
	}
	return packTextRange(newStart, newEnd)
}

/**
 * Returns a classifier's own type parameters together with those it can see from enclosing
 * declarations.
 */
fun computeTypeParameters(classifier: ClassifierWithTypeParameters): List<TypeParameter> {
	val declaredParameters = classifier.declaredTypeParameters
	// Only an inner classifier, or one whose containing declaration is an a_2, gets outer
	// parameters. Any other returns its declared list as it is.
	if (!classifier.isInner && classifier.containingDeclaration !is a_2) {
		return declaredParameters
	}
	// Walks the containment chain outward, skipping the classifier itself, for as long as
	// ContainerFilter holds, and gathers type parameters from the declarations that
	// DeclarationFilter accepts.
	val parentParameters = generateSequence<Declaration>(classifier, ContainingDeclarationStep)
		.drop(1)
		.takeWhile(ContainerFilter)
		.filter(DeclarationFilter)
		.flatMap(TypeParametersOfDeclaration)
		.toList()
	// The nearest enclosing ClassDeclaration supplies its type constructor's parameters, and
	// having none gives an empty list.
	val containingClass: Classifier? = generateSequence<Declaration>(classifier, ContainingDeclarationStep)
		.drop(1)
		.filterIsInstance<ClassDeclaration>()
		.firstOrNull()
	val classParameters = containingClass?.typeConstructor?.parameters ?: emptyList()
	if (parentParameters.isEmpty() && classParameters.isEmpty()) {
		return classifier.declaredTypeParameters
	}
	// The result keeps this order: the declared ones first, then containing class parameters, then
	// enclosing declaration parameters.
	val inheritedParameters = (classParameters + parentParameters).map {
		InheritedTypeParameter(it, classifier, declaredParameters.size)
	}
	return declaredParameters + inheritedParameters
}

fun logDebug(tag: String, message: String) {
	// The message is dropped unless logging for the tag is enabled at this level.
	if (Log.isLoggable(tag, Log.DEBUG)) {
		Log.d(tag, message)
	}
}

/**
 * These three loggers share the fixed tag ServiceConnection, and each one checks its own level.
 */
fun logError(message: String) {
	if (Log.isLoggable("ServiceConnection", Log.ERROR)) {
		Log.e("ServiceConnection", message)
	}
}

fun logError(message: String?, exception: Exception?) {
	if (Log.isLoggable("ServiceConnection", Log.ERROR)) {
		Log.e("ServiceConnection", message, exception)
	}
}

fun releaseListenerHolder(view: View): ReleaseListenerHolder {
	// The tag under this key must hold a ReleaseListenerHolder or nothing, because the cast fails
	// on any other type. The first call stores a new holder, so later calls on the same view
	// return that same holder.
	var holder = view.getTag(2131362553) as ReleaseListenerHolder?
	if (holder == null) {
		holder = ReleaseListenerHolder()
		view.setTag(2131362553, holder)
	}
	return holder
}

fun logWarning(message: String, exception: Exception?) {
	if (Log.isLoggable("ServiceConnection", Log.WARN)) {
		Log.w("ServiceConnection", message, exception)
	}
}

/**
 * [Clock] backed by the system time.
 */
object SystemTimeClock : Clock {
	override fun now(): Instant {
		val instant = java.time.Instant.now()
		val epochSecond = instant.epochSecond
		// Rebuilt from the epoch second and the nanosecond within that second, with the nanos
		// passed first.
		return Instant.fromEpochParts(instant.nano, epochSecond)
	}
}
