/*
 * Checks the sign-in screens under Robolectric against the server from TestServer, typing into
 * fields and clicking buttons as a user would. Two helpers wait, one for the next started screen
 * and one for a toast with a given text. Saved preferences decide the start route: guide state,
 * pass-login flag, user id and plan id choose among the guide, login, book choice and main screen.
 * Local checks on empty or short fields show a toast with no request, while server replies such as
 * a wrong password or a bad code come back as toasts.
 */
package com.evsavo.wordielts.activity;

import static com.evsavo.wordielts.TestServer.await;
import static com.evsavo.wordielts.TestServer.register;
import static com.evsavo.wordielts.TestServer.text;
import static com.evsavo.wordielts.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.evsavo.wordielts.R;
import com.evsavo.wordielts.TestServer;
import com.evsavo.wordielts.db.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/** Start, guide, login, third-party login, registration and password reset. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /** Waits for the activity to start another one and returns its class name. */
    private static String next(Activity a) throws InterruptedException {
        // A one-element array lets the lambda keep the intent, because getNextStartedActivity
        // removes it and so it must be taken inside the wait; the result is null if nothing starts
        // within about five seconds.
        Intent[] in = new Intent[1];
        await(() -> (in[0] = shadowOf(a).getNextStartedActivity()) != null);
        return in[0] == null ? null : in[0].getComponent().getClassName();
    }

    /**
     * Whether a toast with exactly this text appears within the wait; only the latest toast is
     * compared.
     */
    private static boolean toast(String text) throws InterruptedException {
        return await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void startGoesToGuideThenLoginThenTheBookChoiceOrMain() throws Exception {
        TestServer.get();
        Context ctx = RuntimeEnvironment.getApplication();
        // A first launch, with no guide seen yet, opens the guide and records to_other_path_1 as
        // the url_path preference.
        Activity first = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(MyGuideActivity.class.getName(), next(first));
        assertEquals("to_other_path_1", ctx.getSharedPreferences("user_url", 0).getString("url_path", ""));

        // Preferences persist between launches within one test, so each step adds one setting: a
        // seen guide leads to login, a saved login with user id 1 but no plan leads to the book
        // choice, and plan id 3 leads to the main screen.
        SharedPreferencesUtil.setGuideState(ctx, true);
        assertEquals(WelcomeActivity.class.getName(), next(Robolectric.buildActivity(LaunchActivity.class).setup().get()));

        SharedPreferencesUtil.setSavePassLogin(ctx, true);
        SharedPreferencesUtil.setSaveUserId(ctx, 1);
        assertEquals(ChooseThesaurusActivity.class.getName(), next(Robolectric.buildActivity(LaunchActivity.class).setup().get()));
        SharedPreferencesUtil.setSaveUserPlanId(ctx, 3);
        assertEquals(MainActivity.class.getName(), next(Robolectric.buildActivity(LaunchActivity.class).setup().get()));
    }

    @Test
    public void guideLastPageOpensLogin() throws Exception {
        Activity guide = Robolectric.buildActivity(MyGuideActivity.class).setup().get();
        ((ViewPager) guide.findViewById(R.id.mvpGuide)).setCurrentItem(2);
        // Moving to index 2, the last page, must open login and mark the guide as seen.
        assertEquals(WelcomeActivity.class.getName(), next(guide));
        assertTrue(SharedPreferencesUtil.getGuideState(guide));
    }

    @Test
    public void loginGoesOnByPlanAndShowsTheServersMessage() throws Exception {
        // A fresh registration has no current plan, so the first login lands on the book choice
        // and saves the user id and the pass-login flag.
        Server.User u = register("13700000001", "secret1");
        Activity login = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        type(login, R.id.meditPhone, "13700000001");
        type(login, R.id.meditpwd, "secret1");
        login.findViewById(R.id.mbtnLogin).performClick();
        assertEquals(ChooseThesaurusActivity.class.getName(), next(login));
        assertEquals(Integer.parseInt(u.id), SharedPreferencesUtil.getSaveUserId(login));
        assertTrue(SharedPreferencesUtil.getSavePassLogin(login));

        Server.Plan plan = new Server.Plan();
        plan.id = 7;
        // Giving the server user plan 7 sends the next login to the main screen and saves 7 as the
        // plan id; the phone field comes prefilled from the saved name.
        u.current = plan;
        login = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals("13700000001", text(login, R.id.meditPhone));
        type(login, R.id.meditpwd, "secret1");
        login.findViewById(R.id.mbtnLogin).performClick();
        assertEquals(MainActivity.class.getName(), next(login));
        assertEquals(7, SharedPreferencesUtil.getSaveUserPlanId(login));

        // The same screen is reused for the failures, whose toasts carry the server's messages for
        // a wrong password and for an unknown phone.
        type(login, R.id.meditpwd, "wrong1");
        login.findViewById(R.id.mbtnLogin).performClick();
        assertTrue(toast("密码错误"));
        type(login, R.id.meditPhone, "13799999999");
        login.findViewById(R.id.mbtnLogin).performClick();
        assertTrue(toast("该用户不存在"));
    }

    @Test
    public void emptyFieldsAskWithoutARequest() throws Exception {
        Activity login = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        login.findViewById(R.id.mbtnLogin).performClick();
        // The empty-field checks run on the click itself, so the toast is read without waiting; no
        // dialog appears, which the test takes to mean that no request was sent.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.meditPhone, "13700000002");
        login.findViewById(R.id.mbtnLogin).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(R.id.mrlSendVerificationCode).performClick();
        // Sending a code with an empty number fails the phone-format check, and saving with a
        // number but no code asks for the code; the server never issues a code for this phone.
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        type(register, R.id.meditNumber, "13700000002");
        register.findViewById(R.id.mrlSaveChanges).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(TestServer.code("13700000002"));
    }

    @Test
    public void thirdPartyLoginSignsInThroughTheServer() throws Exception {
        TestServer.get();
        Activity login = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        login.findViewById(R.id.login_wechat).performClick();
        assertEquals(ChooseThesaurusActivity.class.getName(), next(login));
        // The server keys third-party users as platform:openid; a new user has no plan, hence the
        // book choice, and its openid is saved locally as the WeChat id.
        Server.User u = TestServer.get().user("Wechat:Wechat_openid");
        assertEquals("Wechat_openid", u.weixin);
        assertEquals(Integer.parseInt(u.id), SharedPreferencesUtil.getSaveUserId(login));
        assertEquals("Wechat_openid", SharedPreferencesUtil.getSaveUserWeiXin(login));
    }

    @Test
    public void registerWithTheIssuedCodeLogsIn() throws Exception {
        String phone = "13700000003";
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.meditNumber, phone);
        register.findViewById(R.id.mrlSendVerificationCode).performClick();
        assertTrue(toast("验证码已发送"));
        // After a code is sent, the send-code button stays disabled.
        assertFalse(register.findViewById(R.id.mrlSendVerificationCode).isEnabled());

        type(register, R.id.meditIdentify, TestServer.code(phone));
        type(register, R.id.meditNewKey, "12345");
        register.findViewById(R.id.mrlSaveChanges).performClick();
        // Five characters fail the local 6 to 16 length rule, and no user exists on the server
        // yet.
        assertEquals("请输入6~16位密码", ShadowToast.getTextOfLatestToast());
        assertNull(TestServer.get().user(phone));

        // The server rejects a code with an extra leading character, and the user is still not
        // created.
        type(register, R.id.meditIdentify, "x" + TestServer.code(phone));
        type(register, R.id.meditNewKey, "secret12");
        register.findViewById(R.id.mrlSaveChanges).performClick();
        assertTrue(toast("验证码错误"));
        assertNull(TestServer.get().user(phone));

        // The same issued code still works after the failed try; registering signs the user in,
        // leads to the book choice, stores the new password on the server and saves the phone as
        // the user name.
        type(register, R.id.meditIdentify, TestServer.code(phone));
        register.findViewById(R.id.mrlSaveChanges).performClick();
        assertEquals(ChooseThesaurusActivity.class.getName(), next(register));
        assertEquals("secret12", TestServer.get().user(phone).password);
        assertEquals(phone, SharedPreferencesUtil.getSaveUserName(register));
    }

    @Test
    public void resetPasswordWithACode() throws Exception {
        String phone = "13700000004";
        Server.User u = register(phone, "oldpass1");
        Activity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        // An unregistered phone is refused even with a code and a password filled in.
        type(find, R.id.meditNum, "13799999998");
        type(find, R.id.meditIdentify, "1234");
        type(find, R.id.meditNewKey, "newpass1");
        find.findViewById(R.id.mbtnSaveChanges).performClick();
        assertTrue(toast("该手机号未注册"));

        type(find, R.id.meditNum, phone);
        find.findViewById(R.id.mbtnSendIdentify).performClick();
        assertTrue(toast("验证码已发送"));
        // A code prefixed with x is refused, while the right code saves the change and closes the
        // screen.
        type(find, R.id.meditIdentify, "x" + TestServer.code(phone));
        find.findViewById(R.id.mbtnSaveChanges).performClick();
        assertTrue(toast("验证码错误"));

        type(find, R.id.meditIdentify, TestServer.code(phone));
        find.findViewById(R.id.mbtnSaveChanges).performClick();
        assertTrue(await(find::isFinishing));
        // u is the server's own record, so the changed password shows through it.
        assertEquals("newpass1", u.password);
    }
}
