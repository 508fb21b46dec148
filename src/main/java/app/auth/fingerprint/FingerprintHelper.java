/*
 * Starts a fingerprint scan through the platform FingerprintManager, converting the app's own
 * cancellation object and crypto holder into their platform types. authenticate looks up the
 * manager, turns the holder into a CryptoObject with cipher ahead of signature and mac, and
 * registers a FingerprintAuthCallback that wraps the caller's callback. When the device lacks the
 * fingerprint feature, the call does nothing and no callback fires.
 */
package app.auth.fingerprint;

import A2.d_2;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

@Deprecated
public final class FingerprintHelper {
    public final Context context;

    public FingerprintHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns null instead of asking for the service when the package manager does not report the
     * fingerprint feature.
     */
    public static FingerprintManager getFingerprintManager(Context context) {
        if (context.getPackageManager().hasSystemFeature("android.hardware.fingerprint")) {
            return context.getSystemService(FingerprintManager.class);
        }
        return null;
    }

    @Deprecated
    public final void authenticate(CryptoHolder cryptoHolder, d_2 cancellationSignal, FingerprintAuthenticationCallback callback) {
        CancellationSignal signal = null;
        if (cancellationSignal != null) {
            // Under the object's lock, the platform signal is created once and cached in c. When
            // the a flag is already true at creation, the new signal is cancelled at once. Later
            // calls reuse the cached signal.
            synchronized (cancellationSignal) {
                if (cancellationSignal.c == null) {
                    cancellationSignal.c = new CancellationSignal();
                    if (cancellationSignal.a) {
                        cancellationSignal.c.cancel();
                    }
                }
                signal = cancellationSignal.c;
            }
        }
        FingerprintManager fingerprintManager = getFingerprintManager(this.context);
        // A null manager makes the whole call a no-op.
        if (fingerprintManager != null) {
            FingerprintManager.CryptoObject cryptoObject = null;
            if (cryptoHolder != null) {
                Mac mac = cryptoHolder.mac;
                Signature signature = cryptoHolder.signature;
                Cipher cipher = cryptoHolder.cipher;
                // Cipher wins over signature, and signature over mac. A holder with none of them,
                // or a null holder, leaves cryptoObject null, so the scan is not bound to any key.
                if (cipher != null) {
                    cryptoObject = new FingerprintManager.CryptoObject(cipher);
                } else if (signature != null) {
                    cryptoObject = new FingerprintManager.CryptoObject(signature);
                } else if (mac != null) {
                    cryptoObject = new FingerprintManager.CryptoObject(mac);
                }
            }
            // A null cancellationSignal argument leaves signal null here; flags are 0 and the
            // handler is null.
            fingerprintManager.authenticate(cryptoObject, signal, 0, new FingerprintAuthCallback(callback), null);
        }
    }

    public static abstract class FingerprintAuthenticationCallback {
    }

    /**
     * Each constructor sets exactly one of the three fields and nulls the others, so readers test
     * them in a fixed order and stop at the first non-null.
     */
    public static final class CryptoHolder {
        public final Cipher cipher;
        public final Mac mac;
        public final Signature signature;

        public CryptoHolder(Cipher cipher) {
            this.cipher = cipher;
            this.signature = null;
            this.mac = null;
        }

        public CryptoHolder(Signature signature) {
            this.signature = signature;
            this.cipher = null;
            this.mac = null;
        }

        public CryptoHolder(Mac mac) {
            this.mac = mac;
            this.cipher = null;
            this.signature = null;
        }
    }
}
