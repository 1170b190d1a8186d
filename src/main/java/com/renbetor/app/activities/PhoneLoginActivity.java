/*
 * Signs a user in by phone number. It validates the entered number, then sends it with the
 * selected country dial code and this device's push token to the login endpoint. On success it
 * opens the code verification screen and passes along the account's access token and profile
 * fields. onCreate sets up the country picker and the push token request; each only updates a
 * field (countryCode, strPushToken) that mPhoneLoginParam reads at send time. Each onResume
 * empties the number field.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbetor.app.R;
import com.renbetor.app.RetrofitApi.ApiInterface;
import com.renbetor.app.RetrofitApi.RestClient;
import com.renbetor.app.model.DealorPhoneLoginModel;
import com.renbetor.app.utils.GahirPreference;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.rilixtech.widget.countrycodepicker.Country;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class PhoneLoginActivity extends BaseActivity {

    String TAG = this.getClass().getSimpleName();
    Activity mActivity = PhoneLoginActivity.this;
    @BindView(R.id.btnGenerateOTP)
    Button btnGenerateOTP;
    @BindView(R.id.editNumberET)
    EditText editNumberET;
    @BindView(R.id.numberRL)
    RelativeLayout numberRL;
    @BindView(R.id.imgMenuRL)
    RelativeLayout imgMenuRL;
    CountryCodePicker ccp;
    /**
     * Both start empty. countryCode is filled by setCountryCodePicker, but strPushToken is set
     * only when the push token request succeeds, so a login sent before then carries an empty
     * device token.
     */
    String countryCode = "", strPushToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);
        ButterKnife.bind(this);
        editTextSelector(editNumberET, numberRL, "");
        setCountryCodePicker();
        getPushToken();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, the number is also cleared when the user comes back
        // from the verification screen.
        editNumberET.setText("");
    }

    private void setCountryCodePicker() {

        ccp = findViewById(R.id.ccp);
        ccp.enableHint(false);

        hideCloseKeyboard(mActivity);

        ccp.registerPhoneNumberTextView(editNumberET);
        // Applying India as the default gives countryCode a value, e.g. "+91", before the user
        // picks any country.
        ccp.setDefaultCountryUsingNameCodeAndApply("IN");

        Log.e(TAG, "Code== " + ccp.getSelectedCountryCode());
        // The code is read with its plus sign, so with India selected and 9876543210 typed, the
        // phone param becomes "+919876543210".
        countryCode = ccp.getSelectedCountryCodeWithPlus();

        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected(Country selectedCountry) {

                // Re-read on every change so the latest pick is what mPhoneLoginParam sends.
                countryCode = ccp.getSelectedCountryCodeWithPlus();

            }
        });

    }

    /**
     * Both the back area and the send button land here; the switch tells them apart by view id.
     */
    @OnClick({R.id.imgMenuRL, R.id.btnGenerateOTP,})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btnGenerateOTP:
                // The request goes out only when the number passes validation and a network is
                // available; otherwise the user sees an alert or a toast and nothing is sent.
                if (isValidate()) {
                    if (isNetworkAvailable(mActivity)) {
                        executePhoneLoginApi();
                    } else {
                        showToast(mActivity, getString(R.string.internet_connection_error));
                    }
                }
                break;
            case R.id.imgMenuRL:
                setBackClick();
                break;
        }
    }

    /**
     * Checks run in order. An empty or all-space entry gets the enter-a-number alert; otherwise
     * isValidMobile judges the trimmed text. The first failing check shows its alert and returns
     * false.
     */
    private Boolean isValidate() {
        if (editNumberET.getText().toString().trim().equals("")) {
            showAlertDialog(mActivity, getString(R.string.please_enter_phone_number));
            return false;
        } else if (!isValidMobile(editNumberET.getText().toString().trim())) {
            showAlertDialog(mActivity, getString(R.string.please_enter_valid_number));
            return false;
        }
        return true;
    }

    private void setBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Built fresh at send time, so it carries the current country code, the trimmed number and
     * whatever push token has arrived by then; only the keys are logged, not the values.
     */
    private Map<String, String> mPhoneLoginParam() {
        Map<String, String> param = new HashMap<>();
        param.put("phone", countryCode + editNumberET.getText().toString().trim());
        param.put("device_type", "Android");
        param.put("device_token", strPushToken);
        Log.e(TAG, "**PARAM**" + param.keySet().toString());
        return param;
    }

    private void getPushToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        // On failure nothing is saved and strPushToken keeps its empty starting
                        // value.
                        if (!task.isSuccessful()) {
                            Log.e(TAG, "**Get Instance Failed**", task.getException());
                            return;
                        }
                        // Get new Instance ID token
                        strPushToken = task.getResult().getToken();
                        GahirPreference.writeString(mActivity, "device_token", strPushToken);
                        Log.e(TAG, "**PushToken** received");
                    }
                });
    }

    private void executePhoneLoginApi() {
        // The dialog is dismissed in both callbacks, whether the call succeeds or fails.
        showProgressDialog(mActivity);
        RestClient.getApiClient().create(ApiInterface.class).PhoneLOgin(mPhoneLoginParam())
                .enqueue(new Callback<DealorPhoneLoginModel>() {
                    @Override
                    public void onResponse(Call<DealorPhoneLoginModel> call, Response<DealorPhoneLoginModel> response) {
                        dismissProgressDialog();
                        DealorPhoneLoginModel mModel = response.body();
                        // A missing body, as Retrofit gives for a non-2xx reply, is routed to
                        // onFailure as an HttpException, so the same dismiss-and-toast path
                        // handles it.
                        if (mModel == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        // Only status "1" moves on to the verification screen; any other status
                        // shows the server's message in an alert and stays here.
                        if (mModel.getStatus().equals("1")) {
                            Intent intent = new Intent(mActivity, OTPVerificationLoginActivity.class);
                            intent.putExtra("", countryCode + editNumberET.getText().toString().trim());
                            // Access token and profile fields go to the code screen, which saves
                            // them with the login flag only once the code is verified.
                            intent.putExtra("user_name", mModel.getUserDetail().getFirstName());
                            intent.putExtra("access_token", mModel.getAccessToken());
                            intent.putExtra("user_profile_pic", mModel.getUserDetail().getImage());
                            intent.putExtra("login_type", mModel.getUserDetail().getRole());
                            intent.putExtra("DEALER_DOC", mModel.getUserDetail().getDealer_doc());
                            // This screen is not finished, so pressing back on the verification
                            // screen returns here, where onResume clears the number.
                            startActivity(intent);

                        } else {
                            showAlertDialog(mActivity, mModel.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<DealorPhoneLoginModel> call, Throwable t) {
                        dismissProgressDialog();
                        Log.e(TAG, "**ERROR**" + t.toString());
                        // The raw exception text is shown to the user as a toast.
                        showToast(mActivity, t.toString());
                    }
                });
    }

}
