/*
 * Drives the mine tab of MainActivity and the screens it opens, checking texts, toasts, the
 * clipboard and started intents, and reading server state back through direct form posts. The
 * helpers share the fields main, mine and token: mine must run first, since open clicks inside the
 * tab's view and takes the activity main started next. Server-side data is seeded and verified
 * with api, which posts outside the app. mineTab changes the service setting and puts it back in a
 * finally block, so the other tests see the default.
 */
package com.daltetro.notbook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltetro.notbook.pub.CachePref;
import com.daltetro.notbook.ui.activity.login.LoginActivity;
import com.daltetro.notbook.ui.fragment.MineFragment;
import com.daltetro.notbook.ui.fragment.mine.*;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.*;

/** Jobs 16, 17, 18, 21: the mine tab and the screens it opens, against the stub server. */
public class MineTest extends AppTest {

    /**
     * The main screen opened by mine, the one whose next started activity open returns.
     */
    MainActivity main;
    /**
     * The mine tab's fragment view; clicks and text reads go through it.
     */
    View mine;
    /**
     * The session of the account mine logged in, for direct posts to the server.
     */
    String token;

    /** Logs in, starts the main screen and opens the mine tab; its view once the nickname shows. */
    void mine(String phone) throws Exception {
        // The password "old" is the one accountSecurity later expects the server to refuse.
        token = loginAs(phone, "old");
        main = start(MainActivity.class);
        click(main, R.id.tab_mine);
        mine = page(main, MineFragment.class);
        // The nickname is 用户 plus the phone's last four digits (substring(7) of eleven digits); it
        // shows once the tab's request has returned, so later reads see loaded data.
        waitFor(() -> text(mine, R.id.username).equals("用户" + phone.substring(7)));
    }

    /** Clicks the mine tab's view id: the activity it starts. */
    <T extends android.app.Activity> T open(int id) {
        click(mine.findViewById(id));
        // The activity main started because of the click.
        return next(main);
    }

