/*
 * Lets fragments call the host activity's toast, dialog, network, session, login-role and input
 * helpers by forwarding each call to the BaseActivity captured when the fragment attaches. Every
 * method is a one-line delegate, so all behaviour lives in BaseActivity. The only state is the
 * stored host reference, which is set in onAttach and never cleared here.
 */
package com.renbetor.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.renbetor.app.activities.BaseActivity;
import com.renbetor.app.activities.interfaces.LogoutInterface;

/**
 * Gives fragments the helpers of their host BaseActivity. The host is kept from onAttach on, so a
 * request that ends after the fragment is gone can still dismiss the host's progress dialog.
 */
public class BaseFragment extends Fragment {

    /**
     * Null until onAttach runs, so any helper called before attachment throws a
     * NullPointerException.
     */
    private BaseActivity mBaseActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not extend BaseActivity, so
        // every fragment built on this class must be placed in such an activity.
        mBaseActivity = (BaseActivity) context;
    }

    /**
     * The Activity argument is passed through unchanged, so it need not be the stored host.
     */
    public boolean isNetworkAvailable(Activity mActivity) {
        return mBaseActivity.isNetworkAvailable(mActivity);
    }

    public String getLoginRoleType() {
        return mBaseActivity.getLoginRoleType();
    }

    public String getAccessToken() {
        return mBaseActivity.getAccessToken();
    }

    public void showToast(Activity mActivity, String strMessage) {
        mBaseActivity.showToast(mActivity, strMessage);
    }

    public void showProgressDialog(Activity mActivity) {
        mBaseActivity.showProgressDialog(mActivity);
    }

    public void dismissProgressDialog() {
        mBaseActivity.dismissProgressDialog();
    }

    public void showAlertDialog(Activity mActivity, String strMessage) {
        mBaseActivity.showAlertDialog(mActivity, strMessage);
    }

    public void showFinishLogoutAlertDialog(Activity mActivity, String strMessage, LogoutInterface mLogoutInterface) {
        mBaseActivity.showFinishLogoutAlertDialog(mActivity, strMessage, mLogoutInterface);
    }

    public void setLogoutClick(Activity mActivity) {
        mBaseActivity.setLogoutClick(mActivity);
    }

    public void editTextSelector(EditText mEditText, RelativeLayout mRelativeLayout, String type) {
        mBaseActivity.editTextSelector(mEditText, mRelativeLayout, type);
    }

    public boolean isValidEmaillId(String email) {
        return mBaseActivity.isValidEmaillId(email);
    }
}
