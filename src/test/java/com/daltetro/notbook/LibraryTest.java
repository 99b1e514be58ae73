/*
 * Runs the app's library code inside a started activity under Robolectric: the HTTP tasks against
 * the server AppTest provides, the log utilities and their file printer, four dialogs and the
 * image Compressor. Each test first starts AboutusActivity, which gives the tasks and dialogs a
 * host and gives the test cache and files directories. HTTP results come back through Got, whose
 * await waits until either callback has run; the test then reads resp, code or msg. The name of
 * the last uploaded file is reused by a TaskBuilder case to fetch an answer that is not JSON.
 */
package com.daltetro.notbook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.graphics.*;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.daltetro.notbook.dialog.ShowDialog;
import com.daltetro.notbook.http.model.*;
import com.daltetro.notbook.http.task.LoginTask;
import com.daltetro.notbook.http.task.notice.*;
import com.daltetro.notbook.pub.*;
import com.daltetro.notbook.pub.dialog.*;
import com.daltetro.notbook.pub.task.*;
import com.daltetro.notbook.ui.activity.mine.AboutusActivity;
import com.google.gson.reflect.TypeToken;
import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.http.type.Method;
import com.ixdevo.utils.image.Compressor;
import com.ixdevo.utils.log.*;
import com.ixdevo.utils.log.printer.LogFile;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;

import okhttp3.*;

/** Jobs 25-28: the HTTP tasks, logging, image compression and dialogs, run from an activity of the app. */
public class LibraryTest extends AppTest {

    /** What a task answered: the response, or the error code and message. */
    static class Got<T, E> extends HttpRequestCallback<T, E> {
        /**
         * Set by onSuccess and left null after a failure.
         */
        T resp;
        /**
         * Set only by onFail; code is what the tests compare, for example "-1", "400" or
         * "EXCEPTION".
         */
        String code, msg;
        /**
         * Set by either callback and never reset, so each Got serves exactly one call.
         */
        boolean done;

        /**
         * The extra value and the message of a success are dropped; only resp is checked.
         */
        public void onSuccess(T resp, E extra, String msg) { this.resp = resp; done = true; }

        public void onFail(String code, String msg) { this.code = code; this.msg = msg; done = true; }

        /**
         * Waits through waitFor until a callback has run, then returns itself so a call can chain
         * .resp or .code.
         */
        Got<T, E> await() { waitFor(() -> done); return this; }
    }

    /**
     * Writes the bytes and returns the same File, so a file can be created inline inside a list
     * literal.
     */
    static File write(File f, byte[] b) throws IOException {
        Files.write(f.toPath(), b);
        return f;
    }

    @Test
    public void httpTasks() throws Exception {
        // The activity is the context for every task below, and its cache directory holds the
        // upload files.
        Activity a = start(AboutusActivity.class);
        // The token is kept for the TaskBuilder cases, which pass it as an explicit parameter.
        String token = loginAs("13900000025", "pw");
        // Gives both the last-notice call and the list call this entry; the list is expected to
        // have it at index 0.
        server.addNotice("通知25", "内容25");
        Got<Notice, String> last = new Got<>();
        new GetLastNoticeTask(a, last).execute();
        assertEquals("通知25", last.await().resp.getTitle());
        Got<List<NoticeList>, String> list = new Got<>();
        new GetNoticelistTask(a, list).execute();
        assertEquals("内容25", list.await().resp.get(0).getContent());
        Got<AppdataModel, String> version = new Got<>();
        new GetAppupdataTask(a, version).execute();
        assertEquals("1.0", version.await().resp.getVersion());

        // one file goes as image[], more as image[0], image[1]...; the server keeps them under the answered names
        File dir = a.getCacheDir();
        // High bytes, a zero and a CR/LF pair, so the check only passes if the upload keeps
        // content byte for byte.
        byte[] bin = {(byte) 0x89, 'P', 0, (byte) 0xff, '\r', '\n'};
        // Holds the last uploaded name after the loop, for the TaskBuilder case that reads a file
        // that is not JSON.
        String name = null;
        // Two rounds: one file, then two files, one of them text, covering both field-naming
        // forms.
        for (List<File> files : List.of(List.of(write(new File(dir, "1.png"), bin)),
                List.of(write(new File(dir, "2.png"), bin), write(new File(dir, "3.txt"), "说明".getBytes("UTF-8"))))) {
            Got<String, Void> up = new Got<>();
            UploadFileTask task = new UploadFileTask(a, up);
            task.addFile(files);
            task.execute();
            // The answer is one string of stored names joined by "|", in the order the files were
            // added.
            String[] names = up.await().resp.split("\\|");
            assertEquals(files.size(), names.length);
            for (int i = 0; i < names.length; i++) {
                name = names[i];
                // Downloads each stored file from the server's uploads path and compares it with
                // the local bytes.
                assertArrayEquals(Files.readAllBytes(files.get(i).toPath()), new OkHttpClient().newCall(new Request.Builder()
                        .url(server.url("main") + "uploads/" + name).build()).execute().body().bytes());
            }
        }

        // TaskBuilder: a list; data of another shape, the server's refusal, an answer that is no JSON reach onFail
        Object[][] cases = {{"notice/list", new TypeToken<List<NoticeList>>() {}.getType(), null, null},
                {"notice/list", Notice.class, "-1", "数据解析失败"},
                {"send_sms", Void.class, "400", "手机号格式错误"},
                {"uploads/" + name, Void.class, "EXCEPTION", null}};
        // Each case holds the api, the response type, the expected fail code (null means success)
        // and the expected message (null means not checked).
        for (Object[] c : cases) {
            Got<Object, Void> got = new Got<>();
            // respType decides how the answer is parsed: a list type on notice/list succeeds,
            // while Notice.class on the same answer fails with -1.
            new TaskBuilder<Object, Void>(a).api((String) c[0]).param("token", token)
                    .respType((java.lang.reflect.Type) c[1]).callback(got).build().execute();
            // The api name labels a failing assertion; a null code means onFail never ran.
            assertEquals(c[0].toString(), c[2], got.await().code);
            // Only the success case checks its list, which holds at least the notice added above.
            if (c[2] == null) assertFalse(((List<?>) got.resp).isEmpty());
            else if (c[3] != null) assertEquals(c[3], got.msg);
        }

        // a GET sends each parameter whole, "&", "=" and "#" included
        loginAs("13900000026", "p&w=1#x");
        Got<UserModel, String> get = new Got<>();
        // The anonymous subclass only switches the method to GET, so the parameters travel in the
        // URL rather than a form body.
        new LoginTask(a, "13900000026", "p&w=1#x", get) {
            public Method getRequestMethod() { return Method.GET; }
        }.execute();
        // The failure message is the assertion text, so a refused login shows its reason.
        assertEquals(get.await().msg, "13900000026", get.resp.getPhone());

        // HttpEngine.cancel cancels its activity's calls (the server is held meanwhile)
        Got<List<NoticeList>, String> cancelled = new Got<>();
        // Its execute runs a real task with the engine's own activity and callback, so cancel has
        // a call to act on.
        HttpEngine<List<NoticeList>, String> engine = new HttpEngine<List<NoticeList>, String>(a, cancelled) {
            public void execute() { new GetNoticelistTask(getActivity(), getCallback()).execute(); }
        };
        // Holding the server's monitor keeps it from answering, so cancel runs before any response
        // and the callback gets EXCEPTION.
        synchronized (server) {
            engine.execute();
            engine.cancel();
        }
        assertEquals("EXCEPTION", cancelled.await().code);
    }