    static View page(FragmentActivity a, Class<?> cls) {
        // The first attached fragment of that class; get() throws if none is attached.
        return a.getSupportFragmentManager().getFragments().stream().filter(cls::isInstance).findFirst().get().getView();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The toast a click on the view id gives, waiting for it if the click asks the server. */
    static String toast(View root, int id) {
        // Clears earlier toasts so the wait sees only the one this click causes.
        ShadowToast.reset();
        click(root.findViewById(id));
        return waitForToast();
    }

    /** The server's answer to a form posted to api. */
    static JSONObject api(String api, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // kv alternates key and value.
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        return new JSONObject(new OkHttpClient().newCall(new Request.Builder().url(server.url("main") + api)
                .post(form.build()).build()).execute().body().string());
    }

    @Test
    public void mineTab() throws Exception {
        // Service type "1" with a number; the finally block puts back type "2" with an id, so
        // other tests see that default.
        server.setService("1", "123456");
        try {
            mine("13900000016");
            // The button text depends on the service type, so it appears only after the tab has
            // loaded the setting.
            waitFor(() -> text(mine, R.id.addwx).equals("添加QQ联系客服"));
        } finally {
            server.setService("2", "kefu_wx");
        }
        assertEquals("积分：0", text(mine, R.id.jifen));
        ClipboardManager cm = main.getSystemService(ClipboardManager.class);
        // The click copies the number to the clipboard and starts an intent whose URI is built
        // from it.
        assertEquals("已复制QQ号，即将跳转QQ添加", toast(mine, R.id.addwx));
        assertEquals("123456", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456&version=1",
                shadowOf(main).getNextStartedActivity().getDataString());

        // a reward of 40000 gold, then a pull to refresh: what the layout calls once its spinner has come down
        api("advertisement/index", "token", token, "trans_id", "t" + token);
        SwipeRefreshLayout refresh = mine.findViewById(R.id.refresh);
        // The listener is private; calling it directly replaces the pull gesture, whose end
        // Robolectric doesn't animate.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor(() -> text(mine, R.id.addwx).equals("添加微信联系客服"));
        // 40000 gold shows as 4.00 followed by the unit for ten thousand.
        assertEquals("积分：4.00万", text(mine, R.id.jifen));
        // The reload turns the spinner off once it has finished.
        assertFalse(refresh.isRefreshing());
        // Under type "2" the click copies the id; with that app absent on the Robolectric device,
        // a toast is shown instead.
        assertEquals("未安装微信", toast(mine, R.id.addwx));
        assertEquals("kefu_wx", cm.getPrimaryClip().getItemAt(0).getText().toString());

        assertEquals("暂未开发", toast(mine, R.id.seeting));
        // Logout empties the saved token, finishes the main screen and opens the login screen.
        click(mine.findViewById(R.id.login_out));
        assertEquals("", CachePref.getInstance().get(CachePref.TOKEN, ""));
        assertTrue(main.isFinishing());
        assertTrue(next(main) instanceof LoginActivity);
    }

    @Test
    public void logoutBeforeTheTabHasLoadedOpensOneLoginAndNoExpiredToast() throws Exception {
        loginAs("13900000019", "old");
        main = start(MainActivity.class);
        // performClick starts the tab's request, and logout below is clicked while that request is
        // still open.
        main.findViewById(R.id.tab_mine).performClick(); // the tab starts loading
        mine = page(main, MineFragment.class);
        click(mine.findViewById(R.id.login_out)); // before its answer
        Activity login = next(main);
        // the tab's late answer asks for the links with no token left: the server answers code 100
        waitFor(() -> text(mine, R.id.username).equals("用户0019") && answered());
        idle();
        // The code 100 answer after logout opens nothing: no toast and no further activity from
        // either screen.
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void accountSecurity() throws Exception {
        mine("13900000017");
        Activity a = open(R.id.account_securs);
        assertEquals("13900000017", text(a, R.id.phone_text));
        View s = a.getWindow().getDecorView();
        // Empty fields are refused before any request.
        assertEquals("请先填写密码", toast(s, R.id.change));
        type(a, R.id.pwd_1_edit, "new");
        // Whitespace alone counts as empty.
        type(a, R.id.pwd_2_edit, "  ");
        assertEquals("请先填写密码", toast(s, R.id.change));
        type(a, R.id.pwd_2_edit, "new2");
        assertEquals("两次密码不一致，请重新填写", toast(s, R.id.change));
        // The surrounding spaces are trimmed, so " new " matches the first field and "new" is
        // sent.
        type(a, R.id.pwd_2_edit, " new ");
        assertEquals("修改成功", toast(s, R.id.change));
        // The server now refuses the old password with 400 and accepts the new one with 200.
        assertEquals(400, api("login", "phone", "13900000017", "password", "old").getInt("code"));
        assertEquals(200, api("login", "phone", "13900000017", "password", "new").getInt("code"));
    }

    @Test
    public void paymentDetails() throws Exception {
        mine("13900000018");
        // Each row pairs field i with kr[2i], its key, and kr[2i+1], the toast shown when it is
        // empty.
        Object[][] tabs = { // tab, its page, fields, their keys and refusals when empty
                {R.id.first, UserinfoFragment.class, new int[]{R.id.acount, R.id.username}, "nickname 请填写用户名 real_name 请填写真实姓名"},
                {R.id.secound, BankinfoinfoFragment.class, new int[]{R.id.zonghang, R.id.kauhuyinghnag, R.id.card_id, R.id.username},
                        "bank_name 请填写开户总行 bank 请填写开户银行 bank_card 请填写银行卡号 bank_card_holder 请填写真实姓名"},
                {R.id.threed, ZfbinfoFragment.class, new int[]{R.id.zfb_acount, R.id.username},
                        "ali_pay_account 请填写支付宝账号 ali_pay_name 请填写支付宝相关真实姓名"},
                {R.id.fourd, WxinfoFragment.class, new int[]{R.id.wx_acount, R.id.username},
                        "wechat_account 请填写微信账号 wechat_name 请填写微信相关真实姓名"}};
        // Key/value pairs for one post: the token, then each key with 旧 before its own name as the
        // value.
        List<String> stored = new ArrayList<>(List.of("token", token));
        for (Object[] tab : tabs) {
            String[] kr = ((String) tab[3]).split(" ");
            for (int i = 0; i < kr.length; i += 2) stored.addAll(List.of(kr[i], "旧" + kr[i]));
        }
        // Seeds all four tabs in one post, so each tab has old values to show.
        api("user/submit_pay_info", stored.toArray(new String[0]));
        FragmentActivity a = open(R.id.user_info);
        for (Object[] tab : tabs) {
            int[] ids = (int[]) tab[2];
            String[] kr = ((String) tab[3]).split(" ");
            click(a, (Integer) tab[0]);
            View v = page(a, (Class<?>) tab[1]);
            // Waits until the tab has filled its first field from the server.
            waitFor(() -> text(v, ids[0]).length() > 0);
            for (int i = 0; i < ids.length; i++) {
                // Every field shows its old value and is then blanked.
                assertEquals("旧" + kr[2 * i], text(v, ids[i]));
                ((TextView) v.findViewById(ids[i])).setText(" ");
            }
            // Submitting refuses at the first blank field; filling that field moves the refusal to
            // the next, so each field is checked in order.
            for (int i = 0; i < ids.length; i++) {
                assertEquals(kr[2 * i + 1], toast(v, R.id.change));
                ((TextView) v.findViewById(ids[i])).setText("新" + kr[2 * i]);
            }
            // With every field filled, the submit is accepted.
            assertEquals("提交成功", toast(v, R.id.change));
        }
        JSONObject after = api("user/pay_info", "token", token).getJSONObject("data");
        // From index 2 on, each key now holds 新 plus its name, so every tab's submit reached the
        // server.
        for (int i = 2; i < stored.size(); i += 2) assertEquals("新" + stored.get(i), after.getString(stored.get(i)));
    }

    @Test
    public void about() throws Exception {
        mine("13900000021");
        Activity a = open(R.id.about);
        assertEquals("Version  1.0.0", text(a, R.id.tv_version));
        assertEquals("1.0.0", text(a, R.id.tv_check_code));
        // Checking for updates on the current version gives a toast and no dialog.
        assertEquals("已是最新版本", toast(a.getWindow().getDecorView(), R.id.genmgxin));
        click(a, R.id.tv_privacy);
        Activity web = next(a);
        assertEquals("隐私政策", text(web, R.id.title));
        // The privacy link opens the web screen on the legal page URL.
        assertEquals("http://legal.example/xjsyszc.htm", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
