/*
 * Groups unrelated helpers: a star icon for Compose, a simplifier for Kotlin type markers, a
 * launcher for URL actions from the Iterable SDK, a remembered ball shadow state, and a runner
 * that shifts a pointer's MotionEvent before passing it to a callback. The functions share no
 * state; the log tag is used only by the URL launcher. simplifyType recurses through the set it is
 * given. runWithOffsetEvent changes the event it receives and puts it back after the callback
 * returns, so callers see the original coordinates and action.
 */
package app.actions

import com.talratix.guarda.R
import ai.suppliers.TypeSupplierHelper
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.MotionEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.compose.screen.ThemeLocals.LocalAppColors
import app.data.window.IterableUtils
import app.enrollment6.EnrollmentNavigation
import app.goals.form.pendingActionGraph
import app.navigation18.ActivityNavigationObserver
import app.ui.button.ClickableIcon
import app.ui.dimens11.Dimens
import animation.BallImageResources
import ui.ball.BallShadowState
import colors.alpha16Tertiary
import com.iterable.iterableapi.IterableAction
import enrollment.recover2.EnrollmentRecoverResponse
import enrollment5.EnrollmentRecover
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
import links.isSafeUrl
import navigation.AnimatedNavHost
import sessionsetup.toNavigationOrNull
import typehelpers.LowerBoundHelper
import typeinfo.FlexibleTypeInfo

/**
 * Log tag for the debug and error messages of handleOpenUrlAction.
 */
private const val TAG = "IterableActionRunner"

/**
 * Draws nothing when onClick is null. Otherwise the star drawable follows isFavorite and a tap
 * reports the opposite value: with isFavorite true the checked star shows and a tap calls
 * onClick(false).
 */
@Composable
fun ActionIcon(
    isFavorite: Boolean = true,
    onClick: ((Boolean) -> Unit)?,
) {
	if (onClick != null) {
		val drawableId = if (isFavorite) R.drawable.ic_star_checked else R.drawable.ic_star_unchecked
		ClickableIcon(
			drawableId = drawableId,
			iconColor = LocalAppColors.current.alpha16Tertiary,
			alpha16Color = LocalAppColors.current.secondary_background_main,
			backgroundColor = LocalAppColors.current.tertiary_background_main,
			diameter = Dimens.sizeEight,
			onClick = { onClick(!isFavorite) },
		)
	}
}

// Expands inline classes and type parameters to the types they stand for; null when a cycle is found.
fun simplifyType(type: KotlinTypeMarker, visitedConstructors: HashSet<TypeConstructorMarker>): KotlinTypeMarker? {
    return with(SimpleClassicTypeSystemContext) {
        val constructor = type.typeConstructor()
        // The set is shared across the whole recursion and entries are never removed, so meeting a
        // constructor a second time anywhere in one call yields null; this stops a
        // self-referencing bound from recursing forever.
        if (!visitedConstructors.add(constructor)) {
            return null
        }

        when (val typeParameter = constructor.getTypeParameterClassifier()) {
            null -> {
                // A class type that is not inline falls through and is returned unchanged.
                if (constructor.isInlineClass()) {
                    if (type is KotlinType) {
                        // An inline class is replaced by its simplified lower bound; a missing
                        // bound or a cycle beneath it makes the whole result null.
                        val lowerBound = LowerBoundHelper.lowerBound(type) ?: return null
                        val lowerBoundReplacement = simplifyType(lowerBound, visitedConstructors) ?: return null

                        // A nullable inline type over a non-null, non-primitive bound such as
                        // String becomes String?, while one whose replacement is already nullable
                        // or primitive stays as the original inline type.
                        return if (type.isNullableType()) {
                            if (lowerBoundReplacement.isNullableType() ||
                                    (lowerBoundReplacement is SimpleTypeMarker && lowerBoundReplacement.isPrimitiveType())) {
                                type
                            } else {
                                lowerBoundReplacement.makeNullable()
                            }
                        } else {
                            lowerBoundReplacement
                        }
                    } else {
                        // Inline class markers that are not KotlinType instances raise an
                        // exception instead of returning null.
                        throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $type, ${type::class}")
                    }
                }
                return type
            }
            is FlexibleTypeInfo -> {
                // A type parameter stands for its upper bound, simplified recursively; a null from
                // the recursion propagates.
                val upperBound = TypeSupplierHelper.upperBound(typeParameter)
                val simplifiedUpperBound = simplifyType(upperBound, visitedConstructors)
                if (simplifiedUpperBound == null) {
                    return null
                }
                val isUpperBoundNullable = upperBound.typeConstructor().isInlineClass() ||
                        (upperBound is SimpleTypeMarker && upperBound.isPrimitiveType())

                // In the first case the simplified bound is primitive, the use is nullable, and
                // the raw bound is inline or primitive; the raw bound is returned made nullable.
                // In the second the simplified bound is non-null and the use is written with a
                // question mark; it is returned made nullable. Otherwise the simplified bound is
                // returned as is.
                return if (simplifiedUpperBound is SimpleTypeMarker && simplifiedUpperBound.isPrimitiveType()
                        && type.isNullableType() && isUpperBoundNullable) {
                    upperBound.makeNullable()
                } else if (!simplifiedUpperBound.isNullableType() && type.isMarkedNullable()) {
                    simplifiedUpperBound.makeNullable()
                } else {
                    simplifiedUpperBound
                }
            }
            else -> {
                // Any other classifier kind raises an exception.
                throw IllegalArgumentException(
                    "ClassicTypeSystemContext couldn't handle: $typeParameter, ${typeParameter::class}"
                )
            }
        }
    }
}

