package com.evsavo.wordielts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsavo.wordielts.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a device would: the launcher under Robolectric, against the backend stand-in.
 * It plays the host's part only: each screen that the app starts is started in turn, and its
 * visible texts are printed. Run: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws InterruptedException {
        TestServer.get();
        Intent next = new Intent(Intent.ACTION_MAIN);
        Class<?> screen = LaunchActivity.class;
        for (int i = 0; i < 10 && screen != null; i++) {
            Activity activity = (Activity) Robolectric.buildActivity(screen.asSubclass(Activity.class), next).setup().get();
            TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            StringBuilder texts = new StringBuilder();
            collect(activity.getWindow().getDecorView(), texts);
            System.out.println("== " + activity.getClass().getSimpleName() + ":" + texts);
            next = shadowOf(activity).getNextStartedActivity();
            screen = next == null ? null : classOf(next);
        }
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
