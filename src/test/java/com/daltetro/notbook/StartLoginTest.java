/*
 * Walks the app from first start to login: the consent dialog, the splash ad, login, registration,
 * password reset, the agreement web pages, and the return to login when a stored token has
 * expired. Each test runs against the stub server field, whose type and codes the test can set and
 * read. started() records the intent of the next started activity in last, and web() and the
 * buildActivity calls then use that intent, so started() must come first. form() feeds a screen's
 * checks in order: it taps the button, checks the toast, then fills the field that toast asked
 * for.
 */
package com.daltetro.notbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.daltetro.notbook.pub.CachePref;
import com.daltetro.notbook.pub.Constants;
import com.daltetro.notbook.pub.activity.WebActivity;
import com.daltetro.notbook.ui.activity.login.ForGetActivity;
import com.daltetro.notbook.ui.activity.login.LoginActivity;
import com.daltetro.notbook.ui.activity.login.RegsinActivity;
import com.daltetro.notbook.ui.activity.mine.AcountSecursActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Comparator;

/** Jobs 1-6 and 24: first start, splash ad, login, registration, forgotten password, agreement pages, expired login. */
public class StartLoginTest extends AppTest {

    /** The activity the given one starts next (waits for it), as its class name; the intent in last. */
    private Intent last;

    /**
     * Waits until some activity has been started, then removes that intent from the queue with
     * getNextStartedActivity, so the next call sees the following start.
     */
    private String started(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        last = shadowOf(from).getNextStartedActivity();
        return last.getComponent().getClassName();
    }

