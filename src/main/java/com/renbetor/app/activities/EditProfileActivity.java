/*
 * Fetches the user's profile when created, puts the first name and bio into two fields, and posts
 * the edited values back on save. One method drives both requests. It chooses userProfile or
 * editProfile by a flag and shares one callback, since both reply with UserDetailModel. The flag
 * also decides what a status "1" reply does, and "100" from either request shows the
 * session-expired dialog that logs out through mLogoutInterface.
 */
package com.renbetor.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.renbetor.app.R;
import com.renbetor.app.RetrofitApi.ApiInterface;
import com.renbetor.app.RetrofitApi.RestClient;
import com.renbetor.app.activities.interfaces.LogoutInterface;
import com.renbetor.app.model.UserDetailModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Edits the profile's name and bio, loaded from and saved to the backend; ProfileActivity reloads
 * on resume, so the changes show there. There is no _ViewBinding for this class, so views are
 * found directly.
 */
public class EditProfileActivity extends BaseActivity {

    String TAG = getClass().getSimpleName();
    Activity mActivity = EditProfileActivity.this;
    EditText editNameET, editBioET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        editNameET = findViewById(R.id.editNameET);
        editBioET = findViewById(R.id.editBioET);

        findViewById(R.id.imgMenuRL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Save checks only the network, so an empty name or bio is sent as an empty string.
        findViewById(R.id.saveBT).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable(mActivity)) {
                    executeProfileApi(true);
                } else {
                    showToast(mActivity, getString(R.string.internet_connection_error));
                }
            }
        });
        // Opens the password screen on top, and this one stays underneath with any unsaved edits.
        findViewById(R.id.changePasswordTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, ChangePasswordActivity.class));
            }
        });

        // The profile is loaded on create only, so returning from the password screen does not
        // overwrite the fields.
        if (isNetworkAvailable(mActivity)) {
            executeProfileApi(false);
        } else {
            showToast(mActivity, getString(R.string.internet_connection_error));
        }
    }

    /**
     * Both requests carry access_token. Only a save adds first_name and bio, each trimmed, so "
     * text  " is sent as "text".
     */
    private Map<String, String> mParam(boolean isSave) {
        Map<String, String> param = new HashMap<>();
        param.put("access_token", getAccessToken());
        if (isSave) {
            param.put("first_name", editNameET.getText().toString().trim());
            param.put("bio", editBioET.getText().toString().trim());
        }
        Log.e(TAG, "**PARAM**" + param.keySet().toString());
        return param;
    }

    /**
     * isSave false loads the profile into the fields; true saves the fields and closes the screen.
     */
    private void executeProfileApi(final boolean isSave) {
        showProgressDialog(mActivity);
        ApiInterface apiInterface = RestClient.getApiClient().create(ApiInterface.class);
        // The Call is built before enqueue, so the fields are read at the tap and later edits do
        // not change the request.
        Call<UserDetailModel> call = isSave ? apiInterface.editProfile(mParam(true)) : apiInterface.userProfile(mParam(false));
        call.enqueue(new Callback<UserDetailModel>() {
            @Override
            public void onResponse(Call<UserDetailModel> call, Response<UserDetailModel> response) {
                dismissProgressDialog();
                UserDetailModel mModel = response.body();
                if (mModel == null) {
                    // A null body goes to onFailure as an HttpException, so the dialog closes and
                    // the error is shown as a toast.
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (mModel.getStatus().equals("1")) {
                    if (isSave) {
                        // No result is set for the caller; the screen simply closes.
                        finish();
                    } else {
                        editNameET.setText(mModel.getUserDetail().getFirstName());
                        editBioET.setText(mModel.getUserDetail().getBio());
                    }
                } else if (mModel.getStatus().equals("100")) {
                    showFinishLogoutAlertDialog(mActivity, mModel.getMessage(), mLogoutInterface);
                } else {
                    // Any other status keeps the screen open with the server's message, so a
                    // rejected save leaves the edits in place.
                    showAlertDialog(mActivity, mModel.getMessage());
                }
            }

            @Override
            public void onFailure(Call<UserDetailModel> call, Throwable t) {
                dismissProgressDialog();
                Log.e(TAG, "**ERROR**" + t.toString());
                showToast(mActivity, t.toString());
            }
        });
    }

    /**
     * Given to the session-expired dialog. Its button clears the preferences and restarts at
     * SplashActivity.
     */
    LogoutInterface mLogoutInterface = new LogoutInterface() {
        @Override
        public void onLogoutClick() {
            setLogoutClick(mActivity);
        }
    };
}
