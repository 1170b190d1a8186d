/*
 * Holds one user's profile: names, bio, image links, role and a dealer document link, each mapped
 * from its JSON key. It has no status fields, so it is only read as a nested object inside reply
 * models. All values are strings, and absent keys leave them null.
 */
package com.renbetor.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the "user_detail" object shared by the login, sign-up and profile replies.
 */
public class UserDetail {

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("username")
    private String username;

    @SerializedName("bio")
    private String bio;

    @SerializedName("image")
    private String image;

    @SerializedName("flag_image")
    private String flagImage;

    /**
     * The role arrives as free text; nothing here checks it against a fixed set of values.
     */
    @SerializedName("role")
    private String role;

    /**
     * The accessors keep the JSON key's underscore. DealerDocumentFragment reads its URL from the
     * "DEALER_DOC" preference, not from this object.
     */
    @SerializedName("dealer_doc")
    private String dealerDoc;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getBio() {
        return bio;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setFlagImage(String flagImage) {
        this.flagImage = flagImage;
    }

    public String getFlagImage() {
        return flagImage;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRole() {
        return role;
    }

    public void setDealer_doc(String dealerDoc) {
        this.dealerDoc = dealerDoc;
    }

    public String getDealer_doc() {
        return dealerDoc;
    }
}
