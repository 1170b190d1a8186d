/*
 * Shows the signed-in user's profile. On each resume it requests the user's details with the
 * stored access token, fills in name, username, bio, profile picture and flag from the reply, and
 * saves the name and picture to preferences. A reply with status "100" leads to an alert whose
 * action logs the user out through mLogoutInterface. The edit area opens the edit screen, and
 * leaving by back also opens the home screen.
 */
package com.renbetor.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renbetor.app.R;
import com.renbetor.app.RetrofitApi.ApiInterface;
import com.renbetor.app.RetrofitApi.RestClient;
import com.renbetor.app.activities.interfaces.LogoutInterface;
import com.renbetor.app.model.UserDetailModel;
import com.renbetor.app.utils.GahirPreference;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ProfileActivity extends BaseActivity {

    String TAG = this.getClass().getSimpleName();
    @BindView(R.id.imgMenuRL)
    RelativeLayout imgMenuRL;
    @BindView(R.id.editRL)
    RelativeLayout editRL;
    @BindView(R.id.userNameTV)
    TextView userNameTV;
    @BindView(R.id.bioTV)
    TextView bioTV;
    @BindView(R.id.passwordTV)
    TextView passwordTV;
    @BindView(R.id.emailTV)
    TextView emailTV;
    @BindView(R.id.profile_pic)
    ImageView profile_pic;
    @BindView(R.id.flagIV)
    ImageView flagIV;
    Activity mActivity = ProfileActivity.this;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        setStatusBar(mActivity, Color.WHITE);

    }

    @OnClick({R.id.imgMenuRL, R.id.editRL})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.imgMenuRL:
                setBackClick();
                break;
            case R.id.editRL:
                setEditClick();
                break;
        }
    }

    private void setEditClick() {
        Intent intent = new Intent(mActivity, EditProfileActivity.class);
        startActivity(intent);
    }

    private void setBackClick() {
        onBackPressed();
    }

    /**
     * After the normal back handling finishes this screen, HomeActivity is started, so leaving by
     * back or by the back area also opens the home screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
    }

    private Map<String, String> mParam() {
        Map<String, String> param = new HashMap<>();
        param.put("access_token", getAccessToken());
        Log.e(TAG, "**PARAM**" + param.keySet().toString());
        return param;
    }

    /**
     * Details are fetched on every resume, so the screen refreshes each time it comes back to the
     * front, for example after the edit screen closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isNetworkAvailable(mActivity)) {
            executeUserDetailApi();
        } else {
            showToast(mActivity, getString(R.string.internet_connection_error));
        }
    }

    /**
     * Only the access token is sent; its key is logged, not its value.
     */
    private Map<String, String> mDetailParam() {
        Map<String, String> param = new HashMap<>();
        param.put("access_token", getAccessToken());
        Log.e(TAG, "**PARAM**" + param.keySet().toString());
        return param;
    }

    private void executeUserDetailApi() {
        showProgressDialog(mActivity);
        RestClient.getApiClient().create(ApiInterface.class).userProfile(mDetailParam())
                .enqueue(new Callback<UserDetailModel>() {
                    @Override
                    public void onResponse(Call<UserDetailModel> call, Response<UserDetailModel> response) {
                        // A reply that comes after the screen is destroyed is dropped: Glide cannot
                        // load into a destroyed activity.
                        if (isDestroyed()) {
                            return;
                        }
                        dismissProgressDialog();
                        UserDetailModel mModel = response.body();
                        // A missing body goes to onFailure, which dismisses the dialog and only
                        // logs, so the views keep their previous text.
                        if (mModel == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        // Status "1" with a detail object fills the views and preferences. Status
                        // "1" without details changes nothing, and any status other than "1" or
                        // "100" is ignored silently.
                        if (mModel.getStatus().equals("1")) {
                            {
                                if (mModel.getUserDetail() != null) {
                                    userNameTV.setText(mModel.getUserDetail().getFirstName());
                                    emailTV.setText(mModel.getUserDetail().getUsername());
                                    bioTV.setText(mModel.getUserDetail().getBio());
                                    GahirPreference.writeString(mActivity, "user_name", mModel.getUserDetail().getFirstName());
                                    GahirPreference.writeString(mActivity, "user_profile_pic", mModel.getUserDetail().getImage());

                                    // Glide shows the placeholder while loading and keeps it if
                                    // the load fails, for example on an empty or broken URL.
                                    Glide.with(mActivity).load(mModel.getUserDetail().getImage())
                                            .placeholder(R.drawable.placeholder_img)
                                            .error(R.drawable.placeholder_img).into(profile_pic);
                                    // The flag falls back to the ic_flag drawable in the same way.
                                    Glide.with(mActivity).load(mModel.getUserDetail().getFlagImage())
                                            .placeholder(R.drawable.ic_flag)
                                            .error(R.drawable.ic_flag).into(flagIV);
                                }
                            }
                        } else if (mModel.getStatus().equals("100")) {
                            // mLogoutInterface is handed to the alert so that its action can run
                            // setLogoutClick.
                            showFinishLogoutAlertDialog(mActivity, mModel.getMessage(), mLogoutInterface);
                        }

                    }

                    @Override
                    public void onFailure(Call<UserDetailModel> call, Throwable t) {
                        // Failures here are only logged; no message reaches the user, and the
                        // screen keeps whatever it showed before.
                        dismissProgressDialog();
                        Log.e(TAG, "**ERROR**" + t.toString());

                    }
                });
    }
    /**
     * When its onLogoutClick is called, it passes this activity to setLogoutClick.
     */
    LogoutInterface mLogoutInterface = new LogoutInterface() {
        @Override
        public void onLogoutClick() {
            setLogoutClick(mActivity);
        }
    };
}
