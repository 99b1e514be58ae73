package com.daltetro.notbook;

import android.app.Dialog;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start, not a test (the test run leaves it out): the stub API server on 127.0.0.1, the app launched from the
 * manifest's launcher activity through its Application; prints what shows and saves PNGs under target/screens.
 * Run: mvn -q -B test -Dtest=Start
 */
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("API server stand-in at " + server.url("main"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        Dialog consent = latestDialog();
        System.out.println("== consent dialog ==\n" + texts(consent.getWindow().getDecorView()));
        System.out.println("saved " + screenshot(consent.getWindow().getDecorView(), "start-consent"));
        click(consent.findViewById(R.id.shure));
        waitFor(splash::isFinishing);
        android.app.Activity login = next(splash);
        System.out.println("== " + login.getClass().getSimpleName() + " ==\n" + texts(login.getWindow().getDecorView()));
        System.out.println("saved " + screenshot(login.getWindow().getDecorView(), "start-login"));
    }
}
