package com.evsavo.wordielts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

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

import java.util.function.BooleanSupplier;

/** Job 29: the class entry opens the class conversation screen. */
@RunWith(RobolectricTestRunner.class)
public class ClassTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    {
        TestServer.get();
    }

    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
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
        assertEquals("雅思一班", ((TextView) chat.findViewById(R.id.titles_tv)).getText().toString());
        chat.findViewById(R.id.titles_iv).performClick();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void aUserWithNoClassGetsTheMessageAndNoScreen() throws Exception {
        String phone = "137" + (System.nanoTime() % 100000000L);
        CommonApi.sendCode(ctx, phone);
        CommonApi.register(ctx, phone, "secret1", TestServer.code(phone));
        MainActivity main = enterClass(phone, "secret1");
        assertTrue(await(() -> "还没有加入班级".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
