// Stand-in for Play services' GoogleSignatureVerifier; not the real SDK. Members other than
// getInstance keep the code's shrunk names (a, d), which are internal in the real SDK too.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * One verifier per process, holding the application context in a. A package passes d when it is
 * signed by exactly one certificate whose SHA-256 digest is among the trusted ones (the test
 * ones count too when asked). This stand-in is given no trusted certificates, so no package passes.
 */
public class GoogleSignatureVerifier {
    private static final Set<String> RELEASE_DIGESTS = Collections.unmodifiableSet(new HashSet<String>());
    private static final Set<String> TEST_DIGESTS = Collections.unmodifiableSet(new HashSet<String>());
    private static GoogleSignatureVerifier instance;

    public final Context a;

    private GoogleSignatureVerifier(Context context) {
        this.a = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized GoogleSignatureVerifier getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleSignatureVerifier(context);
        }
        return instance;
    }

    public static boolean d(PackageInfo packageInfo, boolean allowTestKeys) {
        if (packageInfo == null || packageInfo.signatures == null || packageInfo.signatures.length != 1) {
            return false;
        }
        String digest = sha256(packageInfo.signatures[0]);
        if (digest == null) {
            return false;
        }
        return RELEASE_DIGESTS.contains(digest) || (allowTestKeys && TEST_DIGESTS.contains(digest));
    }

    private static String sha256(Signature signature) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
