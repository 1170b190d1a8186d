/*
 * Callback for a guest login action; one method, no arguments.
 */
package com.renbetor.app.activities.interfaces;

public interface GuestLoginInterface {
    void onGuestLogin();
}
