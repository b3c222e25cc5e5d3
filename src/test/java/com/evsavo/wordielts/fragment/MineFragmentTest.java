package com.evsavo.wordielts.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.evsavo.wordielts.R;
import com.evsavo.wordielts.TestServer;
import com.evsavo.wordielts.activity.MainActivity;
import com.evsavo.wordielts.activity.mine.*;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.db.SharedPreferencesUtil;
import com.evsavo.wordielts.model.Login;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Job 23: the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void meTabShowsTheNicknameAndEachEntryOpensItsScreen() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        TestServer.get();
        String phone = "135" + (System.nanoTime() % 100000000L);
        CommonApi.sendCode(ctx, phone);
        Login login = new Gson().fromJson(CommonApi.register(ctx, phone, "secret1", TestServer.code(phone)), Login.class);
        SharedPreferencesUtil.setSaveUserId(ctx, Integer.parseInt(login.getUser_id()));
        SharedPreferencesUtil.setSaveUserName(ctx, phone);
        SharedPreferencesUtil.setSaveUserPass(ctx, "secret1");
        SharedPreferencesUtil.setSavePassLogin(ctx, true);
        CommonApi.addPlan(ctx, 1, 10, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mimgMine).performClick();
        int[] rows = {R.id.mrlWordBook, R.id.mrlMyVocabulary, R.id.mrlLeaningCount, R.id.mrlChangeLearningPlan,
                R.id.mrlColckDate, R.id.mrlFeedBack, R.id.mrlAboutUs, R.id.mrlSetting, R.id.mtextName};
        Class<?>[] screens = {WordBookActivity.class, MyVocabularyActivity.class, StudyCountActivity.class,
                ChangeLearnPlanActivity.class, ClockCalendarActivity.class, FeedBackActivity.class,
                AboutUsActivity.class, MySettingActivity.class, ChangeNickNameActivity.class};
        shadowOf(main).clearNextStartedActivities();
        for (int i = 0; i < rows.length; i++) {
            assertTrue(main.findViewById(rows[i]).performClick());
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // the profile that MainActivity loads reaches the tab
        TextView name = main.findViewById(R.id.mtextName);
        String expected = TestServer.get().user(phone).name;
        for (int i = 0; i < 100 && !expected.equals(name.getText().toString()); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(expected, name.getText().toString());
    }
}