    @Test
    public void logging() throws Exception {
        // The activity supplies the files directory where LogUtils writes its log file.
        Activity a = start(AboutusActivity.class);
        LogUtils.i("Lib", "hello");
        LogUtils.e(new IllegalStateException("boom"));
        List<ShadowLog.LogItem> lib = ShadowLog.getLogsForTag("Lib"), err = ShadowLog.getLogsForTag("LogUtils");
        ShadowLog.LogItem i = lib.get(lib.size() - 1), e = err.get(err.size() - 1);
        assertEquals(Log.INFO, i.type);
        // The logcat message starts with a newline and the caller's frame in the form
        // class.method(File:line), then the text.
        assertTrue(i.msg, i.msg.matches("\ncom.daltetro.notbook.LibraryTest.logging\\(LibraryTest.java:\\d+\\)\nhello"));
        assertEquals(Log.ERROR, e.type);
        // The exception goes under tag LogUtils with its stack trace, whose first frame is this
        // test method.
        assertTrue(e.msg, e.msg.contains("java.lang.IllegalStateException: boom\n\tat com.daltetro.notbook.LibraryTest.logging"));
        // The same entries also land in one file under files/log, each line with date, time, level
        // letter and tag.
        File[] files = new File(a.getFilesDir(), "log").listFiles();
        assertEquals(1, files.length);
        String log = Files.readString(files[0].toPath());
        assertTrue(log, log.matches(
                "(?s).*\n[\\d-]+ [\\d:.]+ I/Lib hello\n[\\d-]+ [\\d:.]+ E/LogUtils \njava.lang.IllegalStateException: boom\n.*"));

        // the logcat printer splits a long message into pieces of 4000
        Logger.d("Long", "x".repeat(9000));
        List<ShadowLog.LogItem> pieces = ShadowLog.getLogsForTag("Long");
        assertEquals(3, pieces.size());
        assertEquals(1000, pieces.get(2).msg.length());

        // a log file past its size gives way to a new one; back in a directory, its newest file goes on
        File roll = new File(a.getCacheDir(), "roll");
        roll.mkdirs();
        // With a 16-byte limit: after "aaaaaaaa\n" the file holds 9 bytes, so "bbbbbbbb\n" joins
        // it (18 bytes); the file is then over 16, so "cccccccc" opens a new one.
        for (String m : new String[]{"aaaaaaaa", "bbbbbbbb", "cccccccc"}) {
            Thread.sleep(5); // files are named by the millisecond
            LogFile.getInstance().writeLog("t", m, roll, 16);
        }
        // A write to another directory in between, so the next write to roll has to find that
        // directory's newest file again.
        LogFile.getInstance().writeLog("t", "x", files[0].getParentFile(), 1 << 20);
        // "dddd\n" brings the second file from 9 to 14 bytes, still under 16, so it appends there.
        LogFile.getInstance().writeLog("t", "dddd", roll, 16);
        files = roll.listFiles();
        // File names follow time, so after sorting index 0 is the older file.
        Arrays.sort(files);
        assertEquals(2, files.length);
        assertEquals("aaaaaaaa\nbbbbbbbb\n", Files.readString(files[0].toPath()));
        assertEquals("cccccccc\ndddd\n", Files.readString(files[1].toPath()));
    }

