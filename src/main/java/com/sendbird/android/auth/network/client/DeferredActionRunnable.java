/*
 * Wraps one of three single-object calls as a Runnable. The constructor takes target before kind,
 * unlike some sibling wrappers that take kind first.
 */
package com.sendbird.android.auth.network.client;

import com.sendbird.android.NotificationInfo;
import com.sendbird.uikit.SendbirdUIKit;

import java.nio.ByteBuffer;

import livekit.org.webrtc.JniCommon;

public final class DeferredActionRunnable implements Runnable
{
    // Picks which bundled callback this instance forwards to.
    public final int kind;
    public final Object target;

    public DeferredActionRunnable(final Object target, final int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() { switch (kind) {
    case 0:
        ApiClientImpl.a((ApiClientImpl) target); return;
    case 1:
        SendbirdUIKit.f((NotificationInfo) target); return;
    // Any kind besides 0 and 1 reaches this branch, which passes target to JniCommon to free it as
    // a native ByteBuffer.
    default:
        JniCommon.nativeFreeByteBuffer((ByteBuffer) target); return;
        }}
}
