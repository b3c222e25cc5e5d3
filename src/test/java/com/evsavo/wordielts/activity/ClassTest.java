/*
 * Drives the route to the class page end to end under Robolectric against the server from
 * TestServer. A helper logs a user in and walks from the main screen through the recite screen to
 * the punch-in screen. Because each activity is built on its own, the helper passes each screen's
 * result on by hand. One test checks that a class member reaches the class page, sees two member
 * rows and pictures, and can open a member's statistics. The other checks that a user with no
 * class only gets a message.
 */
package com.evsavo.wordielts.activity;

import static com.evsavo.wordielts.TestServer.await;
import static com.evsavo.wordielts.TestServer.register;
import static com.evsavo.wordielts.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.evsavo.wordielts.R;
import com.evsavo.wordielts.TestServer;
import com.evsavo.wordielts.activity.mine.StudyCountActivity;
import com.evsavo.wordielts.activity.note.ClockActivity;
import com.evsavo.wordielts.activity.note.ReciteWordsActivity;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.db.SharedPreferencesUtil;
import com.evsavo.wordielts.model.LearningSituation;
import com.evsavo.wordielts.model.Login;
import com.evsavo.wordielts.rong.ConversationActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;

import server.Server;

/** The punch-in screen's class control opens the class page with its learning situation. */
@RunWith(RobolectricTestRunner.class)
public class ClassTest {

    /**
     * Application context of the Robolectric run, used for the API calls and for the saved login.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    {
        // This is an instance initializer, and JUnit makes a new instance for each test, so the
        // server is ensured running before every test; repeated starts return the same server.
        TestServer.get();
    }

    /**
     * Logs the user in as the app saves it, opens the main screen, punches in from the finished
     * recite screen and takes the punch-in screen's class control, whose result the recite screen
     * hands on to the main screen.
     */
    private MainActivity enterClass(String phone, String password) throws InterruptedException {
        // Logs in directly through the API and stores the id, name and password the way the app
        // does, so MainActivity starts as a signed-in user.
        Login login = new Gson().fromJson(CommonApi.login(ctx, phone, password), Login.class);
        SharedPreferencesUtil.setSaveUserId(ctx, Integer.parseInt(login.getUser_id()));
        SharedPreferencesUtil.setSaveUserName(ctx, phone);
        SharedPreferencesUtil.setSaveUserPass(ctx, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both lists are empty, so the recite screen starts with no words left to learn.
        Intent done = new Intent().putExtra(ReciteWordsActivity.ListWords, new ArrayList<>())
                .putExtra(ReciteWordsActivity.Lastdontknow, new ArrayList<>());
        ReciteWordsActivity recite = Robolectric.buildActivity(ReciteWordsActivity.class, done).setup().get();
        recite.findViewById(R.id.mbtnPunch).performClick();
        // Waits up to about five seconds for the recite screen to start the punch-in screen;
        // peeking leaves the intent in place for the next line to take.
        assertTrue(await(() -> shadowOf(recite).peekNextStartedActivity() != null));
        Intent punched = shadowOf(recite).getNextStartedActivity();
        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class, punched).setup().get();
        clock.findViewById(R.id.mbtnClazz).performClick();
        // Results travel back by hand, first from clock to recite and then from recite to main,
        // with request code 0 given to main.
        shadowOf(recite).receiveResult(punched, shadowOf(clock).getResultCode(), shadowOf(clock).getResultIntent());
        main.onActivityResult(0, shadowOf(recite).getResultCode(), shadowOf(recite).getResultIntent());
        return main;
    }

    @Test
    public void theClassControlOpensTheClassPageWithEachMembersWordsAndTimeAndARowOpensTheirStatistics() throws Exception {
        // The server is expected to already hold this user in a class together with the second
        // phone used below.
        MainActivity main = enterClass("13800000000", "123456");
        assertTrue(await(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), intent.getComponent().getClassName());
        Server.User other = TestServer.get().user("13900000000");
        // Today's study for the other member is set before the page is built so that the page's
        // data includes it; the row must then show 10 for the 600 stored, a factor of 60 down.
        other.study.put(LocalDate.now(), new int[]{600, 3});
        ConversationActivity page = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        assertEquals("雅思一班", text(page, R.id.titles_tv));
        ListView rows = page.findViewById(R.id.mlvLearningSituation);
        // The adapter is not set yet when setup returns, so the test waits for it.
        assertTrue(await(() -> rows.getAdapter() != null));
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals(2, ((GridView) page.findViewById(R.id.mgvStudentsPic)).getAdapter().getCount());
        // Row 1 is the other member; building it with a null convertView gives a fresh row to read
        // and click.
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals(other.name, text(row, R.id.mtextlearningSituationName));
        assertEquals(String.valueOf(other.words.size()), text(row, R.id.mtextLearningSituationWords));
        assertEquals("10", text(row, R.id.mtextLearningSituationTime));

        row.performClick();
        Intent stats = shadowOf(page).getNextStartedActivity();
        assertEquals(StudyCountActivity.class.getName(), stats.getComponent().getClassName());
        // The statistics screen receives the clicked member's ClassBean as a serializable extra,
        // matched here by user id.
        assertEquals(other.id, ((LearningSituation.ClassBean) stats.getSerializableExtra(StudyCountActivity.LearningSituationClassBean)).getUser_id());
        // The back icon in the title bar closes the page.
        page.findViewById(R.id.titles_iv).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aUserWithNoClassGetsTheMessageAndNoScreen() throws Exception {
        // A freshly registered phone, made unique with nanoTime, has no class, so the class
        // control ends in a toast and the main screen starts nothing.
        MainActivity main = enterClass(register("137" + (System.nanoTime() % 100000000L), "secret1").username, "secret1");
        assertTrue(await(() -> "还没有加入班级".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
