/*
 * Walks the sign-up flows under Robolectric. It covers picking a role, and the dealer path from
 * mobile number and dealer code through the OTP screen and the sign-up form to Home. It also
 * covers the customer path from serial and mobile number to the OTP screen, the terms page, the
 * invoice hint and the role picker sheet. Screens are chained by taking the intent one screen
 * started and building the next screen from it, so extras such as selRole, dealer_code and
 * serial_no pass along unchanged. One test turns on HTTP errors and checks that, for each role,
 * neither the OTP request nor the sign-up starts anything. Where SignUpActivity is built with no
 * intent, the test first writes the role to the login_type preference.
 */
package com.renbetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.renbetor.app.activities.CustomerSignUpActivity;
import com.renbetor.app.activities.HomeActivity;
import com.renbetor.app.activities.InvoiceActivity;
import com.renbetor.app.activities.OTPVerificationActivity;
import com.renbetor.app.activities.RoleSelectActivity;
import com.renbetor.app.activities.SignUpActivity;
import com.renbetor.app.activities.SignUpFirstScreenActivity;
import com.renbetor.app.activities.TermsAndConditionActivity;
import com.renbetor.app.utils.GahirPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Sign up as a dealer or a customer. */
public class SignUpTest extends AppTest {

    /**
     * Compares class names, because a started intent's component names its target activity as a
     * string rather than holding the Class.
     */
    private static void assertStarts(Class<? extends Activity> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    /**
     * Builds the first sign-up screen as though it had been started with the given role in the
     * selRole extra, the key RoleSelectActivity is checked to use.
     */
    private static SignUpFirstScreenActivity firstScreen(String role) {
        return Robolectric.buildActivity(SignUpFirstScreenActivity.class,
                new Intent().putExtra("selRole", role)).setup().get();
    }

    @Test
    public void roleRowsOpenFirstScreenWithRole() {
        RoleSelectActivity roles = Robolectric.buildActivity(RoleSelectActivity.class).setup().get();
        roles.findViewById(R.id.dealorRL).performClick();
        Intent dealer = nextStarted(roles);
        assertStarts(SignUpFirstScreenActivity.class, dealer);
        assertEquals("Dealer", dealer.getStringExtra("selRole"));
        // Runs the main looper's queued work from the dealer tap before the customer row is tapped
        // on the same screen.
        shadowOf(Looper.getMainLooper()).idle();
        roles.findViewById(R.id.customerRL).performClick();
        assertEquals("Customer", nextStarted(roles).getStringExtra("selRole"));
    }

    @Test
    public void dealerSignsUpAfterCodeAndOtp() {
        SignUpFirstScreenActivity first = firstScreen("Dealer");
        ((EditText) first.findViewById(R.id.mobileNumberET)).setText("9811112222");
        ((EditText) first.findViewById(R.id.dealorCodeET)).setText("D200");
        first.findViewById(R.id.generateOTPBT).performClick();

        Intent toOtp = nextStarted(first);
        assertStarts(OTPVerificationActivity.class, toOtp);
        // The ten digits typed come back as "+919811112222", so the number is expected to gain a
        // +91 prefix. The dealer code passes through as typed, and app_signup is expected as "0".
        assertEquals("+919811112222", toOtp.getStringExtra(""));
        assertEquals("D200", toOtp.getStringExtra("dealer_code"));
        assertEquals("0", toOtp.getStringExtra("app_signup"));

        OTPVerificationActivity otp = Robolectric.buildActivity(OTPVerificationActivity.class, toOtp).setup().get();
        // sentCode(0) supplies the code typed into et1. The looper is idled before typing, so the
        // OTP screen's queued work has run first.
        String code = sentCode(0);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) otp.findViewById(R.id.et1)).setText(code);
        otp.findViewById(R.id.verifyBT).performClick();
        Intent toSignUp = nextStarted(otp);
        assertStarts(SignUpActivity.class, toSignUp);

        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, toSignUp).setup().get();
        // On a Dealer sign-up the firm row must be visible, since firmnameET is filled below.
        assertEquals(View.VISIBLE, signUp.findViewById(R.id.firmRL).getVisibility());
        ((EditText) signUp.findViewById(R.id.editNameET)).setText("Ravi Dealer");
        ((EditText) signUp.findViewById(R.id.editEmailET)).setText("ravi@example.com");
        ((EditText) signUp.findViewById(R.id.editPasswordET)).setText("ravi12345");
        ((EditText) signUp.findViewById(R.id.firmnameET)).setText("Sunrise Tractors");
        // radioIV is tapped and the looper idled before the sign-up button, so the tap's effect is
        // in place when the form is sent.
        signUp.findViewById(R.id.radioIV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        signUp.findViewById(R.id.btnSignUpBT).performClick();

        Intent home = nextStarted(signUp);
        assertStarts(HomeActivity.class, home);
        // Same mask check as for sign in: both NEW_TASK and CLEAR_TASK must be set, and other
        // flags are ignored.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, home.getFlags() & flags);
        // The session values come from the new account: the name typed on the form and the Dealer
        // role.
        assertEquals("Ravi Dealer", GahirPreference.readString(context, "user_name", ""));
        assertEquals("Dealer", GahirPreference.readString(context, "login_type", ""));
        assertTrue(GahirPreference.readBoolean(context, "is_login", false));
        assertTrue(GahirPreference.readString(context, "access_token", "").length() > 0);
    }

    @Test
    public void httpErrorsAndOtherRolesLeaveNoProgressUp() {
        // httpErrors(true) is set once and stays on for all three roles in the loop and for the
        // customer screen after it.
        httpErrors(true);
        for (String role : new String[]{"Dealer", "Customer", "Sales"}) {
            SignUpFirstScreenActivity first = firstScreen(role);
            ((EditText) first.findViewById(R.id.mobileNumberET)).setText("9811112222");
            ((EditText) first.findViewById(R.id.dealorCodeET)).setText("D200");
            ((EditText) first.findViewById(R.id.serail_noET)).setText("SN-1");
            tap(first.findViewById(R.id.generateOTPBT));
            answered();
            assertNull(shadowOf(first).getNextStartedActivity());

            // The SignUpActivity here is built with no intent, so this preference is the only role
            // input the test gives it. It is written before setup runs.
            GahirPreference.writeString(context, "login_type", role);
            SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
            ((EditText) signUp.findViewById(R.id.editNameET)).setText("Ravi Dealer");
            ((EditText) signUp.findViewById(R.id.editEmailET)).setText("ravi@example.com");
            ((EditText) signUp.findViewById(R.id.editPasswordET)).setText("ravi12345");
            tap(signUp.findViewById(R.id.radioIV));
            tap(signUp.findViewById(R.id.btnSignUpBT));
            answered();
            // For every role, neither the OTP step nor the sign-up button may start an activity
            // while HTTP errors are on.
            assertNull(shadowOf(signUp).getNextStartedActivity());
        }
        // After the loop HTTP errors are still on, so generating an OTP on the customer screen is
        // expected to toast the HTTP_404 text.
        CustomerSignUpActivity customer = Robolectric.buildActivity(CustomerSignUpActivity.class).setup().get();
        ((EditText) customer.findViewById(R.id.serail_noET)).setText("SN-4711");
        ((EditText) customer.findViewById(R.id.mobileNoET)).setText("9822223333");
        assertEquals(HTTP_404, toastAfter(() -> tap(customer.findViewById(R.id.btngenerateOTPBT))));
    }

    @Test
    public void termsPageAndInvoiceHint() {
        GahirPreference.writeString(context, "login_type", "Dealer");
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        signUp.findViewById(R.id.termsConditionTV).performClick();
        Intent toTerms = nextStarted(signUp);
        assertStarts(TermsAndConditionActivity.class, toTerms);
        TermsAndConditionActivity terms = Robolectric.buildActivity(TermsAndConditionActivity.class, toTerms).setup().get();
        WebView webView = terms.findViewById(R.id.webView);
        // getLastLoadedUrl reports the URL handed to the WebView. The terms page is expected at
        // terms_of_service.html under the backend's base URL.
        assertEquals(backend.getBaseUrl() + "terms_of_service.html", shadowOf(webView).getLastLoadedUrl());

        SignUpFirstScreenActivity first = firstScreen("Dealer");
        // On the Dealer first screen the hint icon opens InvoiceActivity.
        first.findViewById(R.id.hintIV).performClick();
        assertStarts(InvoiceActivity.class, nextStarted(first));
    }

    @Test
    public void customerSignUpVerifiesSerialAndMobile() {
        CustomerSignUpActivity customer = Robolectric.buildActivity(CustomerSignUpActivity.class).setup().get();
        ((EditText) customer.findViewById(R.id.serail_noET)).setText("SN-4711");
        ((EditText) customer.findViewById(R.id.mobileNoET)).setText("9822223333");
        customer.findViewById(R.id.btngenerateOTPBT).performClick();

        Intent toOtp = nextStarted(customer);
        assertStarts(OTPVerificationActivity.class, toOtp);
        // As on the dealer path, the number gains a +91 prefix. The serial number travels in
        // serial_no where the dealer path has dealer_code.
        assertEquals("+919822223333", toOtp.getStringExtra(""));
        assertEquals("SN-4711", toOtp.getStringExtra("serial_no"));
        assertEquals("0", toOtp.getStringExtra("app_signup"));
        // By the time the OTP screen is started, the customer screen has already stored Customer
        // as login_type.
        assertEquals("Customer", GahirPreference.readString(context, "login_type", ""));
    }

    @Test
    public void roleSheetChecksTheTappedRow() {
        SignUpFirstScreenActivity first = firstScreen("Dealer");
        TextView roleTV = first.findViewById(R.id.roleTV);
        // Idling the looper after the tap lets the sheet finish showing before getLatestDialog
        // reads it.
        roleTV.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());

        // Each row tap puts the row's string into roleTV and moves the checked drawable to that
        // row's icon. After Sales is tapped, both the Dealer and Customer icons must show
        // unchecked.
        sheet.findViewById(R.id.dealorRL).performClick();
        assertEquals(first.getString(R.string.dealor), roleTV.getText().toString());
        assertEquals(R.drawable.ic_radio_checked, background(sheet, R.id.dealorIV));
        assertEquals(R.drawable.ic_radio_unchecked, background(sheet, R.id.SalesIV));

        sheet.findViewById(R.id.salesRL).performClick();
        assertEquals(first.getString(R.string.sales), roleTV.getText().toString());
        assertEquals(R.drawable.ic_radio_checked, background(sheet, R.id.SalesIV));
        assertEquals(R.drawable.ic_radio_unchecked, background(sheet, R.id.dealorIV));
        assertEquals(R.drawable.ic_radio_unchecked, background(sheet, R.id.CustomerIV));
    }

    /**
     * Uses the Robolectric drawable shadow to get the resource id the icon's background was
     * created from, so rows are compared by drawable resource rather than by drawable object.
     */
    private static int background(Dialog sheet, int imageId) {
        return shadowOf(sheet.findViewById(imageId).getBackground()).getCreatedFromResId();
    }
}
