/*
 * Registers a new Dealer or Customer account. onCreate binds the views and requests a Firebase
 * push token in the background. It reads the role from getLoginRoleType to show the firm-name
 * fields only for Dealer, and reads the dealer code and serial number from GahirPreference. A
 * sign-up tap must pass isValidate (which also needs the terms box toggled to agree) and then a
 * network check. executeSignUpApi then sends a role-specific parameter map to the dealer or
 * customer endpoint. On status "1" both roles open HomeActivity on a cleared task and save session
 * data; other statuses show the server's message.
 */
package com.renbetor.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbetor.app.EasyLocationProvider;
import com.renbetor.app.R;
import com.renbetor.app.RetrofitApi.ApiInterface;
import com.renbetor.app.RetrofitApi.RestClient;
import com.renbetor.app.model.DealorSignUpModel;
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

public class SignUpActivity extends BaseActivity {
    String TAG = getClass().getSimpleName();
    Activity mActivity = SignUpActivity.this;
    /**
     * Starts empty and only setTermsClick makes it "agree" or "not_agree", so the terms must be
     * tapped at least once before validation passes.
     */
    String strRadioValue = "";
    /**
     * Empty until the Firebase callback succeeds, so a request sent earlier carries an empty
     * device_token.
     */
    String strPushToken = "";
    String serialDealerNo="";
    /**
     * Filled in onCreate from the "dealercode" preference and sent as dealer_code for Dealer
     * sign-ups. It defaults to empty.
     */
    String dealerNo="";
    @BindView(R.id.editNameET)
    EditText editNameET;
    @BindView(R.id.editEmailET)
    EditText editEmailET;
    @BindView(R.id.editPasswordET)
    EditText editPasswordET;
    @BindView(R.id.radioIV)
    ImageView radioIV;
    @BindView(R.id.btnSignUpBT)
    Button btnSignUpBT;
    @BindView(R.id.termsConditionTV)
    TextView termsConditionTV;
    @BindView(R.id.nameRL)
    RelativeLayout nameRL;
    @BindView(R.id.firmRL)
    RelativeLayout firmRL;
    @BindView(R.id.firmTextTV)
    TextView firmTextTV;
    @BindView(R.id.passwordRL)
    RelativeLayout passwordRL;
    @BindView(R.id.emailRL)
    RelativeLayout emailRL;
    @BindView(R.id.firmnameET)
    EditText firmnameET;

