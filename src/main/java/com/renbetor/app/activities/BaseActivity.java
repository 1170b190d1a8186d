/*
 * Base class the app's screens extend, holding helpers they call with themselves as the activity
 * argument. Session values come from GahirPreference, with a default for a missing key, and
 * setLogoutClick wipes them all. Network work is bracketed by showProgressDialog and
 * dismissProgressDialog, which share the single progressDialog field, so a request callback must
 * dismiss on every path or the screen stays blocked. Message dialogs go through one builder on the
 * dialog_alert layout, taking a Runnable for what the button does after closing. The yes/no
 * dialogs use AlertDialog and hand the choice to a GuestLoginInterface or LogoutInterface.
 */
package com.renbetor.app.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.renbetor.app.R;
import com.renbetor.app.activities.interfaces.GuestLoginInterface;
import com.renbetor.app.activities.interfaces.LogoutInterface;
import com.renbetor.app.utils.GahirPreference;

/**
 * Shared helpers for every screen: the stored session, input checks, the progress dialog and the
 * message dialogs. Fragments reach the same helpers through BaseFragment.
 */
public class BaseActivity extends AppCompatActivity {

    String TAG = this.getClass().getSimpleName();
    /**
     * Subclasses declare their own TAG and mActivity fields, which hide these two. The helpers
     * below take the activity as a parameter rather than reading this field.
     */
    Activity mActivity = this;
    /**
     * Terms checkbox state used by SignUpActivity: 0 unchecked, 1 checked.
     */
    int strRadioType = 0;
    /**
     * At most one progress dialog per screen; showing a new one dismisses the old.
     */
    ProgressDialog progressDialog;

    //----------------------------------------------------------------------------------------------+
    //Session stored in GahirPreference
    //----------------------------------------------------------------------------------------------+
    public boolean IsLogin() {
        // False until the flag is stored, and false again after logout clears the preferences.
        return GahirPreference.readBoolean(this, GahirPreference.IS_LOGIN, false);
    }

    public String getLoginRoleType() {
        // An empty string when nothing is stored, so callers can compare without a null check.
        return GahirPreference.readString(this, GahirPreference.LOGIN_TYPE, "");
    }

    public String getAccessToken() {
        // Returns an empty string, not null, when no token is stored, so request maps can hold it.
        return GahirPreference.readString(this, GahirPreference.ACCESS_TOKEN, "");
    }

    public String getUserName() {
        // Unlike the role and the token, the name and picture default to null, so callers must
        // check them before use.
        return GahirPreference.readString(this, GahirPreference.USER_NAME, null);
    }

    public String getUserProfilePic() {
        return GahirPreference.readString(this, GahirPreference.USER_PROFILE_PIC, null);
    }

