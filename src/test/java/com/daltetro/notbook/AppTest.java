package com.daltetro.notbook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetro.notbook.pub.CachePref;
import com.daltetro.notbook.pub.Constants;
import com.ixdevo.utils.log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app under Robolectric against the stub API server: the server, the app's URLs pointed at it, waiting for
 * answers, reading what a screen shows. Each test gets a fresh Application; the app's singletons are reset after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static ApiServer server;

    @Before
    public void pointAtServer() {
        if (server == null) {
            server = ApiServer.start();
        }
        Constants.URL.MAIN = server.url("main");
        Constants.URL.MAIN1 = server.url("main1");
        Constants.URL.MAIN2 = server.url("main2");
        Constants.URL.MAIN3 = server.url("main3");
        server.setType("0");
    }

    @After
    public void resetSingletons() throws Exception {
        // an answer still on its way would reach the main looper during the next test's set-up, before its
        // application exists
        waitFor(AppTest::answered);
        setStatic(CachePref.class, "sPref", null);
        setStatic(com.daltetro.notbook.ui.activity.notbook.MyDBHelper.class, "instance", null);
        ((List<?>) getStatic(Logger.class, "PRINTERS")).clear();
        setStatic(EventBus.class, "defaultInstance", null);
    }

    static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    static Object getStatic(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    /** Runs the main looper until the condition holds (OkHttp answers on its own threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** No HTTP call of the app is running (OkHttp names its thread after the call while it and its callback run). */
    public static boolean answered() {
        return Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http"));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and idles, so ButterKnife's debouncer lets the next click through. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String waitForToast() {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text a view tree shows, one a line. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The activity that the given one started last, created and resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError("no activity started from " + from);
        }
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** Registers an account on the stub server and logs it in as the app does, keeping its token. */
    public static String loginAs(String phone, String password) throws Exception {
        OkHttpClient client = new OkHttpClient();
        post(client, "send_sms", new FormBody.Builder().add("phone", phone));
        post(client, "register", new FormBody.Builder().add("phone", phone).add("password", password)
                .add("password_confirm", password).add("code", server.lastCode(phone)).add("nickname", "用户" + phone.substring(7)));
        String body = post(client, "login", new FormBody.Builder().add("phone", phone).add("password", password));
        String token = new org.json.JSONObject(body).getJSONObject("data").getString("token");
        CachePref.getInstance().save(CachePref.TOKEN, token);
        return token;
    }

    private static String post(OkHttpClient client, String api, FormBody.Builder form) throws Exception {
        return client.newCall(new Request.Builder().url(server.url("main") + api).post(form.build()).build())
                .execute().body().string();
    }

    /** Draws the view tree into target/screens/NAME.png. */
    public static File screenshot(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
