/*
 * Opens each sign-in, sign-up, OTP and password screen, leaves one field empty or invalid, and
 * taps the submit button. assertRefused counts the shown ProgressDialogs before and after the tap,
 * matches the alert text against a string resource and checks that no activity was started. A
 * refused form therefore must both explain itself and send nothing. Where a test checks two
 * refusals, it fixes the first field before trying the second case.
 */
package com.renbetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.renbetor.app.activities.ChangePasswordActivity;
import com.renbetor.app.activities.CustomerSignUpActivity;
import com.renbetor.app.activities.ForgotPasswordActivity;
import com.renbetor.app.activities.OTPVerificationActivity;
import com.renbetor.app.activities.PhoneLoginActivity;
import com.renbetor.app.activities.SignInActivity;
import com.renbetor.app.activities.SignUpActivity;
import com.renbetor.app.activities.SignUpFirstScreenActivity;
import com.renbetor.app.utils.GahirPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The sign-in, sign-up and profile forms refuse bad input with one alert and send nothing. */
public class FormValidationTest extends AppTest {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Every send on these screens first shows a progress dialog. */
    private static int progressDialogs() {
        // ShadowDialog.getShownDialogs holds every dialog shown so far, so the count is cumulative
        // and only the before-and-after difference concerns this tap.
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog) count++;
        }
        return count;
    }

    /** Taps the button: the alert says the expected text, nothing is sent and no screen opens. */
    private static void assertRefused(Activity activity, int buttonId, int messageId) {
        int sent = progressDialogs();
        activity.findViewById(buttonId).performClick();
        // The expected text comes from the string resource, so the check follows the app's own
        // wording.
        assertEquals(activity.getString(messageId), alertMessage());
        assertEquals(sent, progressDialogs());
        assertNull(shadowOf(activity).getNextStartedActivity());
        dismissAlert();
    }

    @Test
    public void signIn() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(signIn, R.id.editPasswordET, "dealer1234");
        assertRefused(signIn, R.id.btnLoginB, R.string.please_enter_email_address);
        type(signIn, R.id.editEmailET, "dealer@example.com");
        // A password of only spaces must be refused just as an empty one is.
        type(signIn, R.id.editPasswordET, "  ");
        assertRefused(signIn, R.id.btnLoginB, R.string.please_enter_password);
    }

    @Test
    public void forgotPassword() {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        // "dealer@example" has no domain suffix after the @ and must count as invalid.
        type(forgot, R.id.emailET, "dealer@example");
        assertRefused(forgot, R.id.submitBT, R.string.please_enter_valid_email_address);
    }

    @Test
    public void phoneLogin() {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        assertRefused(login, R.id.btnGenerateOTP, R.string.please_enter_phone_number);
        // The five-digit "98000" is filled in but must be refused as an invalid number.
        type(login, R.id.editNumberET, "98000");
        assertRefused(login, R.id.btnGenerateOTP, R.string.please_enter_valid_number);
    }

    @Test
    public void otpCode() {
        Intent intent = new Intent().putExtra("", "+919800000003").putExtra("app_signup", "0");
        OTPVerificationActivity otp = Robolectric.buildActivity(OTPVerificationActivity.class, intent).setup().get();
        // Idling first runs whatever the screen posted to the main looper during setup.
        shadowOf(Looper.getMainLooper()).idle();
        // A single space in the first code box must count as no code.
        type(otp, R.id.et1, " ");
        assertRefused(otp, R.id.verifyBT, R.string.please_enter_code);
    }

    @Test
    public void dealerFirstScreen() {
        SignUpFirstScreenActivity first = Robolectric.buildActivity(SignUpFirstScreenActivity.class,
                new Intent().putExtra("selRole", "Dealer")).setup().get();
        // The mobile number is filled in but the dealer code is left empty.
        type(first, R.id.mobileNumberET, "9811112222");
        assertRefused(first, R.id.generateOTPBT, R.string.please_enter_dealer_code);
    }

    @Test
    public void signUp() {
        // The login type is written before the screen is built.
        GahirPreference.writeString(context, "login_type", "Dealer");
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.editNameET, "Ravi Dealer");
        type(signUp, R.id.editEmailET, "ravi@example.com");
        // "ravi123" has seven characters, one under the 8-character minimum.
        type(signUp, R.id.editPasswordET, "ravi123");
        // The first tap ticks the terms, so only the password length can fail here.
        signUp.findViewById(R.id.radioIV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertRefused(signUp, R.id.btnSignUpBT, R.string.please_enter_password_minimum_8_digit);

        // a second tap on the tick takes the agreement back
        type(signUp, R.id.editPasswordET, "ravi12345");
        signUp.findViewById(R.id.radioIV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertRefused(signUp, R.id.btnSignUpBT, R.string.please_accept_terms_condition);
    }

    @Test
    public void customerSignUp() {
        CustomerSignUpActivity customer = Robolectric.buildActivity(CustomerSignUpActivity.class).setup().get();
        type(customer, R.id.mobileNoET, "9822223333");
        // The mobile number is filled in but the serial number is left empty.
        assertRefused(customer, R.id.btngenerateOTPBT, R.string.please_enter_serial_number);
    }

    @Test
    public void changePassword() {
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(change, R.id.et_new_password, "fresh5678");
        // The two passwords differ only in their last character.
        type(change, R.id.et_confirm_password, "fresh5679");
        assertRefused(change, R.id.doneBT, R.string.password_mismatch);
    }
}
