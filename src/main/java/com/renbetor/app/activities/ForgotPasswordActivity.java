/*
 * Takes an email address, checks it on the device, and sends it to the forget-password endpoint
 * through Retrofit. A submit click runs isValidate, then a network check, then
 * executeForgetPasswordApi. The asynchronous callback hides the progress dialog and shows the
 * server's message, through showFinishAlertDialog when the status is "1" and showAlertDialog
 * otherwise.
 */
package com.renbetor.app.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbetor.app.R;
import com.renbetor.app.RetrofitApi.ApiInterface;
import com.renbetor.app.RetrofitApi.RestClient;
import com.renbetor.app.model.ForgetPasswordModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends BaseActivity {

    @BindView(R.id.emailET)
    EditText emailET;
    @BindView(R.id.emailRL)
    RelativeLayout emailRL;
    @BindView(R.id.submitBT)
    Button submitBT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        ButterKnife.bind(this);

        editTextSelector(emailET, emailRL, "");

        // Makes the keyboard's action key show Done for this field.
        emailET.setImeOptions(EditorInfo.IME_ACTION_DONE);

    }


    @OnClick(R.id.submitBT)
    public void onViewClicked(View view) {
        // Only the submit button is bound to this handler, so this id check always matches for
        // bound clicks.
        if (view.getId() == R.id.submitBT) {
            if (isValidate()) {
                // Validation runs before the network check, so a bad address is reported even when
                // offline.
                if (isNetworkAvailable(mActivity)) {
                    executeForgetPasswordApi();
                } else {
                    showToast(mActivity, getString(R.string.internet_connection_error));
                }
            }
        }
    }

    //----------------------------------------------------------------------------------------------+
    //Execute forget Password API
    //----------------------------------------------------------------------------------------------+
    private void executeForgetPasswordApi() {

        showProgressDialog(mActivity);

        // The trimmed text is sent, so spaces typed around the address never reach the server.
        Call<ForgetPasswordModel> mCallForgetPasswordApi = RestClient.getApiClient().create(ApiInterface.class).forgetPassword(emailET.getText().toString().trim());
        mCallForgetPasswordApi.enqueue(new Callback<ForgetPasswordModel>() {
            @Override
            public void onResponse(Call<ForgetPasswordModel> call, Response<ForgetPasswordModel> response) {
                // Dismissed before any branch, so the dialog closes on success, error status and
                // empty body alike.
                dismissProgressDialog();
                // Retrofit leaves body() null for a non-2xx reply, and in that case nothing is
                // shown beyond closing the progress dialog.
                if (response.body() != null) {
                    ForgetPasswordModel mForgetPasswordModel = response.body();
                    // "1" picks the finish dialog, and any other status shows the server's message
                    // in a plain alert while the form stays open.
                    if (mForgetPasswordModel.getStatus().equals("1")) {
                        showFinishAlertDialog(mActivity, mForgetPasswordModel.getMessage());
                    } else {
                        showAlertDialog(mActivity, mForgetPasswordModel.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ForgetPasswordModel> call, Throwable t) {
                dismissProgressDialog();
                // Network and parsing failures land here, and the throwable's text is both logged
                // and shown to the user.
                Log.e(TAG, "**ERROR**" + t.toString());
                showToast(mActivity, t.toString());
            }
        });

    }


    //----------------------------------------------------------------------------------------------+
    //Validation
    //----------------------------------------------------------------------------------------------+
    private Boolean isValidate() {
        // Starts false so that only the last branch, reached after both checks pass, returns true.
        // Each failed check shows its own alert and stops there, so an empty field gives the
        // empty-address message, never the format one.
        Boolean flag = false;

        if (emailET.getText().toString().trim().equals("")) {
            showAlertDialog(mActivity, getString(R.string.please_enter_email_address));
        } else if (!isValidEmaillId(emailET.getText().toString().trim())) {
            showAlertDialog(mActivity, getString(R.string.please_enter_valid_email_address));
        } else {
            flag = true;
        }


        return flag;
    }
}
