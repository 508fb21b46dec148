/*
 * Supplies the on-call intro screen to the shared intro activity base: title and subtitle come
 * from OnCallTexts, and preview availability depends on the device's Android version.
 */
package com.talratix.guarda.desk.ui.intro

import K0.m
import android.os.Build
import oncall.OnCallTexts
import oncall.onCallIntroContent
import introui.BaseIntroActivity
import introui.IntroScreen
import androidx.compose.runtime.Composable

class OnCallIntroActivity : BaseIntroActivity() {

    override val titleRes: Int
        get() = OnCallTexts.Intro.content.title

    override val subtitleRes: Int
        get() = OnCallTexts.Intro.content.subtitle

    override val isPreviewEnabled: Boolean
        get() = previewSdkSupported

    /**
     * True only above API level O (26), so Android 8.0 gets false and 8.1 (27) gets true; computed
     * once per instance.
     */
    private val previewSdkSupported: Boolean =
        Build.VERSION.SDK_INT > Build.VERSION_CODES.O

    @Composable
    override fun Content() {
        IntroScreen(
            onCallIntroContent(this, m()),
            null,
        )
    }
}
