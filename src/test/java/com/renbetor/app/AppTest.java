package com.renbetor.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renbetor.app.RetrofitApi.RestClient;
import com.renbetor.app.model.EmailLoginModel;
import com.renbetor.app.utils.GahirPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Starts the backend stand-in on a free port for each test and points the app's base-URL setting
 * at it, as the start command does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackendServer backend;
    protected Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty(RestClient.BASE_URL_PROPERTY, backend.getBaseUrl());
    }

    @After
    public void stopBackend() {
        // Lets ButterKnife's click debounce reset before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    /** Runs the main looper (and its clock) until the condition holds, as the phone would. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for the activity to start another one and returns that intent. */
    protected static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil("a started activity", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for an app dialog (layout dialog_alert) and returns its message. */
    protected static String alertMessage() {
        waitUntil("an alert", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txtMessageTV) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.txtMessageTV)).getText().toString();
    }

    /** Signs in through the backend and stores the session as SignInActivity does. */
    protected String loginAs(String email, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + "emailLogin").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("username=" + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")
                    + "&device_type=Android&device_token=").getBytes(StandardCharsets.UTF_8));
        }
        EmailLoginModel m = new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), EmailLoginModel.class);
        GahirPreference.writeString(context, "user_name", m.getUserDetail().getFirstName());
        GahirPreference.writeString(context, "user_profile_pic", m.getUserDetail().getImage());
        GahirPreference.writeString(context, "access_token", m.getAccessToken());
        GahirPreference.writeString(context, "login_type", m.getUserDetail().getRole());
        GahirPreference.writeBoolean(context, "is_login", true);
        GahirPreference.writeString(context, "DEALER_DOC", m.getUserDetail().getDealer_doc());
        return m.getAccessToken();
    }

    /** Taps the button of the app alert that is showing. */
    protected static void dismissAlert() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDismiss).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The n-th code (from 0) the phone sign-in stand-in has sent, read from its log line. */
    protected static String sentCode(int n) {
        waitUntil("code " + (n + 1), () -> ShadowLog.getLogsForTag("PhoneAuthProvider").size() > n);
        return ShadowLog.getLogsForTag("PhoneAuthProvider").get(n).msg.split(" ")[1];
    }

    /** Sends one API call to the backend as the app does (fields as name, value pairs) and returns the reply. */
    protected JsonObject post(String method, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + method).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
    }

    /** The toast of a screen whose call was answered with HTTP 404 and no body. */
    protected static final String HTTP_404 = "retrofit2.HttpException: HTTP 404 Not Found";

    /** With true, points the app at a path the backend does not serve, so every call gets HTTP 404 and no body. */
    protected void httpErrors(boolean on) {
        System.setProperty(RestClient.BASE_URL_PROPERTY, backend.getBaseUrl() + (on ? "missing/" : ""));
    }

    /** Waits until the latest dialog, the screen's progress dialog, has closed: its call was answered. */
    protected static void answered() {
        waitUntil("the answer", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Runs the action and returns the text of the toast that follows it. */
    protected static String toastAfter(Runnable action) {
        ShadowToast.reset();
        action.run();
        waitUntil("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Runs the steps while holding the backend, which answers one call at a time: the calls they
     * make are answered only after them, as on a slow network.
     */
    protected void beforeAnswers(Runnable steps) {
        synchronized (backend) {
            steps.run();
        }
    }

    /** Runs the main looper for the time given, as the phone would while the user waits. */
    protected static void waitFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil(millis + " ms", () -> System.currentTimeMillis() > end);
    }

    /** Sends one enquiry of a unit of the product, with a location, and returns its id. */
    protected String enquire(String token, String productId) throws Exception {
        return post("addEnquiry", "access_token", token, "product_id", productId, "quantity", "1", "accessory", "1",
                "system", "1", "type", "1", "remark", "", "lat", "30.9", "long", "75.85").get("enquiry_id").getAsString();
    }

    /** Opens the screen and presses back before its call is answered, then lets the answer come. */
    protected <T extends Activity> void backBeforeTheAnswer(Class<T> screen, Intent intent) {
        beforeAnswers(() -> {
            ActivityController<T> left = Robolectric.buildActivity(screen, intent).setup();
            left.get().onBackPressed();
            left.pause().stop().destroy();
        });
        waitFor(500);
    }

    /** Clicks the view and lets the main looper run, as a tap does (ButterKnife ignores a second click before that). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
