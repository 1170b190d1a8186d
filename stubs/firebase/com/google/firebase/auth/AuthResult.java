// Stand-in for Firebase Auth's sign-in result; the user is identified by the verified phone number.
package com.google.firebase.auth;

public class AuthResult {

    private final String user;

    AuthResult(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }
}
