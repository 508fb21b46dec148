/*
 * Renders the onboarding paywall: a header with a title and description above a RevenueCat Paywall
 * whose listener forwards purchase and restore events to callbacks. PaywallRoute binds those
 * callbacks to DawnOnboardingViewModel and reads its state as PaymentUiState. It also starts the
 * view model's navigation collection and payment effect, then adds the break screen and toast when
 * the state asks for them.
 */
package dawn.onboarding.ui

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import components.CustomToast
import app.ui.components4.ToastDataConfig
import app.ui.dimens11.Dimens
import ui.topnav.TopNavigationConfigs
import app.navigation18.ActivityNavigationObserver
import onboarding.DawnOrbBreakScreen
import app.onboarding.ui.LoadingIndicator
import app.ui.resources.ScreenHelper
import app.compose.screen.ThemeLocals
import topnav.TopNavigationHost
import app.typography.FontFamilies
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.ui.revenuecatui.CustomVariableValue
import com.revenuecat.purchases.ui.revenuecatui.Paywall
import com.revenuecat.purchases.ui.revenuecatui.PaywallListener
import com.revenuecat.purchases.ui.revenuecatui.PaywallOptions
import com.revenuecat.purchases.ui.revenuecatui.fonts.CustomFontProvider

/**
 * Stateless layout: every outcome leaves through the lambdas, and showPaywall alone decides
 * whether the Paywall component is composed below the header.
 */
@Composable
fun PaywallSection(
    onStartFreeTrialClick: (PackageType) -> Unit,
    compareAtYearly: String?,
    onError: () -> Unit,
    onComplete: () -> Unit,
    onBack: () -> Unit,
    showPaywall: Boolean
) {
    val colors = ThemeLocals.colors.current
    val typography = ThemeLocals.typography.current
    val bodyTypography = ThemeLocals.bodyTypography.current
    Column(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TopNavigationHost(
            config = TopNavigationConfigs.Factory.createWithActions(
                backgroundColor = colors.backgroundPrimary,
                onBackClick = onBack
            )
        )
        val padding = Dimens.spacingTinyAlias
        Text(
            text = ScreenHelper.getStringResource(R.string.all_you_need_title_hint),
            modifier = Modifier.padding(horizontal = padding),
            color = colors.textPrimary,
            textAlign = TextAlign.Center,
            style = typography.headlineSmall
        )
        Spacer(modifier = Modifier.height(padding))
        Text(
            text = ScreenHelper.getStringResource(R.string.all_you_need_description_hint),
            modifier = Modifier.padding(horizontal = padding),
            color = colors.textPrimary,
            textAlign = TextAlign.Center,
            style = bodyTypography.bodyMedium
        )
        Spacer(modifier = Modifier.height(Dimens.sizeForty))
        // When showPaywall is false, the column ends after the header texts and spacer.
        if (showPaywall) {
            // Dismiss requests from the paywall do nothing, and remember keeps the same empty
            // lambda across recompositions.
            val onDismiss = remember { {} }
            // Rebuilt on each recomposition; compare_at_yearly is set only when a value is given,
            // so a null compareAtYearly leaves the paywall without that custom variable.
            val paywallParams = mutableMapOf<String, CustomVariableValue>()
            compareAtYearly?.let {
                paywallParams["compare_at_yearly"] = CustomVariableValue.String(it)
            }
            Paywall(
                options = PaywallOptions.Builder(dismissRequest = onDismiss)
                    .setFontProvider(CustomFontProvider(FontFamilies.displayFontFamily))
                    .setCustomVariables(paywallParams)
                    .setListener(object : PaywallListener {
                        // Purchase start passes only the package type, such as monthly or annual,
                        // to onStartFreeTrialClick.
                        override fun onPurchaseStarted(rcPackage: Package) {
                            onStartFreeTrialClick(rcPackage.packageType)
                        }

                        // Purchase completion and restore completion both go to onComplete, and
                        // both error cases go to onError, so callers cannot tell a purchase from a
                        // restore.
                        override fun onPurchaseCompleted(customerInfo: CustomerInfo, storeTransaction: StoreTransaction) {
                            onComplete()
                        }

                        override fun onPurchaseError(error: PurchasesError) {
                            super.onPurchaseError(error)
                            onError()
                        }

                        override fun onRestoreCompleted(customerInfo: CustomerInfo) {
                            super.onRestoreCompleted(customerInfo)
                            onComplete()
                        }

                        override fun onRestoreError(error: PurchasesError) {
                            super.onRestoreError(error)
                            onError()
                        }

                        override fun onRestoreStarted() {
                            super.onRestoreStarted()
                        }
                    }
                    ).build()
            )
        }
    }
}

/**
 * The default view model argument also launches navigation collection keyed on the view model
 * instance, so it runs once per instance and only when no view model is passed in.
 */
@Composable
fun PaywallRoute(
    navigationObserver: ActivityNavigationObserver,
    showBreakScreen: Boolean,
    viewModel: DawnOnboardingViewModel = hiltViewModel<DawnOnboardingViewModel>().also { screenViewModel ->
        val lifecycleOwner = LocalLifecycleOwner.current
        LaunchedEffect(screenViewModel) {
            screenViewModel.collectNavigation(lifecycleOwner, navigationObserver)
        }
    }
) {
    // The cast throws ClassCastException if the state is any other type, so this route needs a
    // payment state.
    val state = viewModel.state.value as PaymentUiState
    // Keyed on Unit, so PaymentScreenEffect starts once when the route enters composition and does
    // not restart when showBreakScreen changes.
    LaunchedEffect(Unit) {
        PaymentScreenEffect(viewModel = viewModel, showBreakScreen)
    }
    LoadingIndicator.showLoading()
    // showBreakScreen feeds showPaywall, so the paywall appears only when the caller passes true,
    // regardless of state.isToShowBreakScreen below.
    PaywallSection(
        onStartFreeTrialClick= viewModel::onStartFreeTrialClick,
        compareAtYearly = state.compareAtYearly,
        onError = viewModel::showErrorToast,
        onComplete = viewModel::onPurchaseCompleted,
        onBack = viewModel::onCloseClick,
        showPaywall = showBreakScreen
    )
    // Emitted after PaywallSection whenever the state asks for the break screen, and advancing
    // past it is handled by the view model.
    if (state.isToShowBreakScreen) {
        DawnOrbBreakScreen(
            text = listOf(ScreenHelper.getStringResource(res = R.string.dawn_description)),
            advance = viewModel::onAdvanceFromBreakScreen
        )
    }
    // The toast is composed only when a message resource exists; its visibility and error flags
    // default to false when they are absent.
    state.toastDataConfig?.messageResId?.let {
        CustomToast(
            modifier = Modifier.systemBarsPadding(),
            toastDataConfig = ToastDataConfig(
                messageResId = it,
                isVisible = state.toastDataConfig?.isVisible == true,
                isError = state.toastDataConfig?.isError ?: false
            ),
            hideToast = viewModel::hideToast
        )
    }
}
