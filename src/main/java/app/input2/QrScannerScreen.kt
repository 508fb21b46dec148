/*
 * Shows the QR login screen. The camera scanner is composed only while scanning is true, and an
 * illustration and instruction text are drawn over it in a centred column. Each code that
 * QrScanner reads is handed to onQrCodeRead as it is.
 */
package app.input2

import com.talratix.guarda.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.auth.dimens.LoginSpacing
import app.camera3.QrScanner
import colors.AppColors
import app.ui.callback.SecondaryTypography
import app.ui.dimens11.Dimens

@Composable
internal fun QrScannerContent(
    scanning: Boolean,
    onQrCodeRead: (qrCode: String) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // When scanning becomes false, QrScanner leaves composition. The column below stays on
        // screen either way.
        if (scanning) {
            QrScanner(null, true, onQrCodeRead)
        }
        // Box draws later children on top, so this column overlays the scanner. It uses the same
        // bottom padding as the keypad screen.
        Column(
            modifier = Modifier.padding(bottom = LoginSpacing.bottomPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.login_qrscanner),
                contentDescription = "",
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )

            Spacer(modifier = Modifier.height(Dimens.sizeSixty))

            // The text uses the surface colour token rather than the text colour because it sits
            // over the scanner area.
            Text(
                text = stringResource(R.string.login_code_view_qr_code_read_info),
                modifier = Modifier.padding(horizontal = LoginSpacing.infoHorizontalPadding),
                color = AppColors.current.surface,
                textAlign = TextAlign.Center,
                style = SecondaryTypography.current.bodyMedium
            )
        }
    }
}
