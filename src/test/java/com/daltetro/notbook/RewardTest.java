package com.daltetro.notbook;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltetro.notbook.dialog.ShowDialogs;
import com.daltetro.notbook.pub.CachePref;
import com.daltetro.notbook.ui.fragment.RecordFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Job 12: the reward tasks of RecordFragment, their ad, the claim dialog and the rules behind them. */
public class RewardTest extends AppTest {
    private MainActivity main;

    @After
    public void reset() {
        server.setLimit(10);
        RecordFragment.placementId = "";
    }

    /** Logs in, opens the reward tab and waits for the three daily counts. */
    private void openTasks(String phone) throws Exception {
        loginAs(phone, "pw1234");
        main = start(MainActivity.class);
        click(main, R.id.tab_record);
        waitFor(() -> !counts().contains("/0)")); // the layout's "(0/0)" until the servers answer
    }

    /** The daily counts of the three servers (main, main1, main3). */
    private String counts() {
        return text(main, R.id.num) + text(main, R.id.num1) + text(main, R.id.num2);
    }

    /** Lets the clock run (countdowns, the ad, the dialog) while the server answers, until cond holds. */
    private static void until(BooleanSupplier cond) throws Exception {
        for (int i = 0; i < 80 && !cond.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
            idle();
        }
        assertTrue(cond.getAsBoolean());
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Taps a task and lets it count down and play its ad; gives the claim dialog once it can be closed. */
    private Dialog watch(int task) throws Exception {
        Dialog before = latestDialog();
        click(main, task);
        until(() -> latestDialog() != before && latestDialog().isShowing());
        Dialog d = latestDialog();
        until(() -> text(d, R.id.time).equals("关闭"));
        return d;
    }

    private void close(Dialog d, String counts) throws Exception {
        click(d.findViewById(R.id.time));
        assertFalse(d.isShowing());
        waitFor(() -> counts().equals(counts));
    }

    @Test
    public void taskPlaysAdAndClaimsGoldOnce() throws Exception {
        openTasks("13900001201");
        assertEquals("(0/10)(0/10)(0/10)", counts());
        Dialog d = watch(R.id.to_get);
        assertEquals("40000", text(d, R.id.content));
        close(d, "(1/10)(0/10)(0/10)");

        // the same reward once more: the server refuses it and the dialog shows its message, no gold
        Dialog again = new ShowDialogs(main, (String) MoneyTest.field(d, "ID"), () -> { });
        again.show();
        until(() -> "该记录不存在或已派发".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, again.findViewById(R.id.textlinner).getVisibility());
    }

    @Test
    public void pullToRefreshReloadsTheCountsAndHidesItsSpinner() throws Exception {
        openTasks("13900001204");
        MoneyTest.reward(CachePref.getInstance().get(CachePref.TOKEN, ""), "main", 1); // watched on another device
        SwipeRefreshLayout refresh = MineTest.page(main, RecordFragment.class).findViewById(R.id.refresh);
        refresh.setRefreshing(true);
        MoneyTest.pull(refresh);
        waitFor(() -> counts().startsWith("(1/10)") && answered());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Field circle = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
        circle.setAccessible(true);
        assertEquals(0f, ((View) circle.get(refresh)).getScaleX(), 0f); // scaled away, on the main thread
    }

    @Test
    public void countsArrivingAfterTheScreenIsGoneCrashNothing() throws Exception {
        loginAs("13900001205", "pw1234");
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
            View page;
            synchronized (server) { // the counts are asked for and held until the screen is gone
                click(c.get(), R.id.tab_record);
                page = MineTest.page(c.get(), RecordFragment.class);
                c.pause().stop().destroy();
            }
            waitFor(() -> (MoneyTest.text(page, R.id.num) + MoneyTest.text(page, R.id.num1)
                    + MoneyTest.text(page, R.id.num2)).equals("(0/10)(0/10)(0/10)"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(old);
        }
        assertEquals(List.of(), crashes);
    }

    @Test
    public void firstTaskRefusesOnEmulator() throws Exception {
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/1:userdebug/dev-keys");
        openTasks("13900001202");
        String before = text(main, R.id.to_get);
        click(main, R.id.to_get);
        assertEquals("检测到手机可能为模拟器，无法提供服务", ShadowToast.getTextOfLatestToast());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(before, text(main, R.id.to_get));
    }

    @Test
    public void channelsPayTheirGoldUpToTheDailyLimit() throws Exception {
        server.setLimit(1);
        openTasks("13900001203");
        Dialog d = watch(R.id.to_get1);
        assertEquals("60000", text(d, R.id.content));
        close(d, "(0/1)(1/1)(0/1)");
        d = watch(R.id.to_get2);
        assertEquals("40000", text(d, R.id.content));
        close(d, "(0/1)(1/1)(1/1)");
        d = watch(R.id.to_get1);
        assertNotEquals(View.VISIBLE, d.findViewById(R.id.textlinner).getVisibility());
        close(d, "(0/1)(1/1)(1/1)");
    }
}
