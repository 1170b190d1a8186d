// Stand-in for Firebase Auth: signs in with a phone credential checked against the code sent.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private String user;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        // The task completes before return, unlike Firebase, whose sign-in finishes asynchronously
        // after a server check.
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        String phone = PhoneAuthProvider.checkCredential(credential);
        if (phone == null) {
            source.setException(new FirebaseAuthInvalidCredentialsException(
                    "The verification code is invalid."));
        } else {
            user = phone;
            source.setResult(new AuthResult(phone));
        }
        return source.getTask();
    }

    public void signOut() {
        user = null;
    }
}