    @Test
    public void dialogs() throws Exception {
        Activity a = start(AboutusActivity.class);
        List<String> calls = new ArrayList<>();
        Dialog d = NormalDialog.buildRetryDialog(a, "网络错误", new NormalDialog.Callback() {
            public void onLeftBtnClick(View v) { calls.add("left"); }
            public void onRightBtnClick(View v) { calls.add("right"); }
        });
        d.show();
        assertEquals("网络错误\n退出\n重试\n", texts(d.getWindow().getDecorView()));
        // One click on the right button records "right" and also dismisses the dialog.
        click(d.findViewById(R.id.btn_right));
        assertFalse(d.isShowing());
        d = NormalDialogs.buildRetryDialog(a, "出错了", new NormalDialogs.Callback() {
            public void onLeftBtnClick(View v) { calls.add("left"); }
            public void onRightBtnClick(View v) { calls.add("right"); }
        });
        d.show();
        // This variant shows only the left button's text.
        assertEquals("出错了\n退出\n", texts(d.getWindow().getDecorView()));
        click(d.findViewById(R.id.btn_left));
        assertFalse(d.isShowing());

        ShowAppUpdateDialog u = new ShowAppUpdateDialog(a, new ShowAppUpdateDialog.Callback() {
            public void Genxing(View v) { calls.add("update"); }
            public void Close(View v) { calls.add("close"); }
        });
        u.setMessage("修复了问题");
        u.show();
        assertEquals("发现新版本\n修复了问题\n暂不更新\n立即更新\n", texts(u.getWindow().getDecorView()));
        click(u.findViewById(R.id.gengxin));
        // Waits past the 200 ms window; a second click sooner would be dropped and "close" would
        // be missing.
        Thread.sleep(250); // its buttons take one click in 200 ms
        click(u.findViewById(R.id.close));
        // The callbacks fire in click order, one per click.
        assertEquals(List.of("right", "left", "update", "close"), calls);

        // the reward dialog shows the gold and closes once its 12 s count is over
        d = ShowDialog.buildRetryDialog(a, 40000);
        d.show();
        TextView time = d.findViewById(R.id.time);
        assertEquals("倒计时12\n恭喜获得\n40000\n金币\n", texts(d.getWindow().getDecorView()));
        // After 10 of the 12 seconds the count is still running, so a click on the main view
        // leaves the dialog open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        click(d.findViewById(R.id.main));
        assertTrue(d.isShowing());
        // Three more seconds pass the 12 s mark; the count label switches to its end text and the
        // next click dismisses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("关闭", time.getText().toString());
        click(d.findViewById(R.id.main));
        assertFalse(d.isShowing());
    }

    @Test
    public void compression() throws Exception {
        Activity a = start(AboutusActivity.class);
        File big = new File(a.getCacheDir(), "big.png"), small = new File(a.getCacheDir(), "small.png");
        for (File f : new File[]{big, small}) {
            try (OutputStream out = new FileOutputStream(f)) {
                // A 1000x600 PNG (5:3) and a 200x100 one.
                Bitmap.createBitmap(f == big ? 1000 : 200, f == big ? 600 : 100, Bitmap.Config.ARGB_8888)
                        .compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Bounded to 300x300, 1000x600 scales by 0.3 to 300x180, keeping its ratio; the target's
        // directory new/ does not exist beforehand.
        File out = new Compressor(a).setMaxWidth(300).setMaxHeight(300).compressToFile(big, new File(a.getCacheDir(), "new/out.jpg"));
        byte[] jpeg = Files.readAllBytes(out.toPath());
        // FF D8 is the JPEG start marker, so the PNG source came out as JPEG.
        assertEquals(0xffd8, (jpeg[0] & 0xff) << 8 | jpeg[1] & 0xff);
        Bitmap b = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals("300x180", b.getWidth() + "x" + b.getHeight());
        // With the default bounds 1000x600 scales by 0.8 to 800x480.
        b = new Compressor(a).compressToBitmap(big);
        assertEquals("800x480", b.getWidth() + "x" + b.getHeight());
        // An image already within the default bounds keeps 200x100 and is not enlarged.
        b = new Compressor(a).compressToBitmap(small);
        assertEquals("200x100", b.getWidth() + "x" + b.getHeight());
        // Nine zero bytes decode to no image, so compressToBitmap throws IOException.
        assertThrows(IOException.class, () -> new Compressor(a).compressToBitmap(write(new File(a.getCacheDir(), "x.png"), new byte[9])));
    }
}
