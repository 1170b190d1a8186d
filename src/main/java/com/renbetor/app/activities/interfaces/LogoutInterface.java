/*
 * Callback run when logout is clicked; takes no arguments.
 */
package com.renbetor.app.activities.interfaces;

public interface LogoutInterface {
    void onLogoutClick();
}