    /**
     * Counting the toasts before the click means a new toast is noticed even if its text matches
     * the previous one.
     */
    private static String toast(Activity a, int id) {
        int n = ShadowToast.shownToastCount();
        click(a, id);
        waitFor(() -> ShadowToast.shownToastCount() > n);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Each step: the button's toast, then the field typed in (id 0: the agreement row ticked). */
    private static void form(Activity a, int button, Object... steps) {
        // steps comes in triples (toast, field id, text). For example ("请先填写账号", R.id.acount, "
        // 138… ") checks the toast, then types the account. When the id is 0, the third element is
        // ignored and the agreement box is ticked.
        for (int i = 0; i < steps.length; i += 3) {
            assertEquals(steps[i], toast(a, button));
            if ((int) steps[i + 1] == 0) {
                click(a, R.id.checkets);
            } else {
                type(a, (int) steps[i + 1], (String) steps[i + 2]);
            }
        }
    }

    /** The intent opens WebActivity, which shows the title and loads the intent's url, that of the named page. */
    private static void web(Intent intent, String title, String page) {
        // WebActivity is built from the captured intent, so the title and url checked here are
        // those the tapped link put into it.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(title, text(web, R.id.title));
        String url = intent.getStringExtra("url");
        assertTrue(url, url.endsWith(page));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    private void agreementLinks(Activity a) {
        click(a, R.id.yonghuxo);
        assertEquals(WebActivity.class.getName(), started(a));
        web(last, "用户协议", "yhxy.htm");
        click(a, R.id.yinsizhengce);
        // The class of this second start is not checked here, because web() fails unless it is a
        // WebActivity page.
        started(a);
        web(last, "隐私政策", "yszc.htm");
    }

    private void logsIn(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.acount, phone);
        type(login, R.id.password, password);
        // The agreement box must be ticked, or login stops at its toast.
        click(login, R.id.checkets);
        click(login, R.id.login);
        assertEquals(MainActivity.class.getName(), started(login));
    }

    /** "get code": the server sends one and the button counts down. */
    private static TextView codeSent(Activity a) {
        TextView getcode = a.findViewById(R.id.getcode);
        click(getcode);
        // Returns once the countdown text shows, which means the server accepted the request for a
        // code.
        waitFor(() -> getcode.getText().toString().endsWith("秒后可重新发送"));
        return getcode;
    }

    /**
     * Moves the main looper's clock forward, which runs timers such as the splash countdown and
     * the code countdown.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void firstStartAgreeOpensLoginWithoutTokenThenMainWithOne() {
        SplashActivity splash = start(SplashActivity.class);
        Dialog consent = latestDialog();
        assertTrue(consent.isShowing());
        click(consent.findViewById(R.id.shure));
        assertFalse(consent.isShowing());
        assertEquals(LoginActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
        // Agreeing records that the app has been started and sets the stored type to "0".
        assertTrue(CachePref.getInstance().get(CachePref.ISFIRST, false));
        assertEquals("0", CachePref.getInstance().get(CachePref.TYPE, ""));
        // the next start asks no consent; with a token it opens the main screen
        CachePref.getInstance().save(CachePref.TOKEN, "token");
        splash = start(SplashActivity.class);
        // The same dialog object still comes latest, so the second start showed no new consent.
        assertSame(consent, latestDialog());
        assertEquals(MainActivity.class.getName(), started(splash));
    }

    @Test
    public void consentLinksOpenTheirPagesAndDisagreeClosesTheApp() {
        SplashActivity splash = start(SplashActivity.class);
        Dialog consent = latestDialog();
        TextView text = consent.findViewById(R.id.txt_scroll);
        Spanned s = (Spanned) text.getText();
        ClickableSpan[] links = s.getSpans(0, s.length(), ClickableSpan.class);
        // Sorting the spans by their start position puts them in text order, so link 0 is the user
        // agreement and link 1 is the privacy policy.
        Arrays.sort(links, Comparator.comparingInt(s::getSpanStart));
        assertEquals(2, links.length);
        String[][] pages = {{"用户协议", "yhxy.htm"}, {"隐私政策", "yszc.htm"}};
        for (int i = 0; i < 2; i++) {
            String linked = s.subSequence(s.getSpanStart(links[i]), s.getSpanEnd(links[i])).toString();
            assertTrue(linked, linked.startsWith("《") && linked.contains(pages[i][0] + "》"));
            links[i].onClick(text);
            assertEquals(WebActivity.class.getName(), started(splash));
            web(last, pages[i][0], pages[i][1]);
        }
        click(consent.findViewById(R.id.cancel));
        assertFalse(consent.isShowing());
        assertTrue(splash.isFinishing());
        idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Disagreeing closes the app without starting anything and without marking it as started.
        assertFalse(CachePref.getInstance().get(CachePref.ISFIRST, false));
    }

    @Test
    public void splashAdShowsClosesAndZoomsOutThenLogin() {
        server.setType("1");
        // The first start is marked as done, so the consent dialog is skipped and the ad comes
        // straight away.
        CachePref.getInstance().save(CachePref.ISFIRST, true);
        SplashActivity splash = start(SplashActivity.class);
        ViewGroup decor = (ViewGroup) splash.getWindow().getDecorView();
        waitFor(() -> texts(decor).contains("广告"));
        // The splash layout is the decor view's last child, and its first child is the ad.
        ViewGroup splashLayout = (ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
        View ad = splashLayout.getChildAt(0);
        assertEquals("1", CachePref.getInstance().get(CachePref.TYPE, ""));
        // At 2.9 s nothing has opened yet; the extra 0.1 s brings the ad to its end at 3 s.
        idleFor(2900);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idleFor(100);
        // closed: the ad has zoomed out to the eye ad's size in the bottom right corner and gone; login opens
        assertEquals(0, splashLayout.getChildCount());
        assertNull(ad.getParent());
        // The ad shrinks to a third of its size and moves away from the top-left corner before it
        // is removed.
        assertEquals(1 / 3f, ad.getScaleX(), 0.01f);
        assertTrue(ad.getX() > 0 && ad.getY() > 0);
        assertEquals(LoginActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginChecksItsFormShowsServerErrorsThenStoresTokenAndOpensMain() throws Exception {
        String phone = "13800000103";
        loginAs(phone, "pw3");
        CachePref.getInstance().remove(CachePref.TOKEN);
        LoginActivity login = start(LoginActivity.class);
        agreementLinks(login);
        // The account typed with spaces around it still logs in later, so the checks run on the
        // trimmed account. The wrong password is the last thing refused before the 404 check.
        form(login, R.id.login, "请先填写账号", R.id.acount, " " + phone + " ", "请先填写密码", R.id.password, "bad",
                "请先勾选同意用户协议和隐私政策", 0, null, "账号或密码错误", R.id.password, "pw3");
        // Pointing the main URL at a path the server does not know checks that an HTTP failure is
        // reported as a toast with its status code; the URL is then restored.
        Constants.URL.MAIN = server.url("nowhere");
        assertEquals("请求失败（404）", toast(login, R.id.login));
        Constants.URL.MAIN = server.url("main");
        assertNull(shadowOf(login).peekNextStartedActivity());
        click(login, R.id.login);
        assertEquals(MainActivity.class.getName(), started(login));
        assertTrue(login.isFinishing());
        String token = CachePref.getInstance().get(CachePref.TOKEN, "");
        // The stored token is 32 lowercase hex characters, and the stored user info contains both
        // it and the phone.
        assertTrue(token, token.matches("[0-9a-f]{32}"));
        String user = CachePref.getInstance().get(CachePref.USER_INFO, "");
        assertTrue(user, user.contains(token) && user.contains(phone));
    }

    private RegsinActivity registration() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.resign);
        assertEquals(RegsinActivity.class.getName(), started(login));
        return Robolectric.buildActivity(RegsinActivity.class, last).setup().get();
    }

    @Test
    public void registrationChecksItsFormInOrderCountsDownAndTheAccountLogsIn() {
        String phone = "13800000104";
        RegsinActivity reg = registration();
        // With the server's type at the default "0", the invitation row is hidden.
        assertEquals(View.GONE, reg.findViewById(R.id.invitationlinner).getVisibility());
        agreementLinks(reg);
        // Asking for a code with no phone typed is refused before any request is sent.
        assertEquals("请先填写手机号", toast(reg, R.id.getcode));
        form(reg, R.id.register, "请先填写用户名", R.id.user_edit, "新人", "请先填写手机号", R.id.phone_edit, phone,
                "请先填写密码", R.id.pwd_1_edit, "pw4", "请填写确认密码", R.id.pwd_2_edit, "pw5",
                "密码不一致,请重新输入", R.id.pwd_2_edit, "pw4", "请先填写验证码", R.id.code_edit, "x",
                "请先勾选同意用户协议和隐私政策", 0, null, "验证码错误", R.id.code_edit, "");
        TextView getcode = codeSent(reg);
        assertFalse(getcode.isClickable());
        // The countdown runs for 60 s; the button cannot be tapped until it shows the retry text.
        idleFor(60000);
        assertEquals("重新获取验证码", getcode.getText().toString());
        assertTrue(getcode.isClickable());
        type(reg, R.id.code_edit, server.lastCode(phone));
        assertEquals("注册成功", toast(reg, R.id.register));
        assertTrue(reg.isFinishing());
        logsIn(phone, "pw4");
    }

    @Test
    public void invitationIsShownAndCheckedWhenTheTypeIsNotZero() {
        server.setType("1");
        String phone = "13800000105";
        RegsinActivity reg = registration();
        assertEquals(View.VISIBLE, reg.findViewById(R.id.invitationlinner).getVisibility());
        // The user name and phone are filled first because asking for a code needs the phone.
        type(reg, R.id.user_edit, "受邀");
        type(reg, R.id.phone_edit, phone);
        codeSent(reg);
        form(reg, R.id.register, "请先填写邀请码", R.id.invitation_edit, "NOSUCH", "请先填写密码", R.id.pwd_1_edit, "pw",
                "请填写确认密码", R.id.pwd_2_edit, "pw", "请先填写验证码", R.id.code_edit, server.lastCode(phone),
                "请先勾选同意用户协议和隐私政策", 0, null);
        // The invitation code passes the form checks but is refused by the server, so the screen
        // stays open.
        assertEquals("邀请码不存在", toast(reg, R.id.register));
        assertFalse(reg.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() throws Exception {
        String phone = "13800000106";
        loginAs(phone, "old");
        CachePref.getInstance().remove(CachePref.TOKEN);
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.forget);
        assertEquals(ForGetActivity.class.getName(), started(login));
        ForGetActivity forget = Robolectric.buildActivity(ForGetActivity.class, last).setup().get();
        form(forget, R.id.getpwd, "请先填写手机号", R.id.phone_edit, phone, "请先填写密码", R.id.pwd_1_edit, "new",
                "请填写确认密码", R.id.pwd_2_edit, "neW", "密码不一致,请重新输入", R.id.pwd_2_edit, "new",
                "请先填写验证码", R.id.code_edit, "x", "验证码错误", R.id.code_edit, "");
        codeSent(forget);
        type(forget, R.id.code_edit, server.lastCode(phone));
        assertEquals("设置密码成功", toast(forget, R.id.getpwd));
        assertTrue(forget.isFinishing());
        logsIn(phone, "new");
    }

    @Test
    public void anExpiredLoginOnAnyScreenLeadsBackToLoginWithTheTokenCleared() {
        CachePref.getInstance().save(CachePref.TOKEN, "expired");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_mine);
        assertEquals(LoginActivity.class.getName(), started(main));
        // Login opens with FLAG_ACTIVITY_CLEAR_TASK set, so the screens opened before it are
        // cleared.
        assertTrue((last.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", CachePref.getInstance().get(CachePref.TOKEN, ""));
        assertTrue(main.isFinishing());

        // a screen that asks only when tapped: an answer to a request from onCreate could come before it listens
        CachePref.getInstance().save(CachePref.TOKEN, "expired");
        // The token is expired again because the first part cleared it; this screen sends its
        // request only when change is tapped.
        AcountSecursActivity account = start(AcountSecursActivity.class);
        type(account, R.id.pwd_1_edit, "new123");
        type(account, R.id.pwd_2_edit, "new123");
        click(account, R.id.change);
        assertEquals(LoginActivity.class.getName(), started(account));
        assertEquals("", CachePref.getInstance().get(CachePref.TOKEN, ""));
    }
}
