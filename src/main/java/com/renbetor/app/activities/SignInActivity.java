/*
 * Signs a user in with email and password. onCreate binds the views, styles the two inputs and
 * asks Firebase for a push token in the background, storing it in strPushToken. A login tap must
 * pass isValidate and a network check before executeLoginApi posts the credentials, device type
 * and token. A status of "1" opens HomeActivity on a cleared task and saves the user's name,
 * picture, access token, role and dealer document in GahirPreference; any other status shows the
 * server's message. The remaining taps open sign-up or forgot password, or go back.
 */
package com.renbetor.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbetor.app.R;
import com.renbetor.app.RetrofitApi.ApiInterface;
import com.renbetor.app.RetrofitApi.RestClient;
import com.renbetor.app.model.EmailLoginModel;
import com.renbetor.app.utils.GahirPreference;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class SignInActivity extends BaseActivity {
    String TAG = getClass().getSimpleName();
    Activity mActivity = SignInActivity.this;
    /**
     * Stays empty until getPushToken's callback succeeds, so a login sent before that, or after a
     * token failure, carries an empty device_token.
     */
    String strPushToken = "";

    @BindView(R.id.imgMenuRL)
    RelativeLayout imgMenuRL;
    @BindView(R.id.editEmailET)
    EditText editEmailET;
    @BindView(R.id.editPasswordET)
    EditText editPasswordET;
    @BindView(R.id.txtForgotPwdTV)
    TextView txtForgotPwdTV;
    @BindView(R.id.txtSignUpTV)
    TextView txtSignUpTV;
    @BindView(R.id.btnLoginB)
    Button btnLoginB;
    @BindView(R.id.emailRL)
    RelativeLayout emailRL;
    @BindView(R.id.passwordRL)
    RelativeLayout passwordRL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // Binding must follow setContentView, since the view lookups need the inflated layout.
        ButterKnife.bind(this);

        editTextSelector(editEmailET, emailRL, "");
        editTextSelector(editPasswordET, passwordRL, "");
        getPushToken();
    }

    /**
     * It is used to onClick Event
     **/
    @OnClick({R.id.imgMenuRL, R.id.txtSignUpTV, R.id.txtForgotPwdTV, R.id.btnLoginB})
    public void onViewClicked(View view) {
        // Routes by view id. Each case matches an id listed in @OnClick, so the default branch is
        // not reached from those bindings.
        switch (view.getId()) {
            case R.id.imgMenuRL:
                /* On Back Click */
                setBackClick();
                break;
            case R.id.txtSignUpTV:
                /* On Sign Up Click */
                performSignUpClick();
                break;
            case R.id.txtForgotPwdTV:
                /* On Forgot Pwd Click */
                performForgotPwdClick();
                break;
            case R.id.btnLoginB:
                /* On Sign In Click */
                performLoginClick();
                break;
            default:
                break;
        }
    }

    /**
     * It is used to setBackClick
     **/
    private void setBackClick() {
        onBackPressed();
    }

    /**
     * Implement OnBackPressed
     **/
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * It is used to performSignUpClick
     **/
    private void performSignUpClick() {
        startActivity(new Intent(mActivity, RoleSelectActivity.class));
    }

    /**
     * It is used to performLoginClick
     **/
    private void performLoginClick() {
        // Validation runs first, so an invalid form shows its dialog even when offline. The
        // request goes out only when both checks pass.
        if (isValidate()) {
            if (isNetworkAvailable(mActivity)) {
                executeLoginApi();
            } else {
                showToast(mActivity, getString(R.string.internet_connection_error));
            }
        }
    }

    /**
     * It is used to performForgotPwdClick
     **/
    private void performForgotPwdClick() {
        startActivity(new Intent(mActivity, ForgotPasswordActivity.class));
    }

    /**
     * It is used to check Validation
     **/
    private Boolean isValidate() {
        // Checks stop at the first failure, which shows one alert and returns false. For example,
        // an empty email shows the enter-email message without looking at the password. Values are
        // trimmed, so a password of only spaces counts as empty.
        boolean flag = false;
        if (editEmailET.getText().toString().trim().equals("")) {
            showAlertDialog(mActivity, getString(R.string.please_enter_email_address));
        } else if (!isValidEmaillId(editEmailET.getText().toString().trim())) {
            showAlertDialog(mActivity, getString(R.string.please_enter_valid_email_address));
        } else if (editPasswordET.getText().toString().trim().equals("")) {
            showAlertDialog(mActivity, getString(R.string.please_enter_password));
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * It is used to set parameters pass to API
     **/
    private Map<String, String> mParam() {
        Map<String, String> mParam = new HashMap<>();
        mParam.put("username", editEmailET.getText().toString().trim());
        mParam.put("password", editPasswordET.getText().toString().trim());
        mParam.put("device_type", "Android");
        mParam.put("device_token", strPushToken);
        // Logs only the key names, not the entered values.
        Log.e(TAG, "**PARAM**" + mParam.keySet());
        return mParam;
    }

    /**
     * It is used Login Api Execute with Retrofit Library
     **/
    private void executeLoginApi() {
        // The dialog is closed on each path of the callback, either once a response arrives or in
        // onFailure.
        showProgressDialog(mActivity);
        ApiInterface service = RestClient.getApiClient().create(ApiInterface.class);
        Call<EmailLoginModel> call = service.emailLogin(mParam());
        call.enqueue(new Callback<EmailLoginModel>() {
            @Override
            public void onResponse(Call<EmailLoginModel> call, Response<EmailLoginModel> response) {
                dismissProgressDialog();
                EmailLoginModel mEmailModel = response.body();
                // A null body, as with an error response, is sent through onFailure wrapped in an
                // HttpException. The user then gets a toast with that exception's text.
                if (mEmailModel == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (mEmailModel.getStatus().equals("1")) {
                    Intent intent = new Intent(mActivity, HomeActivity.class);
                    // NEW_TASK with CLEAR_TASK, plus finishAffinity, leave HomeActivity as the
                    // only screen, so back does not return to sign-in.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finishAffinity();
                    // These writes follow the navigation calls in the same callback and still run,
                    // since finishAffinity does not end this method.
                    GahirPreference.writeString(mActivity, "user_name", mEmailModel.getUserDetail().getFirstName());
                    GahirPreference.writeString(mActivity, "user_profile_pic", mEmailModel.getUserDetail().getImage());
                    GahirPreference.writeString(mActivity, "access_token", mEmailModel.getAccessToken());
                    GahirPreference.writeString(mActivity, "login_type", mEmailModel.getUserDetail().getRole());
                    GahirPreference.writeBoolean(mActivity, "is_login", true);
                    GahirPreference.writeString(mActivity, "DEALER_DOC", mEmailModel.getUserDetail().getDealer_doc());
                } else {
                    showAlertDialog(mActivity, mEmailModel.getMessage());
                }
            }

            @Override
            public void onFailure(Call<EmailLoginModel> call, Throwable t) {
                dismissProgressDialog();
                Log.e(TAG, "**ERROR**" + t.toString());
                // Shows the exception's text directly to the user.
                showToast(mActivity, t.toString());
            }
        });
    }

    /**
     * It is used to get Push Token
     **/
    private void getPushToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                // On failure the token stays empty and only the error is logged. No retry is made.
                if (!task.isSuccessful()) {
                    Log.e(TAG, "**Get Instance Failed**", task.getException());
                    return;
                }
                strPushToken = task.getResult().getToken();
                Log.e(TAG, "**PushToken**" + strPushToken);
            }
        });
    }

}
