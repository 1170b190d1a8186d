/*
 * Drives the splash, sign-in and forgot-password screens under Robolectric and checks three things
 * for each tap: which activity it starts, what alert or toast the user sees, and what the sign-in
 * leaves in GahirPreference. Each test builds its activity with setup(), fills the EditText
 * fields, clicks, and then reads the started Intent through nextStarted or the shadow's
 * getNextStartedActivity. The fixture fields backend and context, and helpers such as
 * alertMessage, httpErrors and toastAfter, come from AppTest. On the error paths the tests check
 * both that the message appears and that nothing was started or marked as logged in.
 */
package com.renbetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.renbetor.app.activities.ForgotPasswordActivity;
import com.renbetor.app.activities.HomeActivity;
import com.renbetor.app.activities.PhoneLoginActivity;
import com.renbetor.app.activities.RoleSelectActivity;
import com.renbetor.app.activities.SignInActivity;
import com.renbetor.app.activities.SplashActivity;
import com.renbetor.app.utils.GahirPreference;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The sign-in entry, email sign in and forgot password. */
public class SignInTest extends AppTest {

    @Test
    public void splashOffersSignInPhoneLoginAndSignUp() {
        // One splash instance serves all three buttons, and each click is checked against the next
        // started intent before the following button is tapped.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.emailSignInBT).performClick();
        assertEquals(SignInActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        splash.findViewById(R.id.phoneLoginBT).performClick();
        assertEquals(PhoneLoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        splash.findViewById(R.id.signUpBT).performClick();
        assertEquals(RoleSelectActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void emailSignInStoresSessionAndOpensHomeAsOnlyTask() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) signIn.findViewById(R.id.editEmailET)).setText("dealer@example.com");
        ((EditText) signIn.findViewById(R.id.editPasswordET)).setText("dealer1234");
        signIn.findViewById(R.id.btnLoginB).performClick();

        Intent home = nextStarted(signIn);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Masking with the two flags lets the intent carry any other flags. Both bits must be set:
        // with NEW_TASK alone the masked value would differ from flags. Together they make Home
        // the only activity left in its task.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, home.getFlags() & flags);
        assertTrue(signIn.isFinishing());
        assertEquals("Deepak Dealer", GahirPreference.readString(context, "user_name", ""));
        assertEquals("Dealer", GahirPreference.readString(context, "login_type", ""));
        // The token is not a fixed value, so only its presence is checked.
        assertFalse(GahirPreference.readString(context, "access_token", "").isEmpty());
        // The dealer document is stored as a full URL, made of the backend's base URL followed by
        // the relative document path.
        assertEquals(backend.getBaseUrl() + "docs/dealer_agreement.pdf", GahirPreference.readString(context, "DEALER_DOC", ""));
        assertTrue(GahirPreference.readBoolean(context, "is_login", false));
    }

    @Test
    public void wrongPasswordShowsBackendMessage() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) signIn.findViewById(R.id.editEmailET)).setText("dealer@example.com");
        ((EditText) signIn.findViewById(R.id.editPasswordET)).setText("wrong-password");
        signIn.findViewById(R.id.btnLoginB).performClick();

        // With a wrong password the backend's refusal text is shown as an alert, no activity is
        // started and is_login stays false.
        assertEquals("Invalid email or password", alertMessage());
        assertNull(shadowOf(signIn).getNextStartedActivity());
        assertFalse(GahirPreference.readBoolean(context, "is_login", false));

        // The alert is dismissed before the second attempt. After httpErrors(true), the same tap
        // is expected to give a toast equal to HTTP_404, again without starting any activity.
        dismissAlert();
        httpErrors(true);
        assertEquals(HTTP_404, toastAfter(() -> tap(signIn.findViewById(R.id.btnLoginB))));
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordShowsBackendAnswer() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.findViewById(R.id.txtForgotPwdTV).performClick();
        // The intent SignInActivity started is passed to buildActivity, so the forgot screen
        // receives whatever extras it carries.
        Intent next = nextStarted(signIn);
        assertEquals(ForgotPasswordActivity.class.getName(), next.getComponent().getClassName());

        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, next).setup().get();
        EditText email = forgot.findViewById(R.id.emailET);
        email.setText("nobody@example.com");
        forgot.findViewById(R.id.submitBT).performClick();
        // An unregistered email keeps the screen open once its alert is dismissed, so the same
        // activity and field are reused for the second try.
        assertEquals("This email is not registered", alertMessage());
        dismissAlert();
        assertFalse(forgot.isFinishing());

        email.setText("dealer@example.com");
        forgot.findViewById(R.id.submitBT).performClick();
        assertEquals("A link to reset your password has been sent to your email", alertMessage());
        dismissAlert();
        // A registered email finishes the screen after its alert is dismissed.
        assertTrue(forgot.isFinishing());
    }
}