    EasyLocationProvider easyLocationProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);

        editTextSelector(editEmailET, emailRL, "");
        editTextSelector(editPasswordET, passwordRL, "");
        editTextSelector(editNameET, nameRL, "");

        getPushToken();

        // The role decides the form: only Dealer sees the firm fields, and any other role hides
        // them. The same role check later picks the endpoint.
        if (getLoginRoleType().equals("Dealer")) {
            firmTextTV.setVisibility(View.VISIBLE);
            firmRL.setVisibility(View.VISIBLE);
        } else {
            firmTextTV.setVisibility(View.GONE);
            firmRL.setVisibility(View.GONE);
        }

        // Read once here, so a code written to preferences after onCreate is not seen by this
        // screen.
        dealerNo=GahirPreference.readString(mActivity,"dealercode","");
        serialDealerNo=GahirPreference.readString(mActivity,"serialno","");


    }


    /**
     * It is used to OnClick Event
     **/
    @OnClick({R.id.radioIV, R.id.termsConditionTV, R.id.btnSignUpBT, R.id.txtSignInTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.radioIV:
                /* On Terms Click */
                setTermsClick();
                break;
            case R.id.termsConditionTV:
                /* On Terms & Condition Click */
                performTermsConditionClick();
                break;
            case R.id.btnSignUpBT:
                /* On Sign Up Click */
                performSignUpClick();
                break;
            case R.id.txtSignInTV:
                /* On Sign In Click */
                performSignInClick();
                break;
            default:
                break;
        }
    }

    /**
     * It is used to setTermsClick
     **/
    private void setTermsClick() {
        // strRadioType acts as a two-state counter where 0 means unchecked. The first tap sets
        // "agree" and moves it to 1. The second sets "not_agree" and resets it to 0, so the states
        // alternate.
        if (strRadioType == 0) {
            strRadioValue = "agree";
            radioIV.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
            strRadioType++;
        } else {
            strRadioValue = "not_agree";
            radioIV.setImageDrawable(getResources().getDrawable(R.drawable.ic_uncheck));
            strRadioType = 0;
        }
    }

    /**
     * It is used to performTermsConditionClick
     **/
    private void performTermsConditionClick() {
        startActivity(new Intent(this, TermsAndConditionActivity.class));
    }

    /**
     * It is used to get PushToken
     **/
    private void getPushToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    Log.e(TAG, "**Get Instance Failed**", task.getException());
                    return;
                }
                // Both parameter builders read this value when the request is made.
                strPushToken = task.getResult().getToken();
                Log.e(TAG, "**PushToken**" + strPushToken);
            }
        });
    }

    /**
     * It is used to performSignInClick
     **/
    private void performSignInClick() {
        // finish removes this screen, so back from sign-in does not return here.
        startActivity(new Intent(mActivity, SignInActivity.class));
        finish();
    }

    /**
     * It is used to performSignUpClick
     **/
    private void performSignUpClick() {
        if (isValidate()) {
            if (isNetworkAvailable(mActivity)) {
                executeSignUpApi();
            } else {
                showToast(mActivity, getString(R.string.internet_connection_error));
            }
        }
    }

    /**
     * It is used to check Validation
     **/
    private boolean isValidate() {
        boolean flag = false;
        // The first failing check shows its alert and stops. The password is trimmed before the
        // length test, so "abcdefg" (7) fails and " abcdefgh " (8 after trimming) passes. The
        // terms check comes last, after every field is filled.
        if (editNameET.getText().toString().trim().equals("")) {
            showAlertDialog(mActivity, getString(R.string.please_enter_name));
        } else if (editEmailET.getText().toString().trim().equals("")) {
            showAlertDialog(mActivity, getString(R.string.please_enter_email_address));
        } else if (!isValidEmaillId(editEmailET.getText().toString())) {
            showAlertDialog(mActivity, getString(R.string.please_enter_valid_email_address));
        } else if (editPasswordET.getText().toString().trim().equals("")) {
            showAlertDialog(mActivity, getString(R.string.please_enter_password));
        } else if (editPasswordET.getText().toString().trim().length() < 8) {
            showAlertDialog(mActivity, getString(R.string.please_enter_password_minimum_8_digit));
        } else if (strRadioValue.equals("not_agree") || strRadioValue.equals("")) {
            showAlertDialog(mActivity, getString(R.string.please_accept_terms_condition));
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * It is used to set paramters pass to API
     **/
    private Map<String, String> mCustomerParam() {
        // Differs from the dealer map only by lacking dealer_code and firm_name. The phone comes
        // from the "phoneno" preference and is empty if unset.
        Map<String, String> mParam = new HashMap<>();
        mParam.put("username", editEmailET.getText().toString().trim());
        mParam.put("first_name", editNameET.getText().toString().trim());
        mParam.put("password", editPasswordET.getText().toString().trim());
        mParam.put("device_type", "Android");
        mParam.put("device_token", strPushToken);
        mParam.put("phone", GahirPreference.readString(mActivity,"phoneno",""));
        Log.e(TAG, "**PARAM**" + mParam.keySet());
        return mParam;
    }

    /**
     * It is used to set paramters pass to API
     **/
    private Map<String, String> mDealerParam() {
        Map<String, String> mParam = new HashMap<>();
        mParam.put("username", editEmailET.getText().toString().trim());
        mParam.put("first_name", editNameET.getText().toString().trim());
        mParam.put("password", editPasswordET.getText().toString().trim());
        mParam.put("device_type", "Android");
        mParam.put("device_token", strPushToken);
        mParam.put("dealer_code", dealerNo);
        // The firm name is sent as typed, after trimming, and is an empty string if the field was
        // left blank.
        mParam.put("firm_name", firmnameET.getText().toString().trim());
        mParam.put("phone", GahirPreference.readString(mActivity,"phoneno",""));
        Log.e(TAG, "**PARAM**" + mParam.keySet());
        return mParam;
    }


    /**
     * It is use to Call Api Execute with Retrofit Library
     **/
    private void executeSignUpApi() {
        // The dialog opens before the role branch. Each branch's callback closes it, and the final
        // else closes it directly.
        showProgressDialog(mActivity);
        ApiInterface service = RestClient.getApiClient().create(ApiInterface.class);
        // getLoginRoleType is read again here, so the role in effect at tap time picks the
        // endpoint.
        if (getLoginRoleType().equals("Dealer")) {
            Call<DealorSignUpModel> call = service.dealorSignUp(mDealerParam());
            call.enqueue(new Callback<DealorSignUpModel>() {
                @Override
                public void onResponse(Call<DealorSignUpModel> call, Response<DealorSignUpModel> response) {
                    dismissProgressDialog();
                    DealorSignUpModel mDealorModel = response.body();
                    // A null body is sent through onFailure wrapped in an HttpException, which
                    // closes the dialog and shows the error text as a toast.
                    if (mDealorModel == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    if (mDealorModel.getStatus().equals("1")) {
                        Intent intent = new Intent(mActivity, HomeActivity.class);
                        // Clearing the task and calling finishAffinity make HomeActivity the only
                        // screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishAffinity();
                        // Dealer success stores DEALER_DOC and login_type on top of the fields the
                        // customer branch stores. These writes still run after finishAffinity.
                        GahirPreference.writeString(mActivity, "user_name", mDealorModel.getUserDetail().getFirstName());
                        GahirPreference.writeString(mActivity, "user_profile_pic", mDealorModel.getUserDetail().getImage());
                        GahirPreference.writeBoolean(mActivity, "is_login", true);
                        GahirPreference.writeString(mActivity, "access_token", mDealorModel.getAccessToken());
                        GahirPreference.writeString(mActivity, "DEALER_DOC", mDealorModel.getUserDetail().getDealer_doc());
                        GahirPreference.writeString(mActivity, "login_type", mDealorModel.getUserDetail().getRole());
                    } else {
                        showAlertDialog(mActivity, mDealorModel.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<DealorSignUpModel> call, Throwable t) {
                    dismissProgressDialog();
                    Log.e(TAG, "**ERROR**" + t.toString());
                    showToast(mActivity, t.toString());
                }
            });
        } else if (getLoginRoleType().equals("Customer")) {
            // Customer sign-up reuses DealorSignUpModel as its response type.
            Call<DealorSignUpModel> call = service.customerSignUp(mCustomerParam());
            call.enqueue(new Callback<DealorSignUpModel>() {
                @Override
                public void onResponse(Call<DealorSignUpModel> call, Response<DealorSignUpModel> response) {
                    dismissProgressDialog();
                    DealorSignUpModel mDealorModel = response.body();
                    if (mDealorModel == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    if (mDealorModel.getStatus().equals("1")) {
                        Intent intent = new Intent(mActivity, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishAffinity();
                        // Customer success saves only the name, picture, login flag and access
                        // token. login_type and DEALER_DOC are not written here, so any earlier
                        // stored values remain.
                        GahirPreference.writeString(mActivity, "user_name", mDealorModel.getUserDetail().getFirstName());
                        GahirPreference.writeString(mActivity, "user_profile_pic", mDealorModel.getUserDetail().getImage());
                        GahirPreference.writeBoolean(mActivity, "is_login", true);
                        GahirPreference.writeString(mActivity, "access_token", mDealorModel.getAccessToken());
                    } else {
                        showAlertDialog(mActivity, mDealorModel.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<DealorSignUpModel> call, Throwable t) {
                    // Failures show the exception's text as a toast.
                    dismissProgressDialog();
                    Log.e(TAG, "**ERROR**" + t.toString());
                    showToast(mActivity, t.toString());
                }
            });
        } else {
            // No request is made for any other role, so nothing would close the dialog.
            dismissProgressDialog();
        }
    }
}
