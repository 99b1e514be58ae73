/*
 * Sets up process-wide services once when the application starts: the shared context holder, two
 * log printers and the HTTP client manager. Code that later logs or sends requests depends on this
 * having run first.
 */
package com.daltetro.notbook;

import android.app.Application;

import com.ixdevo.http.HttpClientManager;
import com.ixdevo.utils.AppContext;
import com.ixdevo.utils.log.LogUtils;
import com.ixdevo.utils.log.Logger;
import com.ixdevo.utils.log.formatter.MethodInfoDecorator;
import com.ixdevo.utils.log.printer.AndroidLogcatPrinter;
import com.ixdevo.utils.log.printer.LogFilePrinter;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        Logger.addPrinter(new AndroidLogcatPrinter().addDecorator(new MethodInfoDecorator(LogUtils.class)));
        // Logs go both to logcat and to a file in the app's private files directory, in a folder
        // named log.
        Logger.addPrinter(new LogFilePrinter(new File(getFilesDir(), "log")));
        // Connect and read both time out after 15 seconds, and the builder is passed in unbuilt.
        HttpClientManager.getInstance().init(new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS));
    }
}
