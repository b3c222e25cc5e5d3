package com.evsavo.wordielts.activity;

import static com.evsavo.wordielts.TestServer.await;
import static com.evsavo.wordielts.TestServer.register;
import static com.evsavo.wordielts.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evsavo.wordielts.R;
import com.evsavo.wordielts.TestServer;
import com.evsavo.wordielts.activity.note.ReciteWordsActivity;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.db.SharedPreferencesUtil;
import com.evsavo.wordielts.model.Login;
import com.evsavo.wordielts.rong.ConversationActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 29: the class entry opens the class conversation screen. */
@RunWith(RobolectricTestRunner.class)
public class ClassTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    {
        TestServer.get();
    }

    /** Logs the user in as the app saves it, opens the main screen and takes the class entry. */
    private MainActivity enterClass(String phone, String password) {
        Login login = new Gson().fromJson(CommonApi.login(ctx, phone, password), Login.class);
        SharedPreferencesUtil.setSaveUserId(ctx, Integer.parseInt(login.getUser_id()));
        SharedPreferencesUtil.setSaveUserName(ctx, phone);
        SharedPreferencesUtil.setSaveUserPass(ctx, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra(ReciteWordsActivity.To_Clazz, true));
        return main;
    }

    @Test
    public void theClassEntryOpensTheClassConversationAndBackClosesIt() throws Exception {
        MainActivity main = enterClass("13800000000", "123456");
        assertTrue(await(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), intent.getComponent().getClassName());
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        assertEquals("雅思一班", text(chat, R.id.titles_tv));
        chat.findViewById(R.id.titles_iv).performClick();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void aUserWithNoClassGetsTheMessageAndNoScreen() throws Exception {
        MainActivity main = enterClass(register("137" + (System.nanoTime() % 100000000L), "secret1").username, "secret1");
        assertTrue(await(() -> "还没有加入班级".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
