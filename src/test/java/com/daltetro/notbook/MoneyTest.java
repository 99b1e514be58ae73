/*
 * Exercises the money tab and the referral, bill-history and withdrawal screens opened from the
 * money and mine tabs, with data seeded through direct posts that act as other devices. register
 * links accounts by invitation code, and reward adds rewards on a chosen channel server, building
 * up balances and income. reset runs before and after each test, restoring the server's limit and
 * RecordFragment.placementId. List screens are paged by drag, refreshed by pull and read row by
 * row through row.
 */
package com.daltetro.notbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltetro.notbook.pub.CachePref;
import com.daltetro.notbook.pub.Constants;
import com.daltetro.notbook.ui.fragment.MineFragment;
import com.daltetro.notbook.ui.fragment.RecordFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Jobs 13, 14, 15, 19, 20: the money tab, referrals, bills, withdrawals and their records. */
public class MoneyTest extends AppTest {
    /**
     * One client shared by every direct call in this class.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    private MainActivity main;

    /**
     * Runs both before and after each test, so a value changed in one test never reaches another.
     */
    @Before
    @After
    public void reset() {
        server.setLimit(10);
        RecordFragment.placementId = ""; // as in a fresh process: the main server
    }

    /** A call to the stub server from another device. */
    static JSONObject call(String base, String api, String... kv) throws Exception {
        FormBody.Builder f = new FormBody.Builder();
        // kv alternates key and value; base picks which channel's server is called.
        for (int i = 0; i < kv.length; i += 2) f.add(kv[i], kv[i + 1]);
        return new JSONObject(HTTP.newCall(new Request.Builder().url(server.url(base) + api).post(f.build()).build())
                .execute().body().string());
    }

    /** Registers an account with an invitation code (the type must not be "0"); gives its token. */
    static String register(String phone, String invitation) throws Exception {
        // Sending the SMS first lets lastCode read the code the server issued for this phone.
        call("main", "send_sms", "phone", phone);
        return call("main", "register", "phone", phone, "password", "pw1234", "password_confirm", "pw1234",
                "code", server.lastCode(phone), "nickname", "用户" + phone.substring(7), "invitation", invitation)
                .getJSONObject("data").getString("token");
    }

    static String code(String token) throws Exception {
        // The account's current invitation code, which changes after promote is tapped.
        return call("main", "agent/info", "token", token).getJSONObject("data").getString("invitation_code");
    }

