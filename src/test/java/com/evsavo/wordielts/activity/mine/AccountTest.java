/*
 * Robolectric tests of the account screens under "mine" and of the APK download service. Each
 * screen is set up and driven by typing and clicks. The tests then wait for the server-side record
 * (u.name, u.password, u.feedback), the saved preferences, toasts, dialogs or the next started
 * activity or service. The about test changes the static Server.LATEST_VERSION and restores it in
 * finally, so later tests still see the newer version. Parts run inside TestServer.offline to
 * check how a failed connection is reported.
 */
package com.evsavo.wordielts.activity.mine;

import static com.evsavo.wordielts.TestServer.text;
import static com.evsavo.wordielts.TestServer.type;
import static com.evsavo.wordielts.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evsavo.wordielts.R;
import com.evsavo.wordielts.Service.DownloadApkService;
import com.evsavo.wordielts.TestServer;
import com.evsavo.wordielts.activity.MainActivity;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.db.SharedPreferencesUtil;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.Server;

/** Nickname, password, feedback, settings and about (update, download, recommend). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private final Server server = TestServer.get();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Also saves the nickname in preferences, because the nickname screen fills its field from
     * there.
     */
    private Server.User newUser() {
        Server.User u = TestServer.newUser();
        SharedPreferencesUtil.setSaveNickName(app, u.name);
        return u;
    }

    @Test
    public void newNicknameIsSavedOnTheServer() throws Exception {
        Server.User u = newUser();
        ChangeNickNameActivity a = Robolectric.setupActivity(ChangeNickNameActivity.class);
        assertEquals(u.name, text(a, R.id.edit_changenickname_done));
        type(a, R.id.edit_changenickname_done, "新昵称");
        a.findViewById(R.id.btn_changenickname_savechange).performClick();
        // A successful save closes the screen, so waiting for isFinishing waits for the server
        // round trip.
        waitFor(a::isFinishing);
        assertEquals("新昵称", u.name);
        assertEquals("新昵称", SharedPreferencesUtil.getSaveNickName(app));
    }

    @Test
    public void passwordChangesOnlyWithTheRightOldOne() throws Exception {
        Server.User u = newUser();
        ChangePasswordActivity a = Robolectric.setupActivity(ChangePasswordActivity.class);
        View error = a.findViewById(R.id.rl_changepassword_error);
        // A wrong old password is answered with the error panel, and the server password stays
        // "secret1".
        type(a, R.id.edit_changepassword_oldpass, "wrong12");
        type(a, R.id.edit_changepassword_newpass, "newpass1");
        a.findViewById(R.id.btn_changepassword).performClick();
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("secret1", u.password);

        type(a, R.id.edit_changepassword_oldpass, "secret1");
        a.findViewById(R.id.btn_changepassword).performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, error.getVisibility());
        // The new password must really work: a fresh login with it returns "flag":true, and the
        // saved password in preferences is updated too.
        assertTrue(CommonApi.login(app, u.username, "newpass1").contains("\"flag\":true"));
        assertEquals("newpass1", SharedPreferencesUtil.getSavePass(app));
    }

    @Test
    public void feedbackNeedsAValidPhoneAndTextThenReachesTheServerAndGoesBackToTheMainScreen() throws Exception {
        Server.User u = newUser();
        FeedBackActivity a = Robolectric.setupActivity(FeedBackActivity.class);
        View post = a.findViewById(R.id.btn_post_feed);
        type(a, R.id.edit_text_phone, "12345");
        type(a, R.id.edit_text_words, "单词太少");
        post.performClick();
        // The malformed phone is caught before any request, so the toast is checked at once
        // without waiting.
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edit_text_phone, "13812345678");
        type(a, R.id.edit_text_words, "");
        post.performClick();
        waitFor(() -> "连接服务器失败".equals(ShadowToast.getTextOfLatestToast())); // the server refuses empty feedback
        assertTrue(u.feedback.isEmpty());
        EditText words = a.findViewById(R.id.edit_text_words);
        words.getText().insert(0, "词".repeat(510)); // a paste past the limit keeps the first 500
        // The field caps its text at 500 characters, so the 510 inserted are cut to 500.
        assertEquals(500, words.length());

        type(a, R.id.edit_text_words, "单词太少");
        post.performClick();
        waitFor(() -> !u.feedback.isEmpty());
        // The server stores the phone and the text joined by one space.
        assertEquals("13812345678 单词太少", u.feedback.get(0));
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("反馈提交成功"));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        // After the success toast the screen starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsShowTheCacheSizeAndClearingShowsZero() throws Exception {
        // Writes 2048 bytes into Glide's photo cache directory; 2048 / 1024 gives the "2.00KB" the
        // settings screen must show.
        try (FileOutputStream out = new FileOutputStream(new File(Glide.getPhotoCacheDir(app), "x.0"))) {
            out.write(new byte[2048]);
        }
        MySettingActivity a = Robolectric.setupActivity(MySettingActivity.class);
        TextView size = a.findViewById(R.id.text_glid_cash);
        waitFor(() -> "2.00KB".equals(size.getText().toString()));
        a.findViewById(R.id.rl_clear_example_cache).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the clear that the dialog's positive button posted, after which the size
        // reads "0M".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0M", size.getText().toString());
        // The row with this id opens the change-password screen.
        a.findViewById(R.id.rl_to_setting).performClick();
        assertEquals(ChangePasswordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutReportsTheNewVersionStartsTheDownloadAndRecommends() throws Exception {
        AboutUsActivity a = Robolectric.setupActivity(AboutUsActivity.class);
        a.findViewById(R.id.rl_aboutus_checkupdate).performClick();
        // With Server.LATEST_VERSION above the app's version, the check shows the new-version
        // panel and a download dialog.
        waitFor(() -> a.findViewById(R.id.ll_aboutus_newversion).getVisibility() == View.VISIBLE);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String url = "http://api.example/apk/wordielts.apk";
        assertEquals("", text(dialog, R.id.download_tip)); // the server's notes are not passed on; the URL is no note
        // The write-storage permission is granted first, so the yes button goes on to start
        // DownloadApkService with the APK URL as its data.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        dialog.findViewById(R.id.yes_btn).performClick();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownloadApkService.class.getName(), service.getComponent().getClassName());
        assertEquals(url, service.getDataString());

        a.findViewById(R.id.textView_aboutus_recommend).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.image_share_wechat).performClick();
        // The WeChat share is confirmed by the activity's log line and by the share params that
        // platform received: the app's display name as title, some text and the site URL.
        assertTrue(ShadowLog.getLogsForTag("AboutUsActivity").stream().anyMatch(l -> l.msg.contains("微信分享成功")));
        Platform.ShareParams shared = ShareSDK.getPlatform("Wechat").shared;
        assertEquals(AboutUsActivity.APP_NAME_SHOW, shared.title);
        assertTrue(shared.text.length() > 0);
        assertEquals("http://www.wordquest.example/", shared.url);

        // Lowering LATEST_VERSION to 1 makes the installed app current; finally puts back 2 even
        // if the wait fails.
        Server.LATEST_VERSION = 1;
        try {
            a.findViewById(R.id.rl_aboutus_checkupdate).performClick();
            waitFor(() -> {
                Dialog d = ShadowDialog.getLatestDialog();
                // The latest dialog may not yet be the version dialog, so the view is checked for
                // null before its text is read.
                return d.findViewById(R.id.version_tip) != null && "已经是最新版本".equals(text(d.getWindow().getDecorView(), R.id.version_tip));
            });
        } finally {
            Server.LATEST_VERSION = 2;
        }
        TestServer.offline(() -> { // a check that can't reach the server is no "latest version"
            a.findViewById(R.id.rl_aboutus_checkupdate).performClick();
            waitFor(() -> "网络连接失败，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
        });
    }

    @Test
    public void downloadServiceInstallsTheApkWhenTheDownloadCompletes() {
        String url = "http://api.example/apk/wordielts.apk";
        Robolectric.buildService(DownloadApkService.class, new Intent().setData(Uri.parse(url))).create().startCommand(0, 1);
        DownloadManager dm = (DownloadManager) app.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        assertEquals(url, shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
        // Sends the completion broadcast for download id 0, and idling lets the service's receiver
        // handle it.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        // On completion an activity is started with the Android package-archive MIME type, the
        // intent that installs the APK.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