/**
 * Returns true only after an activity was started for an action whose config type is openUrl.
 * Every other path, including a URL rejected by isSafeUrl, returns false, and only the
 * package-manager and resolve failures are logged.
 */
fun handleOpenUrlAction(context: Context, action: IterableAction?): Boolean {
    if (action != null && action.config.optString("type", null) != null && action.config.optString("type", null).equals("openUrl")) {
        val uri = Uri.parse(action.config.optString("data", null))
        if (isSafeUrl(uri.toString())) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            if (context.packageManager != null) {
                val activities = context.packageManager.queryIntentActivities(intent, 0)
                // With one or zero matching activities no package is pinned and the system
                // chooses.
                if (activities.size > 1) {
                    // When several activities can handle the link, prefer the one from this app.
                    for (info in activities) {
                        if (info.activityInfo.packageName == context.packageName) {
                            Log.d(TAG, "The deep link will be handled by the app: ${info.activityInfo.packageName}")
                            intent.setPackage(info.activityInfo.packageName)
                            break
                        }
                    }
                }
                // NEW_TASK lets startActivity run from a non-Activity context; CLEAR_TOP with
                // SINGLE_TOP reuses a matching activity already in the task instead of stacking a
                // new copy.
                intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_SINGLE_TOP)

                // The intent is resolved again after the package may have been pinned, so the
                // launch never proceeds without a target.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                    return true // The URL has been handled
                } else {
                    IterableUtils.error(
                        TAG,
                        "Could not find activities to handle deep link:$uri"
                    )
                }
            } else {
                IterableUtils.error(
                    TAG,
                    "Could not find package manager to handle deep link:$uri"
                )
            }
        }
    }
    return false // The URL was not handled
}

/**
 * Keyed on both arguments, so the same BallShadowState survives recomposition and a new one is
 * built only when the resources or the seed change.
 */
@Composable
internal fun rememberBallImageState(ballImageResources: BallImageResources, seed: Int) =
    remember(ballImageResources, seed) {
        BallShadowState(ballImageResources, seed)
    }

fun runWithOffsetEvent(
    pointerEvent: PointerEvent,
    offset: Long,
    block: (MotionEvent) -> Unit,
    isCancel: Boolean,
) {
    // The Compose event must wrap an Android MotionEvent; without one the call fails at once.
    val event = pointerEvent.motionEvent
        ?: throw IllegalArgumentException("The PointerEvent receiver cannot have a null MotionEvent.")
    // The original action is saved so it can be restored after a cancel override.
    val action = event.action
    if (isCancel) {
        event.action = MotionEvent.ACTION_CANCEL
    }

    // The offset holds the float bits of x in its high 32 bits and of y in its low 32 bits.
    val offsetX = Float.fromBits((offset shr 32).toInt())
    // Packing x = 10f and y = 20f puts the bits of 10f in the high half and those of 20f in the
    // low half, and these two lines read them back as 10f and 20f.
    val offsetY = Float.fromBits((offset and 0xffffffffL).toInt())

    // Shifting by the negated offset gives the callback coordinates relative to that origin: for a
    // touch at x 110 with an offset x of 10, the block sees 110 - 10 = 100.
    event.offsetLocation(-offsetX, -offsetY)

    block(event)
    // The MotionEvent is changed in place, so location and action are reset after the block
    // returns; an exception thrown from block skips this reset.
    event.offsetLocation(offsetX, offsetY)
    event.action = action
}