    /** n rewards watched by the account on a channel's server */
    static void reward(String token, String base, int n) throws Exception {
        // A fresh random trans_id per call keeps every reward distinct.
        for (int i = 0; i < n; i++) call(base, "advertisement/index", "token", token, "trans_id", UUID.randomUUID().toString());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** MainActivity for the logged-in token, on the given tab; gives the tab's fragment view. */
    private View open(int tab) {
        main = start(MainActivity.class);
        click(main, tab);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The tab on screen is the fragment with a user-visible hint and a view.
            if (f.getUserVisibleHint() && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no tab shown");
    }

    /** The user pushes the list up past its end (negative dy) or pulls it down. */
    static void drag(View v, float dy) {
        // Twenty moves 10 ms apart spread dy evenly, then UP at 210 ms; idle lets the list react.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 20, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 210, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    /** A pull that ends in a refresh (its end is an animation Robolectric doesn't draw: call the listener). */
    static void pull(View layout) throws Exception {
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }

    static String row(ListView lv, int i) {
        // Builds row i afresh through the adapter and joins its texts.
        return texts(lv.getAdapter().getView(i, null, lv));
    }

    @Test
    public void moneyTabShowsAgentDataLinksAndSwitchesServer() throws Exception {
        String inviter = loginAs("13900001301", "pw1234");
        // Type "1" lets register accept an invitation code.
        server.setType("1");
        // a is invited by the inviter and b by a, so a has one subordinate and the inviter as
        // parent.
        String a = register("13900001302", code(inviter));
        String b = register("13900001303", code(a));
        // Per the spinner labels a reward is worth 40000 on main and main3 and 60000 on main1: a
        // ends with 4万 on main, 6万 on main1 and 8万 on main3.
        reward(a, "main", 1);
        reward(a, "main1", 1);
        reward(a, "main3", 2);
        reward(b, "main", 2);
        CachePref.getInstance().save(CachePref.TOKEN, a);
        View tab = open(R.id.tab_money);
        waitFor(() -> text(tab, R.id.tadayvideo_income).equals("4.00万") && text(tab, R.id.taday_income).equals("8.00万"));
        String code = code(a);
        assertEquals(code, text(tab, R.id.code));
        assertEquals("用户1301", text(tab, R.id.parent_name));
        assertEquals("1", text(tab, R.id.subordinate_num));
        // The balance in units of ten thousand, then after ≈ that balance divided by 10000: 40000
        // gives 4.0.
        assertEquals("4.00万 ≈ 4.0", text(tab, R.id.money));

        ListView links = tab.findViewById(R.id.listview);
        waitFor(() -> links.getCount() == 1);
        links.performItemClick(links.getAdapter().getView(0, null, links), 0, 0);
        // The link opens the register page carrying a's current code.
        assertEquals(server.url("main") + "register?invitation=" + code, shadowOf(main).getNextStartedActivity().getDataString());

        click(tab.findViewById(R.id.tuiguang));
        waitFor(() -> !text(tab, R.id.code).equals(code));
        // The promote tap renewed the code and the tab shows the server's new one.
        assertEquals(code(a), text(tab, R.id.code));

        // the spinner picks the server: 6W is main1, 快手4W main3; coming back to the tab keeps the choice
        Spinner spinner = tab.findViewById(R.id.spinner);
        // Index 1 switches to main1, where a's single reward shows 6.00万.
        spinner.setSelection(1);
        waitFor(() -> text(tab, R.id.tadayvideo_income).equals("6.00万"));
        spinner.setSelection(2);
        waitFor(() -> text(tab, R.id.tadayvideo_income).equals("8.00万"));
        click(main, R.id.tab_home);
        click(main, R.id.tab_money);
        // The third entry is still selected after leaving the tab and returning.
        assertEquals("快手4W金币", spinner.getSelectedItem());
    }

    @Test
    public void promoteRenewsTheInvitationCodeOncePerTap() throws Exception {
        String a = loginAs("13900001311", "pw1234");
        View tab = open(R.id.tab_money);
        String old = code(a);
        waitFor(() -> text(tab, R.id.code).equals(old));
        click(tab.findViewById(R.id.tuiguang));
        waitFor(() -> !text(tab, R.id.code).equals(old));
        String renewed = text(tab, R.id.code);
        // A refresh reloads the agent data without renewing the code again, so the shown code
        // stays the renewed one.
        SwipeRefreshLayout refresh = tab.findViewById(R.id.refresh);
        refresh.setRefreshing(true);
        pull(refresh);
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(renewed, text(tab, R.id.code));
        server.setType("1");
        // The renewed code works: the new account's parent is a's nickname.
        String b = register("13900001312", renewed);
        assertEquals("用户1311", call("main", "agent/info", "token", b).getJSONObject("data").getString("parent_name"));
    }

    @Test
    public void referredUsersRefreshAndPage() throws Exception {
        String a = loginAs("13900001401", "pw1234");
        click(open(R.id.tab_money).findViewById(R.id.tuijianlinner));
        Activity people = next(main);
        ListView lv = people.findViewById(R.id.listview);
        // With no referrals the error view shows and the list is hidden.
        waitFor(() -> people.findViewById(R.id.showerrorlinner).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, lv.getVisibility());

        server.setType("1");
        // Ten direct referrals 1410 to 1419 of a, then 1420 invited by 1410, an indirect one:
        // eleven in all.
        String code = code(a), first = register("13900001410", code);
        for (int i = 11; i < 20; i++) register("139000014" + i, code);
        register("13900001420", code(first));
        pull(people.findViewById(R.id.swipe_refresh_layout));
        waitFor(() -> lv.getCount() == 10);
        // Newest first: the page of ten starts with the indirect 1420, its phone shown masked.
        assertTrue(row(lv, 0), row(lv, 0).contains("用户1420\n间推\n139****1420"));
        // Pushing up past the end loads page two, which holds the earliest, direct 1410.
        drag(people.findViewById(R.id.swipe_refresh_layout), -3000);
        waitFor(() -> lv.getCount() == 11);
        assertTrue(row(lv, 10), row(lv, 10).contains("用户1410\n直推"));
        // A pull goes back to the first page of ten.
        pull(people.findViewById(R.id.swipe_refresh_layout)); // back to the first page
        waitFor(() -> lv.getCount() == 10);
    }

    @Test
    public void billHistoryPagesToNoMore() throws Exception {
        String a = loginAs("13900001501", "pw1234");
        server.setLimit(11);
        // Eleven bills: a first page of ten and one more.
        reward(a, "main", 11);
        click(open(R.id.tab_money).findViewById(R.id.lishilinner));
        Activity bills = next(main);
        ListView lv = bills.findViewById(R.id.listview);
        waitFor(() -> lv.getCount() == 10);
        assertTrue(row(lv, 0), row(lv, 0).startsWith("观看视频奖励\n") && row(lv, 0).endsWith("+40000 金币\n"));
        assertNull(ShadowToast.getLatestToast());
        // MAIN points at a path the server doesn't serve, so the next page fails and the toast
        // carries its 404.
        Constants.URL.MAIN = server.url("nowhere"); // the next page fails, then is asked for again
        drag(bills.findViewById(R.id.swipe_refresh_layout), -3000);
        assertEquals("请求失败（404）", waitForToast());
        Constants.URL.MAIN = server.url("main");
        // With MAIN restored the same page is asked for again, brings the eleventh bill and ends
        // with the no-more toast.
        drag(bills.findViewById(R.id.swipe_refresh_layout), -3000);
        waitFor(() -> ShadowToast.getTextOfLatestToast().equals("没有的更多数据了"));
        assertEquals(11, lv.getCount());
    }

    @Test
    public void withdrawalSubmitsUpToTheBalance() throws Exception {
        String a = loginAs("13900001901", "pw1234");
        reward(a, "main", 1);
        click(open(R.id.tab_mine).findViewById(R.id.tixian_sq));
        Activity w = next(main);
        waitFor(() -> text(w, R.id.all_money).equals("4.00万 ≈ 4.0"));
        // The amount field starts at the whole units available, 4.
        assertEquals("4", text(w, R.id.money));
        type(w, R.id.money, "");
        // An empty amount is refused at once, with no request, so no wait is needed.
        click(w, R.id.change);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(w, R.id.money, "5");
        click(w, R.id.change);
        // 5 is more than the 4 available, and the refusal comes back from the server.
        assertEquals("余额不够", waitForToast());
        type(w, R.id.money, "3");
        // This option sends channel 3, as the record below shows.
        click(w, R.id.wx_linner);
        click(w, R.id.change);
        // 3 units at 10000 each leave 10000, shown as 10000 ≈ 1.0, and the field drops to 1.
        waitFor(() -> text(w, R.id.all_money).equals("10000 ≈ 1.0"));
        assertEquals("提交申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(w, R.id.money));
        JSONObject sent = call("main", "wallet/withdrawal_list", "token", a).getJSONArray("data").getJSONObject(0);
        assertEquals(3, sent.getInt("channel"));
        assertEquals(3, sent.getInt("money"));
    }

    @Test
    @Config(qualifiers = "de") // a comma for the decimal point
    public void balancesShowInALocaleWithADecimalComma() throws Exception {
        String a = loginAs("13900001902", "pw1234");
        reward(a, "main", 1);
        View tab = open(R.id.tab_money);
        // Under the de locale the first figure uses a decimal comma, while the part after ≈ keeps
        // a point.
        waitFor(() -> text(tab, R.id.money).equals("4,00万 ≈ 4.0"));
        click(main, R.id.tab_mine);
        click(MineTest.page(main, MineFragment.class).findViewById(R.id.tixian_sq));
        Activity w = next(main);
        waitFor(() -> text(w, R.id.all_money).equals("4,00万 ≈ 4.0"));
    }

    @Test
    public void withdrawalRecordsFilterPageAndReview() throws Exception {
        String a = loginAs("13900002001", "pw1234");
        reward(a, "main", 4);
        // Withdrawals already on the server, so id + 1 and id + 2 are taken to be this test's
        // first two.
        int id = ((List<?>) field(server, "withdrawals")).size();
        // Four rewards, 160000, cover thirteen withdrawals of 10000 each on channel 2.
        for (int i = 0; i < 13; i++) call("main", "wallet/submit_withdrawal", "token", a, "channel", "2", "money", "1");
        // One approved and one refused, leaving eleven pending.
        server.review(id + 1, true);
        server.review(id + 2, false);
        click(open(R.id.tab_mine).findViewById(R.id.getmoney_record));
        Activity list = next(main);
        ListView lv = list.findViewById(R.id.listview);
        // The list opens on pending records: ten of the eleven on page one.
        waitFor(() -> lv.getCount() == 10);
        assertTrue(row(lv, 0).startsWith("提现 1 元\n提现中\n支付宝\n消耗金币 10000"));
        drag(list.findViewById(R.id.swipe_refresh_layout), -3000);
        waitFor(() -> lv.getCount() == 11);
        int[] filters = {R.id.success, R.id.jujue, R.id.tx_ing}; // each starts again at page 1
        String[] shown = {"已到账", "已拒绝", "提现中"};
        for (int i = 0; i < 3; i++) {
            click(list, filters[i]);
            // Approved and refused hold one each; back on pending, page one shows ten again.
            int n = i == 2 ? 10 : 1, k = i;
            waitFor(() -> lv.getCount() == n && row(lv, 0).contains(shown[k]));
        }
    }

    static Object field(Object o, String name) throws Exception {
        // Reads a private field declared on the object's own class through reflection.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
