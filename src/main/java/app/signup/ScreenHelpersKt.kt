/*
 * Collects top-level helpers that share no state. A composable builds the app navigation graph
 * once per set of inputs and hands it to the nav host. Plain functions map workout and MFA data,
 * compare a saved profile with an insurance form, and fix a text range after a deletion. The rest
 * map Kotlin class descriptors to JVM names, check a type and unwrap lock-free list nodes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.signup

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange
import androidx.navigation.NavController
import app.common.date.formatDate
import mfa.setup.MfaMethod
import app.navigation18.ActivityNavigationObserver
import app.navigation.graph.buildAppNavigation
import app.navigation.host.AppNavHost
import app.navigation.routes4.SingletonRoute
import app.onboarding.form.HealthInsuranceForm
import app.profile.Profile
import app.profile.selector.mapToProfileSelector
import app.workout.SessionExerciseModel
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionExerciseEntity
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionExerciseStarEntity
import com.talratix.guarda.storage.database.tables.signup.calvalix.LegalLinkEntity
import com.talratix.guarda.storage.database.tables.signup.calvalix.LegalLinkSource
import com.talratix.guarda.storage.database.tables.signup.calvalix.LinkEntity
import io.ktor.util.internal.LockFreeLinkedListNode
import io.ktor.util.internal.Removed
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.calls.Caller
import kotlin.reflect.jvm.internal.impl.builtins.CompanionObjectMapping
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfigurationImpl
import kotlin.reflect.jvm.internal.impl.load.kotlin.computeInternalName
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.classId
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.fqNameSafe
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName

@Composable
fun ContentWithBackButton(
    navController: NavController,
    launcher: ActivityNavigationObserver?,
    onBackButtonClick: () -> Unit
) {
    val context = LocalContext.current
    // Keyed on context, launcher and onBackButtonClick, so the graph is rebuilt only when one of
    // them changes.
    val builder = remember(context, launcher, onBackButtonClick) {
        buildAppNavigation(context, launcher, onBackButtonClick)
    }
    AppNavHost(navController = navController, startDestination = SingletonRoute, builder = builder)
}

fun WorkoutSessionExerciseEntity.toSessionExerciseModel(sessionExerciseSummaryData: WorkoutSessionExerciseStarEntity?): SessionExerciseModel {
    // achievedStars is null when no summary row is given; a null endedAt throws
    // NullPointerException.
    return SessionExerciseModel(
        sessionId = this.sessionId,
        exerciseId = this.exerciseId,
        order = this.order,
        startedAt = this.startedAt.formatDate(),
        endedAt = this.endedAt?.formatDate()!!,
        duration = this.duration,
        skipped = this.skipped,
        achievedStars = sessionExerciseSummaryData?.achievedStars,
    )
}


fun <T : Any> KClass<T>.castTo(any: Any?) {
    // KClass.isInstance is false for null, so a null value also throws.
    if (!isInstance(any)) {
        throw ClassCastException("Value cannot be cast to $qualifiedName")
    }
    @Suppress("UNCHECKED_CAST")
    any as T
}

val Caller<*>.parameterCount: Int
    get() = parameterTypes.size


/**
 * Null when no method is selected, including for an empty list.
 */
fun List<MfaMethod>.findDefaultItemValue(): String? {
    return firstOrNull { it.isSelected }?.identifier
}

fun hasFormChanged(profileData: Profile?, formState: HealthInsuranceForm): Boolean {
    // With no profile the form never counts as changed.
    profileData?.let {
        val profileSelector = profileData.insurance.mapToProfileSelector()

        val profileMemberIdValue = profileSelector.memberId
        // A profile with no payer compares as an empty string, so any payer picked in the form
        // counts as a change.
        val profilePayerValue = profileSelector.selectedPayer?.name ?: ""

        val currentMemberIdValue = formState.insuranceNumber
        val currentPayerValue = formState.selectedPayer?.name
        // && binds tighter than ||: member ids count only when both are non-null, and a null form
        // payer never counts; saved id A against form id B gives true.
        if (profileMemberIdValue != null && currentMemberIdValue != null && profileMemberIdValue != currentMemberIdValue || currentPayerValue != null && profilePayerValue != currentPayerValue)
            return true
    }
    return false
}

// True for a companion object of one of the classes whose companions are mapped intrinsically.
fun isMappedIntrinsicCompanionObject(classDescriptor: ClassDescriptor): Boolean {
    // Looks up the outer class, not the companion itself; a null classId yields a null outer id
    // that no set entry matches.
    return DescriptorUtils.isCompanionObject(classDescriptor) &&
        classDescriptor.classId?.outerClassId in CompanionObjectMapping.allClassesWithIntrinsicCompanions()
}

fun jvmSignature(classDescriptor: ClassDescriptor, jvmDescriptor: String): String {
    // Kotlin types mapped to Java, such as kotlin.String to java.lang.String, use the Java class
    // name; others get a computed internal name.
    val classId = JavaToKotlinClassMap.mapKotlinToJava(classDescriptor.fqNameSafe.toUnsafe())
    val internalName = if (classId != null) {
        JvmClassName.byClassId(classId).internalName
    } else {
        computeInternalName(classDescriptor, TypeMappingConfigurationImpl)
    }
    return internalName + "." + jvmDescriptor
}

// Legallink.toLegalLinkEntity and Link.toLinkEntity stand in LegalLinkMappers.kt.

// A removed marker points at the node it replaced; anything else is the node itself.
fun Any.unwrapInternalValue(): LockFreeLinkedListNode =
    (this as? Removed)?.ref ?: this as LockFreeLinkedListNode

// Moves or shrinks the target range so it stays valid after the deleted range is removed.
fun updateRangeAfterDelete(target: TextRange, deleted: TextRange): TextRange {
    var targetMin = target.min
    var targetMax = target.max
    if (deleted.intersects(target)) {
        if (deleted.contains(target)) {
            // Deleted covers target: target collapses at deleted.min; 3..5 with 2..6 deleted gives
            // 2..2.
            targetMin = deleted.min
            targetMax = targetMin
        } else if (target.contains(deleted)) {
            // Deleted inside target: only the end moves back; 2..10 with 4..6 deleted gives 2..8.
            targetMax -= deleted.length
        } else if (deleted.contains(targetMin)) {
            // Deleted overlaps target's start: 4..10 with 2..6 deleted gives 2..6.
            targetMin = deleted.min
            targetMax -= deleted.length
        } else {
            // Deleted overlaps target's end: 2..6 with 4..10 deleted gives 2..4.
            targetMax = deleted.min
        }
    } else if (targetMax > deleted.min) {
        // Deleted lies before target, even ending where it starts: 8..10 with 2..4 deleted gives
        // 6..8; a deletion after target leaves it unchanged.
        targetMin -= deleted.length
        targetMax -= deleted.length
    }
    return TextRange(targetMin, targetMax)
}
