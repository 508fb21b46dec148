/*
 * Holds several unrelated operations that all act through the single screenProvider field, cast to
 * whatever type each method needs. One method starts a suspending animation toward a signed
 * target, another fits the action mode bar and a status guard view to the window insets and may
 * consume the top inset, one wires a dependency component from a Context, and two fetch onboarding
 * data and map it into Result2. The caller must store the type the chosen method casts to, or the
 * cast throws.
 */
package app.cv.session

import F2.W_2
import F2.x0_2
import F2.z_2
import T7.A_2
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import api.ApiResult
import app.ui.helpers.ErrorMapper
import java.util.concurrent.Executor
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import logs.getLogger
import n.g_2
import app.onboarding.util.OnboardingUtils
import onboardingremote.OnboardingRepository
import p0.B0_2
import app.provider2.ScreenProvider
import app.result.ApiResultFallback
import app.result.ErrorResult
import app.result.Result2
import results.ExerciseDetailsMapper
import t.f0_2

/**
 * screenProvider is cast to l0.j_2 in a, g_2 in b, Context in buildComponent, and ScreenProvider
 * or OnboardingRepository in the fetch methods.
 */
internal class GetExerciseDetailsUseCase(@JvmField var screenProvider: Any?) : z_2, q0.b_2 {

    /**
     * This constructor leaves screenProvider null, so buildComponent throws and the non-null casts
     * in the other methods fail.
     */
    constructor() : this(null)

    override fun a(
        scope: B0_2,
        distance: Float,
        velocity: Float,
        onUpdate: Function1,
        continuation: q0.i_2,
    ): Any? {
        val distanceValue = distance
        val velocityValue = velocity
        // Here the spec is built from the velocity alone, with the other two arguments fixed.
        val animationSpec = E9.s_2.c(28, 0.0f, velocityValue)
        val abs = Math.abs(distanceValue)
        // The target is the distance's magnitude signed by the velocity: distance -40 with
        // velocity 300 gives 40, with velocity -300 gives -40, and zero velocity gives 0.
        val outcome = q0.o.b(
            scope,
            Math.signum(velocityValue) * abs,
            distanceValue,
            animationSpec,
            screenProvider as l0.j_2,
            onUpdate,
            continuation,
        )
        // The suspension marker is handed back unchanged so the caller resumes later; any other
        // value is cast to q0.a_2.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return outcome as q0.a_2
    }

