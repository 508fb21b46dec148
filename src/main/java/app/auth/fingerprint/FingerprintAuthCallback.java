/*
 * Receives platform fingerprint events and hands each one to the host callback, which is cast to
 * x.a_2 so its chained fields can be reached; a host of any other type fails with
 * ClassCastException. Errors are passed straight on. Failures and help text are posted into
 * holders that are created on first use, on the object held by a Reference, and nothing is posted
 * when that object is gone. A success turns the platform crypto object into an o.c_2 wrapper
 * before delivering the result.
 */
package app.auth.fingerprint;

import android.hardware.fingerprint.FingerprintManager;

import androidx.lifecycle.A_2;

import java.lang.ref.Reference;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import x.o;
import x.q_2;

public final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
    /**
     * The caller's callback; every event handler casts it to x.a_2.
     */
    public final FingerprintHelper.FingerprintAuthenticationCallback authHost;

    public FingerprintAuthCallback(FingerprintHelper.FingerprintAuthenticationCallback authHost) {
        super();
        this.authHost = authHost;
    }

    @Override
    public final void onAuthenticationError(int errMsgId, CharSequence errString) {
        ((x.a_2) this.authHost).a.c.a(errMsgId, errString);
    }

    @Override
    public final void onAuthenticationFailed() {
        // The referent is fetched again for each check, and a failure is posted only when it
        // exists and its H field is true.
        Reference reference = ((x.a_2) this.authHost).a.c.a;
        if (reference.get() != null && ((q_2) reference.get()).H) {
            q_2 q2 = (q_2) reference.get();
            // X is created on first use, so the first failed attempt also sets it up.
            if (q2.X == null) {
                q2.X = new A_2<>();
            }
            q_2.D(q2.X, Boolean.TRUE);
        }
    }

    @Override
    public final void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        Reference reference = ((x.a_2) this.authHost).a.c.a;
        if (reference.get() != null) {
            q_2 q2 = (q_2) reference.get();
            // Unlike the failure path, help text is posted without checking H.
            if (q2.W == null) {
                q2.W = new A_2<>();
            }
            q_2.D(q2.W, helpString);
        }
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        o.c_2 promptCryptoObject = null;
        FingerprintManager.CryptoObject cryptoObject = result.getCryptoObject();
        // The first non-null of cipher, signature and mac is taken, in that order. A null platform
        // crypto object, or one holding none of the three, gives null.
        FingerprintHelper.CryptoHolder cryptoHolder = cryptoObject != null ? cryptoObject.getCipher() != null ? new FingerprintHelper.CryptoHolder(cryptoObject.getCipher()) : cryptoObject.getSignature() != null ? new FingerprintHelper.CryptoHolder(cryptoObject.getSignature()) : cryptoObject.getMac() != null ? new FingerprintHelper.CryptoHolder(cryptoObject.getMac()) : null : null;
        x.a_2 callback = (x.a_2) this.authHost;
        // getClass() throws NullPointerException here if the host is null.
        callback.getClass();
        // The same order, cipher then signature then mac, is used again, so a null holder leaves
        // promptCryptoObject null.
        if (cryptoHolder != null) {
            Cipher cipher = cryptoHolder.cipher;
            if (cipher != null) {
                promptCryptoObject = new o.c_2(cipher);
            } else {
                Signature signature = cryptoHolder.signature;
                if (signature != null) {
                    promptCryptoObject = new o.c_2(signature);
                } else {
                    Mac mac = cryptoHolder.mac;
                    if (mac != null) {
                        promptCryptoObject = new o.c_2(mac);
                    }
                }
            }
        }
        // The result is built from the wrapper, which may be null, and the constant 2.
        o.b_2 authResult = new o.b_2(promptCryptoObject, 2);
        callback.a.c.b(authResult);
    }
}
