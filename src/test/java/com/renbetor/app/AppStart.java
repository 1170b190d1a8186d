package com.renbetor.app;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbetor.app.activities.FirstSplashScreen;
import com.renbetor.app.activities.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command (README): Robolectric plays the phone. It launches the launcher activity
 * against the backend stand-in, follows it to the home screen and prints what that screen shows.
 */
public class AppStart extends AppTest {

    @Test
    public void start() {
        System.out.println("Backend stand-in at " + backend.getBaseUrl());
        FirstSplashScreen splash = Robolectric.buildActivity(FirstSplashScreen.class).setup().get();
        Intent next = nextStarted(splash);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        RecyclerView categories = home.findViewById(R.id.categoryRV);
        waitUntil("the categories", () -> categories.getAdapter() != null && categories.getChildCount() > 0);
        System.out.println("Screen: " + ((TextView) home.findViewById(R.id.txtTitleTV)).getText());
        for (int i = 0; i < categories.getChildCount(); i++) {
            System.out.println("  category: " + ((TextView) categories.getChildAt(i).findViewById(R.id.nameTV)).getText());
        }
    }
}
