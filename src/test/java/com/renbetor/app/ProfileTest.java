/*
 * Tests the profile screens as the logged-in dealer. ProfileActivity shows the fetched name, email
 * and bio, and EditProfileActivity saves changes that appear when the profile resumes and that are
 * kept in GahirPreference. ChangePasswordActivity refuses short passwords, stays open on an HTTP
 * error, and sets a password that SignInActivity then accepts. openProfile reaches the profile the
 * way a user does, through HomeActivity's drawer header, and returns a controller so the test can
 * pause and resume it.
 */
package com.renbetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.renbetor.app.activities.ChangePasswordActivity;
import com.renbetor.app.activities.EditProfileActivity;
import com.renbetor.app.activities.HomeActivity;
import com.renbetor.app.activities.ProfileActivity;
import com.renbetor.app.activities.SignInActivity;
import com.renbetor.app.utils.GahirPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Profile, profile edit and password change. */
public class ProfileTest extends AppTest {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the profile from the drawer header, as a signed-in dealer. */
    private ActivityController<ProfileActivity> openProfile() throws Exception {
        loginAs("dealer@example.com", "dealer1234");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the header ignores taps in the first 1.5 s after boot
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // bottomRL is the header area whose tap starts ProfileActivity.
        home.findViewById(R.id.bottomRL).performClick();
        Intent next = nextStarted(home);
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        // Returns the controller, not the activity, so the caller can drive pause and resume
        // later.
        return Robolectric.buildActivity(ProfileActivity.class, next).setup();
    }

    @Test
    public void profileShowsAndSavesNameAndBio() throws Exception {
        ActivityController<ProfileActivity> controller = openProfile();
        ProfileActivity profile = controller.get();
        // The fields fill only after the profile request answers, hence the wait.
        waitUntil("the profile", () -> text(profile, R.id.userNameTV).equals("Deepak Dealer"));
        assertEquals("dealer@example.com", text(profile, R.id.emailTV));
        assertEquals("Dealer since 2015", text(profile, R.id.bioTV));

        profile.findViewById(R.id.editRL).performClick();
        Intent next = nextStarted(profile);
        assertEquals(EditProfileActivity.class.getName(), next.getComponent().getClassName());
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, next).setup().get();
        EditText name = edit.findViewById(R.id.editNameET);
        waitUntil("the fields", () -> name.getText().toString().equals("Deepak Dealer"));
        name.setText("Deepak Kumar");
        ((EditText) edit.findViewById(R.id.editBioET)).setText("Harvesters and levellers");
        edit.findViewById(R.id.saveBT).performClick();
        // The edit screen finishes once the save is done, so its closing marks the save as
        // complete.
        waitUntil("the edit screen to close", edit::isFinishing);

        // Pausing and resuming makes the profile show the saved values again. The new name is also
        // kept in GahirPreference under user_name.
        controller.pause().resume();
        waitUntil("the new name", () -> text(profile, R.id.userNameTV).equals("Deepak Kumar"));
        assertEquals("Harvesters and levellers", text(profile, R.id.bioTV));
        assertEquals("Deepak Kumar", GahirPreference.readString(context, "user_name", ""));
    }

    @Test
    public void profileSurvivesHttpErrorsAndAnEarlyBack() throws Exception {
        loginAs("dealer@example.com", "dealer1234");
        // Back before the answer: it comes to a destroyed screen.
        backBeforeTheAnswer(ProfileActivity.class, null);

        httpErrors(true);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        answered();
        // With the request failing, the name field stays empty.
        assertEquals("", text(profile, R.id.userNameTV));
        // EditProfileActivity requests the profile as it sets up, so the failing request shows the
        // error toast at once.
        assertEquals(HTTP_404, toastAfter(() -> Robolectric.buildActivity(EditProfileActivity.class).setup()));
    }

    @Test
    public void changedPasswordSignsIn() throws Exception {
        loginAs("dealer@example.com", "dealer1234");
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        edit.findViewById(R.id.changePasswordTV).performClick();
        Intent next = nextStarted(edit);
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());

        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
        // Under six characters is refused before anything is sent.
        ((EditText) change.findViewById(R.id.et_new_password)).setText("abcd");
        ((EditText) change.findViewById(R.id.et_confirm_password)).setText("abcd");
        change.findViewById(R.id.doneBT).performClick();
        assertEquals(change.getString(R.string.please_enter_min_6_digit_pass), alertMessage());
        dismissAlert();
        // The refusal leaves the screen open for another try.
        assertTrue(!change.isFinishing());
        ((EditText) change.findViewById(R.id.et_new_password)).setText("fresh5678");
        ((EditText) change.findViewById(R.id.et_confirm_password)).setText("fresh5678");
        // An HTTP error shows the failure and keeps the screen open.
        httpErrors(true);
        assertEquals(HTTP_404, toastAfter(() -> tap(change.findViewById(R.id.doneBT))));
        assertFalse(change.isFinishing());
        httpErrors(false);
        // With errors off, the same fields now succeed: the screen closes and shows the success
        // toast.
        change.findViewById(R.id.doneBT).performClick();
        waitUntil("the change screen to close", change::isFinishing);
        assertEquals(change.getString(R.string.password_change_successfully), ShadowToast.getTextOfLatestToast());

        // Signing in through the email form with the new password confirms that the change took
        // effect.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) signIn.findViewById(R.id.editEmailET)).setText("dealer@example.com");
        ((EditText) signIn.findViewById(R.id.editPasswordET)).setText("fresh5678");
        signIn.findViewById(R.id.btnLoginB).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted(signIn).getComponent().getClassName());
    }
}
