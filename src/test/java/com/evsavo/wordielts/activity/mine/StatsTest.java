/*
 * Robolectric tests of the study statistics screen and the punch calendar. newUser logs in a new
 * user, adds a plan for book 1, then posts two learned words and 180 seconds of study time
 * straight to the server. The statistics test reads the LineChart values through line and the date
 * labels beside them. The calendar tests punch today, then read the marked days from the laid-out
 * grid cells through punched while moving between months by buttons and by a swipe.
 */
package com.evsavo.wordielts.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.evsavo.wordielts.TestServer.post;
import static com.evsavo.wordielts.TestServer.text;
import static com.evsavo.wordielts.TestServer.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.evsavo.wordielts.R;
import com.evsavo.wordielts.TestServer;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.util.Constants;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import server.Server;

/** Study statistics and the punch calendar. */
@RunWith(RobolectricTestRunner.class)
public class StatsTest {

    private final Server server = TestServer.get();
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** A new user, logged in, with a plan for book 1 that has learned two words today for 3 minutes. */
    private Server.User newUser() throws Exception {
        Server.User u = TestServer.newUser();
        CommonApi.addPlan(ctx, 1, 10, 0);
        for (int i = 0; i < 2; i++) {
            // Each post records one of book 1's first two words as new for this user.
            post(Constants.URL_WORDBOOK, "user_id", u.id, "word_id", server.books.get("1").words.get(i).id, "is_new", "1");
        }
        // 180 seconds is the 3 minutes the time chart must show for today.
        post(Constants.URL_TIMEKEEPING, "user_id", u.id, "time", "180");
        return u;
    }

