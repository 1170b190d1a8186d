/*
 * Collects a phone number, plus a dealer code or a serial number depending on the role passed in
 * the launch intent, and checks them with the server before opening OTPVerificationActivity.
 * onCreate reads selRole and starts an async push-token request. It then fills the spinner, sets
 * up the country picker and finally shows or hides fields for the role. A Generate OTP click runs
 * validation, then a network check, then executeDealerCustomerVerifyApi, which picks the dealer or
 * customer endpoint from selRole. countryCode is updated by the picker listener and read when the
 * request parameters and intent extras are built.
 */
package com.renbetor.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbetor.app.R;
import com.renbetor.app.RetrofitApi.ApiInterface;
import com.renbetor.app.RetrofitApi.RestClient;
import com.renbetor.app.model.VerifyDealerModel;
import com.renbetor.app.utils.GahirPreference;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.rilixtech.widget.countrycodepicker.Country;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class SignUpFirstScreenActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.imgMenuRL)
    RelativeLayout imgMenuRL;
    @BindView(R.id.mobileNumberET)
    EditText mobileNumberET;
    @BindView(R.id.dealorCodeET)
    EditText dealorCodeET;
    @BindView(R.id.dealorCodeLL)
    LinearLayout dealorCodeLL;
    @BindView(R.id.generateOTPBT)
    Button generateOTPBT;
    @BindView(R.id.roleSpinner)
    Spinner roleSpinner;
    @BindView(R.id.roleSpinnerRL)
    RelativeLayout roleSpinnerRL;
    @BindView(R.id.roleTV)
    TextView roleTV;
    @BindView(R.id.serail_noET)
    EditText serail_noET;
    @BindView(R.id.serialNoLL)
    LinearLayout serialNoLL;
    @BindView(R.id.hintIV)
    ImageView hintIV;
    String TAG = this.getClass().getSimpleName();
    Activity mActivity = SignUpFirstScreenActivity.this;
    CountryCodePicker ccp;
    /**
     * Holds the "selRole" extra and is compared exactly with "Dealer" and "Customer" to decide
     * both which fields are visible and which endpoint is called.
     */
    String selRole = "";
    List<String> role = new ArrayList<>();
    /**
     * Filled asynchronously by getPushToken; it stays empty if the token request fails.
     */
    String strPushToken = "";
    /**
     * Holds the dial code with its plus sign. With the default IN it starts as "+91", so the
     * number 9876543210 is sent as "+919876543210".
     */
    String countryCode="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_first_screen);
        ButterKnife.bind(this);
        setStatusBar(mActivity, Color.WHITE);
        if (getIntent() != null) {
            // Read before setRoleSlectionData runs, because that method branches on this value.
            selRole = getIntent().getStringExtra("selRole");
        }
        mobileNumberET.setText("");
        getPushToken();

        // Position 0 is selected first, so "Role" shows as the placeholder label until the user
        // picks another entry.
        role.add("Role");
        role.add("Dealor");
        role.add("Sales");

        setRoleSpinner();

        setCountryCodePicker();

        // Runs last so its IME change to mobileNumberET is applied after the picker has been
        // attached to that field.
        setRoleSlectionData();

    }

    /**
     * Customer hides the serial-number section, and Dealer shows the dealer-code section. Dealer
     * also sets the keyboard action to Next so the cursor moves on to the code field. Any other
     * role keeps the layout's default visibility, and isValidate branches on that visibility.
     */
    private void setRoleSlectionData() {
        if (selRole.equals("Customer")) {
            serialNoLL.setVisibility(View.GONE);
            titleTV.setText(getString(R.string.customer_signup));
        } else if (selRole.equals("Dealer")) {
            dealorCodeLL.setVisibility(View.VISIBLE);
            mobileNumberET.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            titleTV.setText(getString(R.string.dealor_signup));
        }
    }

    /**
     * Clears the three inputs every time the screen returns to the foreground, including on return
     * from the OTP screen, so earlier values are not resent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mobileNumberET.setText("");
        dealorCodeET.setText("");
        serail_noET.setText("");
    }

    /**
     * Attaches the picker to mobileNumberET and applies India as the default. It reads countryCode
     * right away, so the code is set even if the user never opens the picker.
     */
    private void setCountryCodePicker() {
        ccp = findViewById(R.id.ccp);
        ccp.enableHint(false);
        hideCloseKeyboard(mActivity);
        ccp.registerPhoneNumberTextView(mobileNumberET);
        ccp.setDefaultCountryUsingNameCodeAndApply("IN");
        Log.e(TAG, "Code== " + ccp.getSelectedCountryCode());
         countryCode = ccp.getSelectedCountryCodeWithPlus();

        // Keeps countryCode in step with the user's choice; the request builders read the field
        // only when a request is made.
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected(Country selectedCountry) {
                countryCode = ccp.getSelectedCountryCodeWithPlus();
            }
        });
    }

    /**
     * Loads the font once, outside the listener. The listener then restyles the chosen item's view
     * on every selection: black text, size 15, left padding 30. The cast to TextView works because
     * simple_spinner_item is a single TextView.
     */
    private void setRoleSpinner() {
        final Typeface font = Typeface.createFromAsset(mActivity.getAssets(), "Poppins-Regular.otf");
        ArrayAdapter<String> productTypeSpinnerAdapter = new ArrayAdapter<String>(
                mActivity,
                android.R.layout.simple_spinner_item,
                role
        ) {
        };
        roleSpinner.setAdapter(productTypeSpinnerAdapter);
        roleSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        String selectedItemText = parent.getItemAtPosition(position).toString();
                        ((TextView) view).setTextColor(getResources().getColor(R.color.colorBlack));
                        ((TextView) view).setText(selectedItemText);
                        view.setPadding(30, 0, 0, 0);
                        ((TextView) view).setTextSize(15);
                        ((TextView) view).setTypeface(font);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                }
        );
    }

    /**
     * One handler serves all four ids; a view whose id is not in the annotation never reaches this
     * switch.
     */
    @OnClick({R.id.imgMenuRL, R.id.generateOTPBT, R.id.roleTV, R.id.hintIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgMenuRL:
                setBackClick();
                break;
            case R.id.generateOTPBT:
                performGenerateOtpClick();
                break;
            case R.id.roleTV:
                PerformOptionsClick();
                break;
            case R.id.hintIV:
                setHintClick();
                break;
        }
    }

    private void setHintClick() {
        startActivity(new Intent(mActivity, InvoiceActivity.class));
    }


    private void setBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Validation shows its own alert dialog on failure, so only a valid form reaches the network
     * check, and only a connected device sends the request.
     */
    private void performGenerateOtpClick() {
        if (isValidate()) {
            if (isNetworkAvailable(mActivity)) {
                executeDealerCustomerVerifyApi();
            } else {
                showToast(mActivity, getString(R.string.internet_connection_error));
            }
        }
    }

    /**
     * Returns true only when the required fields are filled. An empty phone fails first. Next, if
     * the dealer-code section is visible, only the code is checked; otherwise, if the serial
     * section is visible, only the serial is checked. Only when neither section is visible does
     * the number go through isValidMobile.
     */
    private Boolean isValidate() {
        boolean flag = false;
        if (mobileNumberET.getText().toString().trim().equals("")) {
            showAlertDialog(mActivity, getString(R.string.please_enter_phone_number));
        } else {
            if (dealorCodeLL.getVisibility() == View.VISIBLE) {
                if (dealorCodeET.getText().toString().trim().equals("")) {
                    showAlertDialog(mActivity, getString(R.string.please_enter_dealer_code));
                } else {
                    flag = true;
                }
            } else if (serialNoLL.getVisibility() == View.VISIBLE) {
                if (serail_noET.getText().toString().trim().equals("")) {
                    showAlertDialog(mActivity, getString(R.string.please_enter_serial_number));
                } else {
                    flag = true;
                }
            } else if (!isValidMobile(mobileNumberET.getText().toString().trim())) {
                showAlertDialog(mActivity, getString(R.string.please_enter_valid_number));
            } else {
                flag = true;
            }


        }
        return flag;
    }

    /**
     * Sends the trimmed number to the OTP screen with FLAG_ACTIVITY_FORWARD_RESULT and finishes
     * this activity, so Back does not return here.
     */
    private void sendConfimations() {
        Intent intent = new Intent(mActivity, OTPVerificationActivity.class);
        intent.putExtra("", mobileNumberET.getText().toString().trim());
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    /**
     * The request finishes asynchronously. On failure it only logs. On success it stores the token
     * in strPushToken and under the "device_token" preference.
     */
    private void getPushToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    Log.e(TAG, "**Get Instance Failed**", task.getException());
                    return;
                } else {
                    strPushToken = task.getResult().getToken();
                    GahirPreference.writeString(mActivity, "device_token", strPushToken);
                    Log.e(TAG, "**PushToken**" + strPushToken);
                }
            }
        });
    }

    /**
     * Inflates a new sheet and dialog on each click. Each row sets roleTV's text and sets the
     * three radio icons so that only the tapped row shows as checked. It does not change selRole,
     * so the requested endpoint stays the one chosen from the launch intent.
     */
    private void PerformOptionsClick() {
        View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_vessels_options, null);
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(mActivity);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();

        RelativeLayout dealorRL = sheetView.findViewById(R.id.dealorRL);
        RelativeLayout customerRL = sheetView.findViewById(R.id.customerRL);
        RelativeLayout salesRL = sheetView.findViewById(R.id.salesRL);
        ImageView SalesIV = sheetView.findViewById(R.id.SalesIV);
        ImageView CustomerIV = sheetView.findViewById(R.id.CustomerIV);
        ImageView dealorIV = sheetView.findViewById(R.id.dealorIV);
        dealorRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roleTV.setText(getString(R.string.dealor));

                SalesIV.setBackground(getResources().getDrawable(R.drawable.ic_radio_unchecked));
                CustomerIV.setBackground(getResources().getDrawable(R.drawable.ic_radio_unchecked));
                dealorIV.setBackground(getResources().getDrawable(R.drawable.ic_radio_checked));
            }
        });

        customerRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roleTV.setText(getString(R.string.customer));

                SalesIV.setBackground(getResources().getDrawable(R.drawable.ic_radio_unchecked));
                CustomerIV.setBackground(getResources().getDrawable(R.drawable.ic_radio_checked));
                dealorIV.setBackground(getResources().getDrawable(R.drawable.ic_radio_unchecked));
            }
        });
        salesRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roleTV.setText(getString(R.string.sales));

                SalesIV.setBackground(getResources().getDrawable(R.drawable.ic_radio_checked));
                CustomerIV.setBackground(getResources().getDrawable(R.drawable.ic_radio_unchecked));
                dealorIV.setBackground(getResources().getDrawable(R.drawable.ic_radio_unchecked));

            }
        });
    }

    /**
     * Both values are trimmed, and the phone is prefixed with countryCode; for example "+91" and "
     * 9876543210 " give "+919876543210".
     */
    private Map<String, String> mDealerParam() {

        Map<String, String> mHashMap = new HashMap<>();
        mHashMap.put("phone", countryCode+mobileNumberET.getText().toString().trim());
        mHashMap.put("dealer_code", dealorCodeET.getText().toString().trim());
        Log.e(TAG, "**PARAM**" + mHashMap.toString());
        return mHashMap;
    }

    /**
     * Sends only the prefixed phone; the serial number is not part of this request and is passed
     * to the OTP screen only after a successful check.
     */
    private Map<String, String> mCustomerParam() {

        Map<String, String> mHashMap = new HashMap<>();
        mHashMap.put("phone", countryCode+mobileNumberET.getText().toString().trim());
        Log.e(TAG, "**PARAM**" + mHashMap.toString());
        return mHashMap;
    }
    /**
     * The progress dialog opens before the role check, and only "Dealer" or "Customer" sends a
     * request; for any other role it is closed again.
     */
    private void executeDealerCustomerVerifyApi() {
        showProgressDialog(mActivity);
        // Creates the service from RestClient's shared client on each call.
        ApiInterface apiService = RestClient.getApiClient().create(ApiInterface.class);
        if (selRole.equals("Dealer")) {
            Call<VerifyDealerModel> userloginCall = apiService.verifyDealerApi(mDealerParam());
            userloginCall.enqueue(new Callback<VerifyDealerModel>() {
                @Override
                public void onResponse(Call<VerifyDealerModel> call, Response<VerifyDealerModel> response) {
                    // Dismissed before anything else so the dialog closes on every outcome,
                    // including the null-body path below.
                    dismissProgressDialog();
                    Log.e(TAG, "RESPONCE::" + response.body());
                    VerifyDealerModel mLoginModel = response.body();
                    // A missing body is passed to onFailure as an HttpException that wraps the
                    // response, so it ends on the same toast path as a network error.
                    if (mLoginModel == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // Only status "1" moves on to OTP; any other status shows the server's message
                    // in an alert.
                    if (mLoginModel.getStatus().equals("1")) {
                        // getAppSignup is turned into a String with String.valueOf before it is
                        // added as the "app_signup" extra.
                        String appsignup = String.valueOf(mLoginModel.getAppSignup());
                        Intent intent = new Intent(mActivity, OTPVerificationActivity.class);
                        // Saves selRole under "login_type" before the OTP screen starts.
                        GahirPreference.writeString(mActivity, "login_type", selRole);
                        intent.putExtra("", countryCode+mobileNumberET.getText().toString().trim());
                        intent.putExtra("dealer_code", dealorCodeET.getText().toString().trim());
                        intent.putExtra("app_signup", appsignup);
                        // This activity is not finished here, so Back comes back to it, and
                        // onResume then clears the fields.
                        startActivity(intent);

                    } else {
                        showAlertDialog(mActivity, mLoginModel.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<VerifyDealerModel> call, Throwable t) {
                    dismissProgressDialog();
                    Log.e(TAG, "**ERROR**" + t.toString());
                    // Shows the throwable's toString as the message; for a wrapped HttpException
                    // this includes the HTTP status.
                    showToast(mActivity, t.toString());
                }
            });
        } else if (selRole.equals("Customer")) {
            // Mirrors the dealer branch except for the endpoint, the parameters, and the
            // "serial_no" extra sent in place of "dealer_code".
            Call<VerifyDealerModel> userloginCall = apiService.verifyCustomerApi(mCustomerParam());
            userloginCall.enqueue(new Callback<VerifyDealerModel>() {
                @Override
                public void onResponse(Call<VerifyDealerModel> call, Response<VerifyDealerModel> response) {
                    dismissProgressDialog();
                    VerifyDealerModel mLoginModel = response.body();
                    if (mLoginModel == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    if (mLoginModel.getStatus().equals("1")) {
                        String appsignup = String.valueOf(mLoginModel.getAppSignup());
                        Intent intent = new Intent(mActivity, OTPVerificationActivity.class);
                        GahirPreference.writeString(mActivity, "login_type", selRole);
                        intent.putExtra("", countryCode+mobileNumberET.getText().toString().trim());
                        intent.putExtra("serial_no", serail_noET.getText().toString().trim());
                        intent.putExtra("app_signup", appsignup);
                        startActivity(intent);
                    } else {
                        showAlertDialog(mActivity, mLoginModel.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<VerifyDealerModel> call, Throwable t) {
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
