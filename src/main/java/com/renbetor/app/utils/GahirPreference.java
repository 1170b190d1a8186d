/*
 * Static helpers that read and write typed values in one private SharedPreferences file named
 * App_PREF, along with the key names used for them. Each write gets a fresh editor through
 * getEditor and commits with apply, so the change is visible at once and saved to disk in the
 * background. Reads return the given default when a key is absent.
 */
package com.renbetor.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class GahirPreference {

    /**
     * Every helper uses this one file in MODE_PRIVATE, so only this app can read it.
     */
    public static final String PREF_NAME = "App_PREF";
    public static final String IS_LOGIN = "is_login";
    public static final int MODE = Context.MODE_PRIVATE;
    public static final String ACCESS_TOKEN = "access_token";
    public static final String INVITE_ID = "invite_id";
    public static final String EVENT_ID = "event_id";
    public static final String DEVICE_TOKEN = "device_token";
    public static final String USER_NAME = "user_name";
    public static final String USER_PROFILE_PIC = "user_profile_pic";
    public static final String BOOKING_ID = "BOOKING_ID";
    public static final String FOVORITE_TYPE = "fav_type";
    public static final String GUEST_LOGIN = "guestLogin";
    public static final String SIGNUP_STATUS = "signUpStatus";
    public static final String DEALER_CODE = "dealercode";
    public static final String LANGUAGE = "LANGUAGE_";
    public static final String USER_ID = "user_id";
    public static final String TICKET_ID = "ticket_id";
    public static final String STATUS_TYPE = "status_type";
    public static final String LOGIN_TYPE = "login_type";
    public static final String FINGER_LOCK = "finger_lock";
    public static final String FACE_LOCK = "face_lock";
    public static final String FINGER_LOGIN_DONE = "finger_login_done";
    public static final String DEALER_DOC = "DEALER_DOC";
    public static final String AUTHENTICATE_TOKEN = "authenticate_token";
    public static final String CITY = "city";
    public static final String PHONE_NO = "phoneno";
    public static final String SERIAL_NO = "serialno";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "lngtitude";

    /**
     * Only writeString and readString check context for null; getEditor returns null for a null
     * context.
     */
    public static void writeBoolean(final Context context, final String key, final boolean value) {
        getEditor(context).putBoolean(key, value).apply();
    }

    public static boolean readBoolean(final Context context, final String key, final boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    /**
     * Stored as an int under the key; reading that key with another type's getter throws
     * ClassCastException.
     */
    public static void writeInteger(final Context context, final String key, final int value) {
        getEditor(context).putInt(key, value).apply();
    }

    public static int readInteger(final Context context, final String key, final int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    /**
     * Does nothing when context is null, so nothing is stored.
     */
    public static void writeString(final Context context, final String key, final String value) {

        if (context != null)
            getEditor(context).putString(key, value).apply();
    }

    /**
     * Returns null rather than defValue when context is null; otherwise it returns the stored
     * string, or defValue if none is stored.
     */
    public static String readString(final Context context, final String key, final String defValue) {
        String value = null;
        if (context != null)
            value = getPreferences(context).getString(key, defValue);
        return value;
    }

    public static void writeFloat(final Context context, final String key, final float value) {
        getEditor(context).putFloat(key, value).apply();
    }

    public static float readFloat(final Context context, final String key, final float defValue) {
        return getPreferences(context).getFloat(key, defValue);
    }

    /**
     * Holds the full 64-bit range, unlike writeInteger.
     */
    public static void writeLong(final Context context, final String key, final long value) {
        getEditor(context).putLong(key, value).apply();
    }

    public static long readLong(final Context context, final String key, final long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    /**
     * Returns null for a null context; otherwise returns the shared App_PREF file.
     */
    public static SharedPreferences getPreferences(final Context context) {
        SharedPreferences sharedPreferencer = null;
        if (context != null)
            sharedPreferencer = context.getSharedPreferences(PREF_NAME, MODE);
        return sharedPreferencer;
    }

    /**
     * Returns null for a null context. Each call opens a new editor, so each write helper commits
     * exactly one value.
     */
    public static SharedPreferences.Editor getEditor(final Context context) {
        if (context != null)
            return getPreferences(context).edit();
        return null;
    }
}