    private static List<Float> line(Activity a, int id) {
        // Reads the Y value of every entry in the chart's first data set, in order.
        ILineDataSet set = ((LineChart) a.findViewById(id)).getData().getDataSetByIndex(0);
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) values.add(set.getEntryForIndex(i).getY());
        return values;
    }

    @Test
    public void statisticsShowTodaysWordsAndMinutesThenTheMonth() throws Exception {
        Server.User u = newUser();
        StudyCountActivity a = Robolectric.buildActivity(StudyCountActivity.class).setup().get();
        // The three fields fill from separate loads, so the wait lasts until all of them have
        // content.
        waitFor(() -> "2".equals(text(a, R.id.mtextPersonAllCount)) && text(a, R.id.mtextCountWordsNum).length() > 0
                && text(a, R.id.mtextPersonNmae).length() > 0);
        assertEquals(u.name, text(a, R.id.mtextPersonNmae));
        assertEquals(u.current.book.name, text(a, R.id.mtextlearingBookName));
        assertEquals("2/" + u.current.book.words.size(), text(a, R.id.mtextCountWordsNum));
        assertEquals(7, line(a, R.id.mchangeWordsChart).size());
        // The week chart has seven points with today last, at index 6: two words and 3 minutes.
        assertEquals(2f, line(a, R.id.mchangeWordsChart).get(6), 0);
        assertEquals(3f, line(a, R.id.mchangeTimesChart).get(6), 0);
        assertEquals(DateFormat.format("M-d", System.currentTimeMillis()).toString(), text(a, R.id.countDay7));

        // the minutes chart switches to the month, the words chart stays on the week
        ((Spinner) a.findViewById(R.id.mspinnerTimes)).setSelection(1);
        // Selecting the second spinner entry switches only the time chart to 30 points, with today
        // at index 29; its first label is 29 days of 86400000 ms back.
        waitFor(() -> line(a, R.id.mchangeTimesChart).size() == 30);
        assertEquals(3f, line(a, R.id.mchangeTimesChart).get(29), 0);
        assertEquals(7, line(a, R.id.mchangeWordsChart).size());
        assertEquals(DateFormat.format("M-d", System.currentTimeMillis() - 29 * 86400000L).toString(), text(a, R.id.timeDay1));
        ((Spinner) a.findViewById(R.id.mspinnerTimes)).setSelection(0);
        // Setting the spinner back to the first entry returns the time chart to seven points.
        waitFor(() -> line(a, R.id.mchangeTimesChart).size() == 7);
    }

    @Test
    public void anotherUsersStatisticsShowTheirFiguresAndBook() throws Exception {
        newUser();
        Server.User other = server.user("13800000000");
        // Gives the other user a plan for book 2 by posting straight to the add-plan URL.
        post(Constants.URL_ADDPLAN, "user_id", other.id, "type_id", "2", "deadline", "10");
        // Passing the other user's id as an int extra makes the screen show that user instead of
        // the logged-in one.
        Intent intent = new Intent(ctx, StudyCountActivity.class).putExtra(StudyCountActivity.UserId, Integer.parseInt(other.id));
        StudyCountActivity a = Robolectric.buildActivity(StudyCountActivity.class, intent).setup().get();
        waitFor(() -> other.name.equals(text(a, R.id.mtextPersonNmae)) && text(a, R.id.mtextPersonAllCount).length() > 0);
        assertEquals(String.valueOf(other.punches.size()), text(a, R.id.mtextPersonAllpunch));
        assertEquals(String.valueOf(other.words.size()), text(a, R.id.mtextPersonAllCount));
        waitFor(() -> text(a, R.id.mtextlearingBookName).length() > 0);
        assertEquals(server.books.get("2").name, text(a, R.id.mtextlearingBookName));
        // The other user has learned nothing from book 2, so its count reads "0/" plus that book's
        // size.
        assertEquals("0/" + server.books.get("2").words.size(), text(a, R.id.mtextCountWordsNum));
    }

    /** The days of the month the calendar shows that its laid-out cells mark as punched. */
    private static List<Integer> punched(ClockCalendarActivity a) {
        // the month's one grid (Robolectric's ViewAnimator shadow miscounts the displayed child and hides it)
        ViewFlipper flipper = a.findViewById(R.id.flipper);
        // The month must be shown by a single grid in the flipper.
        assertEquals(1, flipper.getChildCount());
        GridView grid = (GridView) flipper.getChildAt(0);
        grid.setVisibility(android.view.View.VISIBLE);
        // Idling lets the grid lay out its cells, and every adapter item must then have a child
        // view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(grid.getAdapter().getCount(), grid.getChildCount());
        List<Integer> days = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView cell = (TextView) grid.getChildAt(i);
            // A cell counts as punched when its background was made from the punched drawable, and
            // its text is its day of the month.
            if (shadowOf(cell.getBackground()).getCreatedFromResId() == R.drawable.bg_calendar_punched) {
                days.add(Integer.parseInt(cell.getText().toString()));
            }
        }
        return days;
    }

    @Test
    public void calendarMarksTodayAndMovesToAMonthWithNoPunchAndBack() throws Exception {
        newUser();
        CommonApi.punch(ctx);
        Calendar today = Calendar.getInstance();
        // MONTH is 0-based, so month adds 1; last wraps to the month before, e.g. MONTH 0
        // (January) gives (0 + 11) % 12 + 1 = 12, and MONTH 2 gives 2.
        String month = String.valueOf(today.get(Calendar.MONTH) + 1), last = String.valueOf((today.get(Calendar.MONTH) + 11) % 12 + 1);
        ClockCalendarActivity a = Robolectric.buildActivity(ClockCalendarActivity.class).setup().get();
        // After one punch today both the current streak and the total read "1".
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

        GridView grid = (GridView) ((ViewFlipper) a.findViewById(R.id.flipper)).getChildAt(0);
        long t = SystemClock.uptimeMillis(); // a swipe to the right shows the month before
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 100, 0}, {MotionEvent.ACTION_MOVE, 250, 10}, {MotionEvent.ACTION_UP, 400, 20}}) {
            // Each row gives action, x and time offset: the finger moves right from x 100 through
            // 250 to 400 over 20 ms at a fixed y of 100.
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + e[2], e[0], e[1], 100, 0));
        }
        waitFor(() -> last.equals(text(a, R.id.tv_month)));
    }
}
