/*
 * A Robolectric test of the Me tab in the main screen: each row starts its own screen, and the
 * nickname of a new server user appears once MainActivity has loaded the profile.
 */
package com.evsavo.wordielts.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import com.evsavo.wordielts.R;
import com.evsavo.wordielts.TestServer;
import com.evsavo.wordielts.activity.MainActivity;
import com.evsavo.wordielts.activity.mine.*;
import com.evsavo.wordielts.api.CommonApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Me tab. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void meTabShowsTheNicknameAndEachEntryOpensItsScreen() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // The nickname the tab should finally show is the new user's name on the server.
        String expected = TestServer.newUser().name;
        // The user is given a plan before MainActivity starts.
        CommonApi.addPlan(ctx, 1, 10, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mimgMine).performClick();
        // rows and screens are parallel arrays of 9 entries, so the row at index i must start the
        // screen at index i.
        int[] rows = {R.id.mrlWordBook, R.id.mrlMyVocabulary, R.id.mrlLeaningCount, R.id.mrlChangeLearningPlan,
                R.id.mrlColckDate, R.id.mrlFeedBack, R.id.mrlAboutUs, R.id.mrlSetting, R.id.mtextName};
        Class<?>[] screens = {WordBookActivity.class, MyVocabularyActivity.class, StudyCountActivity.class,
                ChangeLearnPlanActivity.class, ClockCalendarActivity.class, FeedBackActivity.class,
                AboutUsActivity.class, MySettingActivity.class, ChangeNickNameActivity.class};
        // Activities started during setup are cleared, so each getNextStartedActivity returns the
        // one started by its own click.
        shadowOf(main).clearNextStartedActivities();
        for (int i = 0; i < rows.length; i++) {
            // performClick returns true only when the row has a click listener.
            assertTrue(main.findViewById(rows[i]).performClick());
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // the profile that MainActivity loads reaches the tab
        TextView name = main.findViewById(R.id.mtextName);
        // The wait's result is not checked here; the assertion below reports the failure if the
        // name never arrives.
        TestServer.await(() -> expected.equals(name.getText().toString()));
        assertEquals(expected, name.getText().toString());
    }
}
