/*
 * Collects a serial number and a mobile number, checks them locally, and asks the backend through
 * verifyCustomerApi whether the number may sign up. Only the prefixed phone is posted. When the
 * status is "1", the serial number, the phone and the reply's app_signup value go to
 * OTPVerificationActivity. Any other status shows the server's message in a dialog, and transport
 * or HTTP failures show the exception text as a toast.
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
import com.renbetor.app.model.VerifyDealerModel;
import com.renbetor.app.utils.GahirPreference;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Customer sign up by serial number and mobile: the number is verified by the backend, then the
 * OTP screen opens as on SignUpFirstScreenActivity's customer path.
 */
public class CustomerSignUpActivity extends BaseActivity {

    String TAG = getClass().getSimpleName();
    Activity mActivity = CustomerSignUpActivity.this;
    @BindView(R.id.serail_noET)
    EditText serail_noET;
    @BindView(R.id.mobileNoET)
    EditText mobileNoET;
    @BindView(R.id.btngenerateOTPBT)
    Button btngenerateOTPBT;
    @BindView(R.id.imgMenuRL)
    RelativeLayout imgMenuRL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_sign_up);
        ButterKnife.bind(this);
    }

    /**
     * Validation runs before the network check, so an empty field is reported even when offline.
     */
    @OnClick({R.id.btngenerateOTPBT, R.id.imgMenuRL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btngenerateOTPBT:
                if (isValidate()) {
                    if (isNetworkAvailable(mActivity)) {
                        executeCustomerVerifyApi();
                    } else {
                        showToast(mActivity, getString(R.string.internet_connection_error));
                    }
                }
                break;
            case R.id.imgMenuRL:
                onBackPressed();
                break;
        }
    }

    private Boolean isValidate() {
        // Checks stop at the first failure, in this order: serial, empty phone, then phone format.
        // Each failure shows its own dialog. Text made only of spaces counts as empty.
        if (serail_noET.getText().toString().trim().equals("")) {
            showAlertDialog(mActivity, getString(R.string.please_enter_serial_number));
            return false;
        } else if (mobileNoET.getText().toString().trim().equals("")) {
            showAlertDialog(mActivity, getString(R.string.please_enter_phone_number));
            return false;
        } else if (!isValidMobile(mobileNoET.getText().toString().trim())) {
            showAlertDialog(mActivity, getString(R.string.please_enter_valid_number));
            return false;
        }
        return true;
    }

    private String getPhone() {
        // The prefix is added after validation: 9876543210 is posted as +919876543210, and the
        // same string goes to the OTP screen.
        return "+91" + mobileNoET.getText().toString().trim();
    }

    private Map<String, String> mCustomerParam() {
        Map<String, String> mHashMap = new HashMap<>();
        mHashMap.put("phone", getPhone());
        Log.e(TAG, "**PARAM**" + mHashMap.keySet());
        return mHashMap;
    }

    private void executeCustomerVerifyApi() {
        // The non-cancelable progress dialog stops the button from being tapped again while the
        // check runs.
        showProgressDialog(mActivity);
        RestClient.getApiClient().create(ApiInterface.class).verifyCustomerApi(mCustomerParam())
                .enqueue(new Callback<VerifyDealerModel>() {
                    @Override
                    public void onResponse(Call<VerifyDealerModel> call, Response<VerifyDealerModel> response) {
                        dismissProgressDialog();
                        VerifyDealerModel mModel = response.body();
                        if (mModel == null) {
                            // A null body from a non-2xx reply takes the failure path, so the user
                            // still gets a toast.
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        if (mModel.getStatus().equals("1")) {
                            // Stores the Customer role before the OTP screen opens. This screen is
                            // not finished, so back returns here.
                            GahirPreference.writeString(mActivity, "login_type", "Customer");
                            Intent intent = new Intent(mActivity, OTPVerificationActivity.class);
                            intent.putExtra("", getPhone());
                            intent.putExtra("serial_no", serail_noET.getText().toString().trim());
                            intent.putExtra("app_signup", mModel.getAppSignup());
                            startActivity(intent);
                        } else {
                            showAlertDialog(mActivity, mModel.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<VerifyDealerModel> call, Throwable t) {
                        dismissProgressDialog();
                        Log.e(TAG, "**ERROR**" + t.toString());
                        // The toast shows the exception's class name and message exactly as
                        // toString returns them.
                        showToast(mActivity, t.toString());
                    }
                });
    }
}
