/*
 * Tests phone login from start to finish. PhoneLoginActivity sends the number with the picker's
 * +91 prefix, and the backend either refuses it with a message or a code is sent.
 * OTPVerificationLoginActivity then checks the entered code and opens Home. openCodeScreen drives
 * the first half and returns a running code screen; sentCode(n) reads the n-th code sent, and
 * enterCode submits one. The session values in GahirPreference are checked empty before
 * verification and filled after it.
 */
package com.renbetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.renbetor.app.activities.HomeActivity;
import com.renbetor.app.activities.OTPVerificationLoginActivity;
import com.renbetor.app.activities.PhoneLoginActivity;
import com.renbetor.app.utils.GahirPreference;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Phone login with the code sent by the phone sign-in stand-in. */
public class PhoneLoginTest extends AppTest {

    /** Sends the dealer's number from PhoneLoginActivity and opens the code screen it starts. */
    private OTPVerificationLoginActivity openCodeScreen() {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        // The picker starts on +91, which is joined to the ten digits typed below.
        assertEquals("+91", ((CountryCodePicker) login.findViewById(R.id.ccp)).getSelectedCountryCodeWithPlus());
        ((EditText) login.findViewById(R.id.editNumberET)).setText("9800000003");
        login.findViewById(R.id.btnGenerateOTP).performClick();

        Intent next = nextStarted(login);
        assertEquals(OTPVerificationLoginActivity.class.getName(), next.getComponent().getClassName());
        // The extra holds the picker code joined to the typed number: "+91" + "9800000003" gives
        // "+919800000003".
        assertEquals("+919800000003", next.getStringExtra(""));
        // Nothing of the session is saved before the code is verified.
        assertFalse(GahirPreference.readBoolean(context, "is_login", false));
        assertEquals("", GahirPreference.readString(context, "access_token", ""));
        assertEquals("", GahirPreference.readString(context, "login_type", ""));
        return Robolectric.buildActivity(OTPVerificationLoginActivity.class, next).setup().get();
    }

    private static void enterCode(OTPVerificationLoginActivity otp, String code) {
        // Idles the main looper first so pending main-thread work on the code screen runs before
        // the code is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) otp.findViewById(R.id.et1)).setText(code);
        otp.findViewById(R.id.verifyBT).performClick();
    }

    @Test
    public void sentCodeOpensHomeAsOnlyTask() {
        OTPVerificationLoginActivity otp = openCodeScreen();
        // sentCode(0) is the first code sent in this test, and the log line confirms it went to
        // the full number.
        String code = sentCode(0);
        assertTrue(ShadowLog.getLogsForTag("PhoneAuthProvider").get(0).msg.endsWith(" sent to +919800000003"));

        enterCode(otp, code);
        Intent home = nextStarted(otp);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Both flags must be set, so Home starts in a fresh task with the login screens cleared
        // from it.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, home.getFlags() & flags);
        assertTrue(otp.isFinishing());
        assertTrue(GahirPreference.readBoolean(context, "is_login", false));
        assertEquals("Dealer", GahirPreference.readString(context, "login_type", ""));
        assertFalse(GahirPreference.readString(context, "access_token", "").isEmpty());
    }

    @Test
    public void unregisteredNumberShowsBackendMessage() {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editNumberET)).setText("9899999999");
        login.findViewById(R.id.btnGenerateOTP).performClick();
        assertEquals("This phone number is not registered", alertMessage());
        assertNull(shadowOf(login).getNextStartedActivity());

        dismissAlert();
        httpErrors(true);
        // With HTTP errors, the error text shows as a toast and still no screen is started.
        assertEquals(HTTP_404, toastAfter(() -> tap(login.findViewById(R.id.btnGenerateOTP))));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongCodeIsRefusedAndResendReplacesTheCode() {
        OTPVerificationLoginActivity otp = openCodeScreen();
        String first = sentCode(0);

        // Picks a code sure to differ from the sent one: "111111" if the sent code is "000000",
        // otherwise "000000".
        enterCode(otp, first.equals("000000") ? "111111" : "000000");
        assertEquals(otp.getString(R.string.please_enter_valid_code), alertMessage());
        dismissAlert();

        otp.findViewById(R.id.resend_code).performClick();
        assertEquals(otp.getString(R.string.new_otp_sent_on_registered_number), ShadowToast.getTextOfLatestToast());
        String second = sentCode(1);
        // A resend may give the same code again. Only when it differs is the old code checked to
        // be refused.
        if (!second.equals(first)) {
            enterCode(otp, first);
            assertEquals(otp.getString(R.string.please_enter_valid_code), alertMessage());
            dismissAlert();
        }

        enterCode(otp, second);
        assertEquals(HomeActivity.class.getName(), nextStarted(otp).getComponent().getClassName());
    }
}
