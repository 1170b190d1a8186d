/*
 * Wraps one UserDetail together with the shared status and message; unlike the login reply, it has
 * no access-token field.
 */
package com.renbetor.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the userProfile and editProfile replies.
 */
public class UserDetailModel extends StatusModel {

    @SerializedName("user_detail")
    private UserDetail userDetail;

    public void setUserDetail(UserDetail userDetail) {
        this.userDetail = userDetail;
    }

    public UserDetail getUserDetail() {
        return userDetail;
    }
}
