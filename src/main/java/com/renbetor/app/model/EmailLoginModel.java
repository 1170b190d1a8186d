/*
 * Adds the session token and the signed-in user's profile to the status and message. The
 * phone-login and sign-up models extend this class, so a field added here appears in all of those
 * replies.
 */
package com.renbetor.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the emailLogin reply.
 */
public class EmailLoginModel extends StatusModel {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("user_detail")
    private UserDetail userDetail;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setUserDetail(UserDetail userDetail) {
        this.userDetail = userDetail;
    }

    public UserDetail getUserDetail() {
        return userDetail;
    }
}