    /**
     * Clears every stored preference and starts SplashActivity in a fresh task.
     */
    public void setLogoutClick(Activity mActivity) {
        // Clears every key, so afterwards IsLogin reads false and the token reads empty.
        GahirPreference.getEditor(mActivity).clear().apply();
        Intent intent = new Intent(mActivity, SplashActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every screen of the old session, so back from
        // SplashActivity cannot return to a logged-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mActivity.startActivity(intent);
        mActivity.finish();
    }

    //----------------------------------------------------------------------------------------------+
    //Checks
    //----------------------------------------------------------------------------------------------+
    public boolean isNetworkAvailable(Activity mActivity) {
        ConnectivityManager manager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, reported as false. A network that is known but not
        // connected is also false.
        return info != null && info.isConnected();
    }

    public boolean isValidEmaillId(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The number is typed without its country code, so 10 to 13 digits.
     */
    public boolean isValidMobile(String phone) {
        // Matched against the whole string and digits only. 9876543210 passes, while a nine-digit
        // string fails, and so does any space, dash or leading +.
        return phone.matches("\\d{10,13}");
    }

    //----------------------------------------------------------------------------------------------+
    //Progress dialog and toast
    //----------------------------------------------------------------------------------------------+
    public void showProgressDialog(Activity mActivity) {
        // Dismissing first matters because once the field points at the new dialog, nothing could
        // dismiss the older one.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(mActivity);
        // Not cancelable, so back cannot hide it. Because it covers the screen, it also blocks
        // repeat taps while a request is in flight.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Safe to call with no dialog showing, and repeatedly.
     */
    public void dismissProgressDialog() {
        // The field is kept after dismissal. The isShowing check stops a second call from
        // dismissing a dialog that is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(Activity mActivity, String strMessage) {
        Toast.makeText(mActivity, strMessage, Toast.LENGTH_SHORT).show();
    }

    //----------------------------------------------------------------------------------------------+
    //Message dialogs on layout dialog_alert
    //----------------------------------------------------------------------------------------------+
    public void showAlertDialog(Activity mActivity, String strMessage) {
        // Passes no action, so the button only closes the dialog.
        showMessageDialog(mActivity, strMessage, null);
    }

    /**
     * The button closes the dialog and the screen.
     */
    public void showFinishAlertDialog(final Activity mActivity, String strMessage) {
        showMessageDialog(mActivity, strMessage, new Runnable() {
            @Override
            public void run() {
                mActivity.finish();
            }
        });
    }

    /**
     * Shown after an order is booked: the button opens the order list on HomeActivity.
     */
    public void showThankyouAlertDialog(final Activity mActivity, String strMessage) {
        showMessageDialog(mActivity, strMessage, new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mActivity, HomeActivity.class);
                // The extra mass carries BookOrderActivity for HomeActivity to read. CLEAR_TOP
                // drops the screens above an existing HomeActivity in the task.
                intent.putExtra("mass", "BookOrderActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mActivity.startActivity(intent);
                mActivity.finish();
            }
        });
    }

    /**
     * Used on session expiry: the button always runs the logout callback.
     */
    public void showFinishLogoutAlertDialog(Activity mActivity, String strMessage, final LogoutInterface mLogoutInterface) {
        showMessageDialog(mActivity, strMessage, new Runnable() {
            @Override
            public void run() {
                mLogoutInterface.onLogoutClick();
            }
        });
    }

    /**
     * The dialog cannot be cancelled, so only its button closes it; onDismiss, if given, runs after.
     */
    private void showMessageDialog(Activity mActivity, String strMessage, final Runnable onDismiss) {
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert);
        dialog.setCanceledOnTouchOutside(false);
        // Back and outside touches are both disabled, so closing the dialog another way cannot
        // skip the Runnable.
        dialog.setCancelable(false);
        // Clears the default window background so that only what the dialog_alert layout draws is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txtMessageTV = dialog.findViewById(R.id.txtMessageTV);
        TextView btnDismiss = dialog.findViewById(R.id.btnDismiss);
        txtMessageTV.setText(strMessage);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before running the action means an action that finishes the activity
                // does not leave the dialog's window attached to it.
                dialog.dismiss();
                if (onDismiss != null) {
                    onDismiss.run();
                }
            }
        });

        dialog.show();
    }

    public void showGuestLoginAlertDialog(Activity mActivity, final GuestLoginInterface mGuestLoginInterface) {
        // The positive button calls the interface. The negative button has no listener, so it only
        // closes the dialog, since AlertDialog closes itself after either button.
        new AlertDialog.Builder(mActivity)
                .setMessage(R.string.login_to_continue)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mGuestLoginInterface.onGuestLogin();
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }

    public void showLogoutAlert(Activity mActivity, final LogoutInterface mLogoutInterface) {
        new AlertDialog.Builder(mActivity)
                .setMessage(R.string.are_you_sure_logout)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mLogoutInterface.onLogoutClick();
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }

    //----------------------------------------------------------------------------------------------+
    //Views, keyboard and window
    //----------------------------------------------------------------------------------------------+
    /**
     * Shades the field's container while the field has focus.
     */
    public void editTextSelector(EditText mEditText, final RelativeLayout mRelativeLayout, String type) {
        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus shades the container light grey. Losing focus sets it transparent
                // rather than restoring any earlier background.
                mRelativeLayout.setBackgroundColor(hasFocus ? ContextCompat.getColor(v.getContext(), R.color.colorLightGrey) : Color.TRANSPARENT);
            }
        });
    }

    public void hideCloseKeyboard(Activity mActivity) {
        // getCurrentFocus is null when no view has focus, and hideKeyBoard then falls back to the
        // decor view's window token.
        hideKeyBoard(mActivity, mActivity.getCurrentFocus());
    }

    /**
     * view may be null; the window's own token is used then.
     */
    public void hideKeyBoard(Activity mActivity, View view) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View tokenView = view != null ? view : mActivity.getWindow().getDecorView();
        imm.hideSoftInputFromWindow(tokenView.getWindowToken(), 0);
    }

    /**
     * Ignores touches on this screen for half a second, so a quick second tap cannot repeat the
     * action just started.
     */
    public void preventMultipleClick() {
        // While this flag is set the window receives no touch events. The posted Runnable clears
        // it after 500 ms.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }, 500);
    }

    /**
     * Light colours get dark status bar icons so they stay visible.
     */
    public void setStatusBar(Activity mActivity, int color) {
        Window window = mActivity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // Only a colour exactly equal to Color.WHITE gets the light status bar flag. Any other
        // value, however pale, sets visibility to 0, which also clears every other system UI flag
        // on the decor view.
        window.getDecorView().setSystemUiVisibility(color == Color.WHITE ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
    }
}
