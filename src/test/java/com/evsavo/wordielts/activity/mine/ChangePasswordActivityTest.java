/*
 * Checks that ChangePasswordActivity refuses an old password that is too short: a toast shows the
 * 6 to 16 character rule, and the server-error panel stays hidden.
 */
package com.evsavo.wordielts.activity.mine;

import static com.evsavo.wordielts.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.evsavo.wordielts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @Test
    public void shortOldPasswordIsRefusedWithoutARequest() {
        ChangePasswordActivity activity = Robolectric.setupActivity(ChangePasswordActivity.class);
        // Five characters is one below the six-character minimum, while the new password, seven,
        // is within range.
        type(activity, R.id.edit_changepassword_oldpass, "12345");
        type(activity, R.id.edit_changepassword_newpass, "1234567");
        activity.findViewById(R.id.btn_changepassword).performClick();
        // Idling flushes the main looper so the toast has been shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入6~16位密码", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_changepassword_error).getVisibility());
    }
}
