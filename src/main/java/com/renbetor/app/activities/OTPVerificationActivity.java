/*
 * Verifies a phone number by SMS through Firebase phone authentication before continuing sign-up.
 * onCreate reads the number and dealer details from the intent, saves some of them to preferences,
 * and wires six single-digit boxes so focus moves as digits are typed or deleted. It then fetches
 * the push token and starts verification. Firebase callbacks store the verification id and resend
 * token, or supply the code themselves, which is then filled into the boxes and checked. A
 * successful sign-in opens SignUpActivity when app_signup is "0". Leaving with back signs out of
 * Firebase.
 */
package com.renbetor.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbetor.app.R;
import com.renbetor.app.utils.GahirPreference;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.concurrent.TimeUnit;

public class OTPVerificationActivity extends BaseActivity {

    String TAG = getClass().getSimpleName();
    Activity mActivity = OTPVerificationActivity.this;
    String mobileNo = "", strPushToken = "", serialNo = "", dealer_code = "", phoneNumber = "", newPhoneNumber = "";
    /**
     * mVerificationId stays empty until onCodeSent, and a code can only be checked once it is set.
     */
    String mVerificationId = "", otp = "", code = "";
    String appSignUp = "";

    FirebaseAuth mAuth = FirebaseAuth.getInstance();
    /**
     * Null until onCodeSent; it is passed to the resend request.
     */
    PhoneAuthProvider.ForceResendingToken mResendToken;