    // Keeps the action mode bar and the status guard view clear of the system window insets.
    override fun b(view: View, insets: x0_2): x0_2 {
        var result = insets
        // systemTop keeps the original top inset, while consumedTop may drop to 0 below; comparing
        // them at the end decides whether the insets are rebuilt.
        val systemTop = insets.d()
        val delegate = screenProvider as g_2
        val context = delegate.C
        var consumedTop = insets.d()
        val actionModeView = delegate.Z
        val showStatusGuard: Boolean
        // Only margin params can be adjusted, so a missing bar or any other params type skips
        // straight to hiding the guard.
        if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = delegate.Z.layoutParams as ViewGroup.MarginLayoutParams
            val layoutParamsChanged: Boolean
            if (delegate.Z.isShown) {
                // The two Rects are created once and reused on later passes.
                if (delegate.H0 == null) {
                    delegate.H0 = Rect()
                    delegate.I0 = Rect()
                }
                val insetsRect = delegate.H0
                val localInsets = delegate.I0
                // The Rect is filled left, top, right, bottom from the b, d, c, a getters, the
                // same order used when the insets are rebuilt below.
                insetsRect.set(insets.b(), insets.d(), insets.c(), insets.a())
                val subDecor = delegate.f0
                // From API 29 the platform call is made directly; below that the method is looked
                // up by reflection.
                if (Build.VERSION.SDK_INT >= 29) {
                    f0_2.a_2.a(subDecor, insetsRect, localInsets)
                } else {
                    // Older platforms only expose computeFitSystemWindows through reflection
                    if (!f0_2.a) {
                        // The flag is set before the lookup, so a missing method is looked up only
                        // once and later passes skip the call.
                        f0_2.a = true
                        try {
                            f0_2.b = View::class.java.getDeclaredMethod(
                                "computeFitSystemWindows",
                                Rect::class.java,
                                Rect::class.java,
                            )
                            if (!f0_2.b.isAccessible) {
                                f0_2.b.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val computeFitSystemWindows = f0_2.b
                    if (computeFitSystemWindows != null) {
                        try {
                            // Failures are only logged, leaving insetsRect as the raw insets.
                            computeFitSystemWindows.invoke(subDecor, insetsRect, localInsets)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }
                val top = insetsRect.top
                val left = insetsRect.left
                val right = insetsRect.right
                val rootInsets = W_2.e_2.a(delegate.f0)
                // Without root insets both side offsets default to 0.
                val rootLeft = rootInsets?.b() ?: 0
                val rootRight = rootInsets?.c() ?: 0
                // layoutParamsChanged records whether a margin moved, so setLayoutParams, which
                // requests a layout, runs only on change.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left &&
                    layoutParams.rightMargin == right
                ) {
                    layoutParamsChanged = false
                } else {
                    layoutParams.topMargin = top
                    layoutParams.leftMargin = left
                    layoutParams.rightMargin = right
                    layoutParamsChanged = true
                }
                // The guard is created only once a positive top margin is needed; it starts GONE,
                // with its height equal to the bar's top margin and side margins from the root
                // insets.
                if (top > 0 && delegate.h0 == null) {
                    val newGuard = View(context)
                    delegate.h0 = newGuard
                    newGuard.visibility = 8
                    val params = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                    params.leftMargin = rootLeft
                    params.rightMargin = rootRight
                    delegate.f0.addView(delegate.h0, -1, params)
                } else {
                    val existingGuard = delegate.h0
                    if (existingGuard != null) {
                        val guardParams = existingGuard.layoutParams as ViewGroup.MarginLayoutParams
                        val height = guardParams.height
                        val topMargin = layoutParams.topMargin
                        // The guard's params are reassigned only when its height or side margins
                        // differ.
                        if (height != topMargin || guardParams.leftMargin != rootLeft ||
                            guardParams.rightMargin != rootRight
                        ) {
                            guardParams.height = topMargin
                            guardParams.leftMargin = rootLeft
                            guardParams.rightMargin = rootRight
                            delegate.h0.layoutParams = guardParams
                        }
                    }
                }
                val statusGuard = delegate.h0
                showStatusGuard = statusGuard != null
                // The background colour is picked by a bit in windowSystemUiVisibility, and it is
                // set only while the guard is not yet VISIBLE.
                if (statusGuard != null && statusGuard.visibility != 0) {
                    val guard = delegate.h0
                    guard.setBackgroundColor(
                        if ((guard.windowSystemUiVisibility and 0x2000) != 0) {
                            r2.a_2.getColor(context, 2131099654)
                        } else {
                            r2.a_2.getColor(context, 2131099653)
                        },
                    )
                }
                // With m0 false and a guard present, the top is treated as consumed: a systemTop
                // of 63 becomes consumedTop 0, which triggers the rebuild below.
                if (!delegate.m0 && showStatusGuard) {
                    consumedTop = 0
                }
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0
                showStatusGuard = false
                layoutParamsChanged = true
            } else {
                showStatusGuard = false
                layoutParamsChanged = false
            }
            if (layoutParamsChanged) {
                delegate.Z.layoutParams = layoutParams
            }
        } else {
            showStatusGuard = false
        }
        val guardView = delegate.h0
        if (guardView != null) {
            // Visibility 0 shows the guard, and 8 hides it as GONE.
            guardView.visibility = if (showStatusGuard) 0 else 8
        }
        // New insets are built only when the top changed; the builder class is chosen by SDK
        // level, and left, right and bottom are copied as they were.
        if (systemTop != consumedTop) {
            val left = insets.b()
            val right = insets.c()
            val bottom = insets.a()
            val sdk = Build.VERSION.SDK_INT
            val builder: x0_2.f_2 = if (sdk >= 34) {
                x0_2.e_2(insets)
            } else if (sdk >= 31) {
                x0_2.d_2(insets)
            } else if (sdk >= 30) {
                x0_2.c_2(insets)
            } else if (sdk >= 29) {
                x0_2.b_2(insets)
            } else {
                x0_2.a_2(insets)
            }
            builder.g(u2.d_2.b(left, consumedTop, right, bottom))
            result = builder.b()
        }
        // When platform insets exist they are passed with the view to W_2.c_2.b, and a different
        // returned object is wrapped by x0_2.g to replace the result.
        val platformInsets = result.f()
        if (platformInsets != null) {
            val dispatched = W_2.c_2.b(view, platformInsets)
            if (dispatched != platformInsets) {
                result = x0_2.g(view, dispatched)
            }
        }
        return result
    }

    /**
     * Needs screenProvider to be a Context. Providers are built in dependency order: the context
     * factory before those that take it, and sharedProvider before the scheduler, uploader and
     * initializer, which component.x combines.
     */
    fun buildComponent(): M7.e_2 {
        val context = screenProvider as Context?
        if (context == null) {
            throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        }
        val component = M7.e_2()
        component.a = O7.a_2.a(M7.i_2.a_2.a)
        val contextFactory = O7.c_2(context)
        component.d = contextFactory
        val creationFactory = N7.h_2(contextFactory)
        component.e = O7.a_2.a(N7.j_2(contextFactory, creationFactory))
        val storedContext = component.d
        component.g = A_2(storedContext)
        val storeProvider = O7.a_2.a(T7.f_2(storedContext))
        component.r = storeProvider
        val contextDependency = component.g
        val sharedProvider = O7.a_2.a(T7.r_2(contextDependency, storeProvider))
        component.s = sharedProvider
        val schedulerConfig = R7.f_2()
        val schedulerContext = component.d
        val schedulerFactory = R7.g_2(schedulerContext, sharedProvider, schedulerConfig)
        val executorProvider: RJ.a_2<Executor> = component.a
        val backendProvider = component.e
        // sharedProvider fills two argument slots here and several in the uploader and initializer
        // below.
        val defaultScheduler = R7.d_2(executorProvider, backendProvider, schedulerFactory, sharedProvider, sharedProvider)
        val uploader = S7.n_2(
            schedulerContext,
            backendProvider,
            sharedProvider,
            schedulerFactory,
            executorProvider,
            sharedProvider,
            sharedProvider,
        )
        val initializer = S7.r_2(executorProvider, sharedProvider, schedulerFactory, sharedProvider)
        component.x = O7.a_2.a(M7.r_2(defaultScheduler, uploader, initializer))
        return component
    }

    /**
     * exerciseId is not sent to the server; it is used only when mapping the response.
     */
    suspend fun fetchExerciseDetails(exerciseId: Int, planId: String?, authorizationHeader: String?): Result2<*> {
        val provider = screenProvider as ScreenProvider
        // A Success with a null value gives ApiResultFallback, a mapping exception gives
        // ErrorResult, and ApiError goes through ErrorMapper.
        return when (val result = provider.apiCall { provider.getExerciseDetails(planId, authorizationHeader) }) {
            is ApiResult.Success -> result.value?.let {
                try {
                    val onboardingDetails = ExerciseDetailsMapper.map(
                        exerciseDetailsResponse = it,
                        exerciseId = exerciseId,
                    )
                    Result2.Success(onboardingDetails)
                } catch (e: Exception) {
                    getLogger().error("failed to map result: $e", e)
                    ErrorResult
                }
            } ?: ApiResultFallback

            is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
        }
    }

    /**
     * The result handling matches fetchExerciseDetails, but screenProvider is cast to
     * OnboardingRepository and the plan is mapped by OnboardingUtils.toUiOnboardingPlan.
     */
    suspend fun fetchExerciseSummary(): Result2<*> {
        val repository = screenProvider as OnboardingRepository
        return when (val result = repository.apiCall { repository.getOnboardingPlan() }) {
            is ApiResult.Success -> result.value?.let {
                try {
                    val onboardingDetails = OnboardingUtils.toUiOnboardingPlan(
                        onboardingPlanResponse = it,
                    )
                    Result2.Success(onboardingDetails)
                } catch (e: Exception) {
                    getLogger().error("failed to map result: $e", e)
                    ErrorResult
                }
            } ?: ApiResultFallback

            is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
        }
    }
}
