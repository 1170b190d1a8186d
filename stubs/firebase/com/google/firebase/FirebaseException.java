// Stand-in for Firebase's base exception: the failure type passed to phone-auth callbacks.
package com.google.firebase;

public class FirebaseException extends Exception {

    public FirebaseException(String message) {
        super(message);
    }
}
