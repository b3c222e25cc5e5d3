package com.evsavo.wordielts.activity.mine;

import static org.junit.Assert.assertEquals;
import static com.evsavo.wordielts.TestServer.text;
import static com.evsavo.wordielts.TestServer.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import com.evsavo.wordielts.R;
import com.evsavo.wordielts.TestServer;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.util.Constants;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.Server;

/** Jobs 19 (study statistics) and 20 (punch calendar). */
@RunWith(RobolectricTestRunner.class)
public class StatsTest {

    private final Server server = TestServer.get();
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** A new user, logged in, with a plan for book 1 that has learned two words today for 3 minutes. */
    private Server.User newUser() throws Exception {
        Server.User u = TestServer.newUser();
        CommonApi.addPlan(ctx, 1, 10, 0);
        for (int i = 0; i < 2; i++) {
            post(Constants.URL_WORDBOOK, "user_id", u.id, "word_id", server.books.get("1").words.get(i).id, "is_new", "1");
        }
        post(Constants.URL_TIMEKEEPING, "user_id", u.id, "time", "180");
        return u;
    }

    private static void post(String url, String... fields) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) body.add(fields[i], fields[i + 1]);
        new OkHttpClient().newCall(new Request.Builder().url(url.trim()).post(body.build()).build()).execute().close();
    }

    private static List<Float> line(Activity a, int id) {
        return ((LineChart) a.findViewById(id)).getData().getValues();
    }

    @Test
    public void statisticsShowTodaysWordsAndMinutesThenTheMonth() throws Exception {
        Server.User u = newUser();
        StudyCountActivity a = Robolectric.buildActivity(StudyCountActivity.class).setup().get();
        waitFor(() -> "2".equals(text(a, R.id.mtextPersonAllCount)) && text(a, R.id.mtextCountWordsNum).length() > 0
                && text(a, R.id.mtextPersonNmae).length() > 0);
        assertEquals(u.name, text(a, R.id.mtextPersonNmae));
        assertEquals(u.current.book.name, text(a, R.id.mtextlearingBookName));
        assertEquals("2/" + u.current.book.words.size(), text(a, R.id.mtextCountWordsNum));
        assertEquals(7, line(a, R.id.mchangeWordsChart).size());
        assertEquals(2f, line(a, R.id.mchangeWordsChart).get(6), 0);
        assertEquals(3f, line(a, R.id.mchangeTimesChart).get(6), 0);
        assertEquals(DateFormat.format("M-d", System.currentTimeMillis()).toString(), text(a, R.id.countDay7));

        // the minutes chart switches to the month, the words chart stays on the week
        ((Spinner) a.findViewById(R.id.mspinnerTimes)).setSelection(1);
        waitFor(() -> line(a, R.id.mchangeTimesChart).size() == 30);
        assertEquals(3f, line(a, R.id.mchangeTimesChart).get(29), 0);
        assertEquals(7, line(a, R.id.mchangeWordsChart).size());
        assertEquals(DateFormat.format("M-d", System.currentTimeMillis() - 29 * 86400000L).toString(), text(a, R.id.timeDay1));
        ((Spinner) a.findViewById(R.id.mspinnerTimes)).setSelection(0);
        waitFor(() -> line(a, R.id.mchangeTimesChart).size() == 7);
    }

    @Test
    public void anotherUsersStatisticsShowTheirFiguresNotMyBook() throws Exception {
        newUser();
        Server.User other = server.user("13800000000");
        Intent intent = new Intent(ctx, StudyCountActivity.class).putExtra(StudyCountActivity.UserId, Integer.parseInt(other.id));
        StudyCountActivity a = Robolectric.buildActivity(StudyCountActivity.class, intent).setup().get();
        waitFor(() -> other.name.equals(text(a, R.id.mtextPersonNmae)) && text(a, R.id.mtextPersonAllCount).length() > 0);
        assertEquals(String.valueOf(other.punches.size()), text(a, R.id.mtextPersonAllpunch));
        assertEquals(String.valueOf(other.words.size()), text(a, R.id.mtextPersonAllCount));
        assertEquals("", text(a, R.id.mtextlearingBookName));
    }

    /** The punched days of the month the calendar shows. */
    private static List<Integer> punched(ClockCalendarActivity a) {
        // the month's one grid (Robolectric's ViewAnimator shadow miscounts the displayed child)
        ViewFlipper flipper = a.findViewById(R.id.flipper);
        assertEquals(1, flipper.getChildCount());
        GridView grid = (GridView) flipper.getChildAt(0);
        Adapter adapter = grid.getAdapter();
        List<Integer> days = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getView(i, null, grid).isSelected()) days.add(Integer.parseInt((String) adapter.getItem(i)));
        }
        return days;
    }

    @Test
    public void calendarMarksTodayAndMovesToAMonthWithNoPunchAndBack() throws Exception {
        newUser();
        CommonApi.punch(ctx);
        Calendar today = Calendar.getInstance();
        String month = String.valueOf(today.get(Calendar.MONTH) + 1), last = String.valueOf((today.get(Calendar.MONTH) + 11) % 12 + 1);
        ClockCalendarActivity a = Robolectric.buildActivity(ClockCalendarActivity.class).setup().get();
        waitFor(() -> "1".equals(text(a, R.id.tv_continue_punch)));
        assertEquals("1", text(a, R.id.tv_pun_all));
        assertEquals(month, text(a, R.id.tv_month));
        assertEquals(List.of(today.get(Calendar.DAY_OF_MONTH)), punched(a));

        a.findViewById(R.id.img_last_month).performClick();
        waitFor(() -> last.equals(text(a, R.id.tv_month)));
        assertEquals(List.of(), punched(a));
        a.findViewById(R.id.img_next_month).performClick();
        waitFor(() -> month.equals(text(a, R.id.tv_month)));
        assertEquals(List.of(today.get(Calendar.DAY_OF_MONTH)), punched(a));
    }
}
