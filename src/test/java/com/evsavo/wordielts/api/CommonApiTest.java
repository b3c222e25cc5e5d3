package com.evsavo.wordielts.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evsavo.wordielts.TestServer;
import com.evsavo.wordielts.model.Login;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonApiTest {

    @Test
    public void loginGoesThroughTheProxyToTheServer() {
        TestServer.get();
        Context ctx = RuntimeEnvironment.getApplication();
        String phone = "13612340000";
        CommonApi.sendCode(ctx, phone);
        assertTrue(new Gson().fromJson(CommonApi.register(ctx, phone, "secret1", TestServer.code(phone)), Login.class).isFlag());

        Login ok = new Gson().fromJson(CommonApi.login(ctx, phone, "secret1"), Login.class);
        assertTrue(ok.isFlag());
        assertEquals(TestServer.get().user(phone).id, ok.getUser_id());

        Login wrong = new Gson().fromJson(CommonApi.login(ctx, phone, "nope"), Login.class);
        assertFalse(wrong.isFlag());
        assertEquals("密码错误", wrong.getMessage());
    }
}
