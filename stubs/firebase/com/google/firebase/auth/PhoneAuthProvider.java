// Stand-in for Firebase phone auth: makes a six-digit code per request and "sends" it to the log.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {

    private static final String TAG = "PhoneAuthProvider";
    private static PhoneAuthProvider instance;

    // verification id -> {phone number, code sent}
    private static final Map<String, String[]> sentCodes = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    public static synchronized PhoneAuthProvider getInstance() {
        if (instance == null) {
            instance = new PhoneAuthProvider();
        }
        return instance;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    /**
     * Returns the phone number the credential's code was sent to, or null when the code is not
     * the one sent under its verification id.
     */
    static synchronized String checkCredential(PhoneAuthCredential credential) {
        String[] sent = sentCodes.get(credential.getVerificationId());
        if (sent == null || !sent[1].equals(credential.getSmsCode())) {
            return null;
        }
        return sent[0];
    }

    /**
     * Timeout, unit and activity are ignored and onVerificationCompleted is never called, whereas
     * Firebase may complete verification itself by instant validation or SMS auto-retrieval within
     * the timeout.
     */
    public void verifyPhoneNumber(String phone, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (phone == null || !phone.matches("\\+[0-9]{8,15}")) {
            final FirebaseException e = new FirebaseAuthInvalidCredentialsException(
                    "The phone number " + phone + " is not in international format.");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callbacks.onVerificationFailed(e);
                }
            });
            return;
        }
        final String code = String.format("%06d", random.nextInt(1000000));
        final String verificationId = UUID.randomUUID().toString();
        synchronized (PhoneAuthProvider.class) {
            sentCodes.put(verificationId, new String[]{phone, code});
        }
        Log.i(TAG, "code " + code + " sent to " + phone);
        handler.post(new Runnable() {
            @Override
            public void run() {
                callbacks.onCodeSent(verificationId, new ForceResendingToken());
            }
        });
    }

    /**
     * The resend token is ignored here, so each call makes a fresh code and verification id just
     * as a first request would.
     */
    public void verifyPhoneNumber(String phone, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks,
                                  ForceResendingToken token) {
        verifyPhoneNumber(phone, timeout, unit, activity, callbacks);
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {

        ForceResendingToken() {
        }
    }
}