    @BindView(R.id.imgMenuRL)
    RelativeLayout imgMenuRL;
    @BindView(R.id.resend_code)
    TextView resend_code;
    @BindView(R.id.numberTV)
    TextView numberTV;
    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.verifyBT)
            Button verifyBT;


    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.ed3)
    EditText ed3;
    @BindView(R.id.ed4)
    EditText ed4;
    @BindView(R.id.ed5)
    EditText ed5;
    @BindView(R.id.ed6)
    EditText ed6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpverification);
        ButterKnife.bind(this);

        if (getIntent() != null) {

            phoneNumber = getIntent().getExtras().getString("");
            newPhoneNumber = getIntent().getExtras().getString("");
            serialNo = getIntent().getExtras().getString("serial_no");
            dealer_code = getIntent().getExtras().getString("dealer_code");

            // Serial number, dealer code and number are written to preferences under fixed keys.
            GahirPreference.writeString(mActivity, "serialno", serialNo);
            GahirPreference.writeString(mActivity, "dealercode", dealer_code);
            GahirPreference.writeString(mActivity, "phoneno", newPhoneNumber);

            // app_signup selects what setVerifyClick does after a successful sign-in.
            appSignUp = getIntent().getExtras().getString("app_signup");

            Log.e(TAG, "AppSignUp::" + appSignUp);
            Log.e(TAG, "VALUE" + serialNo);

            numberTV.setText(phoneNumber);
        }
        // Boxes start empty, and each gets a watcher that moves focus to the neighbouring box.
        ed1.setText(null);
        ed2.setText(null);
        ed3.setText(null);
        ed4.setText(null);
        ed5.setText(null);
        ed6.setText(null);
        ed1.addTextChangedListener(new GenericTextWatcher(ed1));
        ed2.addTextChangedListener(new GenericTextWatcher(ed2));
        ed3.addTextChangedListener(new GenericTextWatcher(ed3));
        ed4.addTextChangedListener(new GenericTextWatcher(ed4));
        ed5.addTextChangedListener(new GenericTextWatcher(ed5));
        ed6.addTextChangedListener(new GenericTextWatcher(ed6));

        // The token request runs alongside verification, and its result only goes to preferences.
        getPushToken();
        sendVerificationCode();

    }

    private void getPushToken() {

        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    Log.e(TAG, "**Get Instance Failed**", task.getException());
                    return;
                }

                // Get new Instance ID token
                strPushToken = task.getResult().getToken();
                // Stored under device_token; a failed task returns early and leaves any earlier
                // stored value as it was.
                GahirPreference.writeString(mActivity, "device_token", strPushToken);

                Log.e(TAG, "**PushToken** received");

            }
        });

    }

    private void sendVerificationCode() {
        showProgressDialog(mActivity);
        // Firebase sends the SMS and may complete on its own within the 60-second timeout. Every
        // outcome arrives in mCallbacks, which close the progress dialog.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 60, TimeUnit.SECONDS,
                this,               // Activity (for callback binding)
                mCallbacks);        // OnVerificationStateChangedCallbacks
    }

    /**
     * Builds a credential from the id saved by onCodeSent and the given code. For example, if no
     * code has been sent yet, mVerificationId is empty and the user sees the invalid-code alert
     * without any request.
     */
    private void verifyVerificationCode(String code) {

        showProgressDialog(mActivity);
        if (mVerificationId != null && !mVerificationId.equals("")) {
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, code);
            signInWithPhoneAuthCredential(credential);
        } else {
            dismissProgressDialog();
            showAlertDialog(mActivity, getString(R.string.please_enter_valid_code));
        }
    }

    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        // Success goes to setVerifyClick. On failure, only an invalid-code error
                        // is shown to the user; other failures are only logged.
                        if (task.isSuccessful()) {

                            dismissProgressDialog();
                            // Sign in success, update UI with the signed-in user's information
                            Log.d(TAG, "signInWithCredential:success");
                            task.getResult().getUser();

                            setVerifyClick();


                        } else {

                            dismissProgressDialog();

                            // Sign in failed, display a message and update the UI
                            Log.w(TAG, "signInWithCredential:failure", task.getException());
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                // The verification code entered was invalid
                                showAlertDialog(mActivity, getString(R.string.please_enter_valid_code));
                            }

                        }
                    }
                });
    }

    /**
     * Firebase reports verification progress here, on the activity passed to verifyPhoneNumber.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks =
            new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

                @Override
                public void onVerificationCompleted(PhoneAuthCredential credential) {

                    dismissProgressDialog();
                    Log.d(TAG, "onVerificationCompleted:" + credential);

                    // The credential can carry no SMS code, for example on instant verification.
                    // In that case nothing is filled in, and the credential itself signs in.
                    code = credential.getSmsCode();

                    // For example, code "482913" puts "4" in ed1 through "3" in ed6. Each setText
                    // fires that box's watcher, moving focus along to verifyBT, and then the same
                    // code is checked as if typed.
                    if (code != null) {

                        String char1 = code.substring(0, 1);
                        String char2 = code.substring(1, 2);
                        String char3 = code.substring(2, 3);
                        String char4 = code.substring(3, 4);
                        String char5 = code.substring(4, 5);
                        String char6 = code.substring(5, 6);

                        ed1.setText(char1);
                        ed2.setText(char2);
                        ed3.setText(char3);
                        ed4.setText(char4);
                        ed5.setText(char5);
                        ed6.setText(char6);

                        if (isNetworkAvailable(mActivity)) {
                            verifyVerificationCode(code);
                        }
                        else{
                            showToast(mActivity,getString(R.string.internet_connection_error));
                        }

                    } else {
                        // The credential is used directly, reopening the dialog that was just
                        // closed.
                        showProgressDialog(mActivity);
                        signInWithPhoneAuthCredential(credential);
                    }
                }

                @Override
                public void onVerificationFailed(FirebaseException e) {
                    // This callback is invoked in an invalid request for verification is made,
                    // for instance if the the phone number format is not valid.

                    dismissProgressDialog();

                    Log.w(TAG, "onVerificationFailed", e);

                    // Only the quota error is shown to the user; every other failure, including an
                    // invalid number, is only logged.
                    if (e instanceof FirebaseAuthInvalidCredentialsException) {
                        // Invalid request
                    } else if (e instanceof FirebaseTooManyRequestsException) {
                        // The SMS quota for the project has been exceeded

                        showToast(mActivity, "The SMS quota for this number has been exceeded.");

                    }

                }

                @Override
                public void onCodeSent(String verificationId,
                                       PhoneAuthProvider.ForceResendingToken token) {

                    dismissProgressDialog();

                    Log.d(TAG, "onCodeSent:" + verificationId);

                    // The id is kept for verifyVerificationCode and the token for
                    // performResendClick.
                    mVerificationId = verificationId;
                    mResendToken = token;

                    // Save verification ID and resending token so we can use them later

                }
            };

    /**
     * After sign-in, "0" opens sign-up and closes this screen; "1" and any other value leave the
     * user here.
     */
    protected void setVerifyClick() {


        if (appSignUp.equals("0")) {

            startActivity(new Intent(mActivity, SignUpActivity.class));
            finish();

       } else if (appSignUp.equals("1")) {

        }

    }

    @OnClick({R.id.imgMenuRL, R.id.resend_code,R.id.verifyBT})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.imgMenuRL:
                setBackClick();
                break;

            case R.id.resend_code:
                performResendClick();
                break;

            case R.id.verifyBT:
                performSubmitClick();
                break;
        }
    }

    private void setBackClick() {

       onBackPressed();

    }

    /**
     * super runs first, then the Firebase user is signed out, so a sign-in made here is not kept
     * after leaving.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        FirebaseSignOut();
    }

    private void performSubmitClick() {
        validate();
    }

    /**
     * Without network only a toast is shown. Otherwise the new-code toast appears before the
     * request completes, every box is emptied with focus back on ed1, and verification restarts
     * with the saved resend token.
     */
    private void performResendClick() {
        
        if (!isNetworkAvailable(mActivity)) {
            showToast(mActivity, getString(R.string.internet_connection_error));
        } else {
            showToast(mActivity, getString(R.string.new_otp_sent_on_registered_number));
            et1.setText(null);
            ed1.setText(null);
            ed2.setText(null);
            ed3.setText(null);
            ed4.setText(null);
            ed5.setText(null);
            ed6.setText(null);
            ed1.requestFocus();
            showProgressDialog(mActivity);
            PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 60, TimeUnit.SECONDS,
                    this,               // Activity (for callback binding)
                    mCallbacks,        // OnVerificationStateChangedCallbacks
                    mResendToken);     // ForceResendingToken from callbacks
        }
    }

    private void FirebaseSignOut() {

        FirebaseAuth.getInstance().signOut();

    }

    /**
     * The code is read, trimmed, from et1 alone; the six digit boxes are not read here. Empty
     * input shows an alert; otherwise the code is checked when the network is up.
     */
    private void validate() {
        otp = et1.getText().toString().trim();
        if (otp.isEmpty()) {
            showAlertDialog(mActivity, getString(R.string.please_enter_code));
        } else {
              if (isNetworkAvailable(mActivity)) {
                verifyVerificationCode(otp);
            }
            else{
                showToast(mActivity,getString(R.string.internet_connection_error));
              }
        }
    }

    /**
     * Each instance watches one box, identified by the view's id, and moves focus according to the
     * new text length.
     */
    public class GenericTextWatcher implements TextWatcher

    {
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            // For example, typing a digit in ed3 (length 1) focuses ed4, and deleting it (length
            // 0) focuses ed2. ed1 only moves forward, and ed6 hands focus to verifyBT.
            String text = editable.toString();
            switch (view.getId()) {

                case R.id.ed1:
                    if (text.length() == 1)
                        ed2.requestFocus();
                    break;
                case R.id.ed2:
                    if (text.length() == 1)
                        ed3.requestFocus();
                    else if (text.length() == 0)
                        ed1.requestFocus();
                    break;
                case R.id.ed3:
                    if (text.length() == 1)
                        ed4.requestFocus();
                    else if (text.length() == 0)
                        ed2.requestFocus();
                    break;
                case R.id.ed4:
                    if (text.length() == 1)
                        ed5.requestFocus();
                    else if (text.length() == 0)
                        ed3.requestFocus();
                    break;
                case R.id.ed5:
                    if (text.length() == 1)
                        ed6.requestFocus();
                    else if (text.length() == 0)
                        ed4.requestFocus();
                    break;
                case R.id.ed6:
                    if (text.length() == 1)
                       verifyBT.requestFocus();
                    else if (text.length() == 0)
                        ed5.requestFocus();
                    break;

            }
        }
    }

}
