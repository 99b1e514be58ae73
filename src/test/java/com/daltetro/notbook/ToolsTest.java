/*
 * Robolectric tests for the spirit-level and flashlight screens reached from the tools tab. Each
 * test first registers fake hardware in the shadow of a system service (an accelerometer, or two
 * cameras) and then opens the screen through openTool. It then drives the screen with sensor
 * events or clicks and checks the shown text, the bubble's offset or the torch state. Each test
 * ends by tearing the screen down to check that it lets go of the hardware. It then removes that
 * hardware and starts the screen again to check its fallback message.
 */
package com.daltetro.notbook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import com.daltetro.notbook.ui.activity.other.NightActivity;
import com.daltetro.notbook.ui.activity.other.ShuipingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSensor;

/** Jobs 22-23: the spirit level and the flashlight, opened from the tools tab. */
public class ToolsTest extends AppTest {

    @SuppressWarnings("unchecked")
    static <T> T service(String name) {
        // Unchecked cast to whatever type the caller assigns to, so a mismatched target type fails
        // with ClassCastException at the call site.
        return (T) RuntimeEnvironment.getApplication().getSystemService(name);
    }

    /** Logs in, opens the tools tab and taps the given tool; returns the intent's controller, not yet created. */
    static <T extends Activity> ActivityController<T> openTool(String phone, int tool, Class<T> cls) throws Exception {
        // The password is "pass" plus the phone's digits from index 8, so "13800002201" gives
        // "pass201".
        loginAs(phone, "pass" + phone.substring(8));
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_tool);
        click(main, tool);
        // Under Robolectric the tap only records the intent and nothing is launched, so the test
        // builds the activity from that intent itself below.
        android.content.Intent intent = shadowOf(main).getNextStartedActivity();
        // A tap that starts nothing gives a null intent and fails here, as does a tap that opens
        // another screen.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Callers run setup() on this to take the screen through create, start and resume.
        return Robolectric.buildActivity(cls, intent);
    }

    @Test
    public void spiritLevelShowsTheTilt() throws Exception {
        SensorManager sm = service(Context.SENSOR_SERVICE);
        // Added before the screen is set up; the end of this test shows that the screen looks for
        // the sensor when it starts.
        Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sm).addSensor(acc);
        ActivityController<ShuipingActivity> c = openTool("13800002201", R.id.shuipin, ShuipingActivity.class).setup();
        ShuipingActivity a = c.get();
        assertEquals("左右：0.0°\n前后：0.0°", text(a, R.id.shuiping_angle));
        // Each event is gravity tilted by a known angle: (g·0.5, 0, g·0.866) holds sin and cos of
        // 30° about the y axis, giving 30.0° left-right, and (0, g, g) gives atan(g/g) = 45°
        // front-back.
        float g = 9.81f;
        // right side raised by 30°
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(acc)
                .setValues(new float[]{g * 0.5f, 0, g * 0.8660254f}).build());
        assertEquals("左右：30.0°\n前后：0.0°", text(a, R.id.shuiping_angle));
        assertTrue(a.findViewById(R.id.shuiping_bubble).getTranslationX() > 0);
        // top raised by 45°: the bubble goes up
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(acc)
                .setValues(new float[]{0, g, g}).build());
        assertEquals("左右：0.0°\n前后：45.0°", text(a, R.id.shuiping_angle));
        assertTrue(a.findViewById(R.id.shuiping_bubble).getTranslationY() < 0);
        c.pause();
        // hasListener is given the activity itself, since the activity is the registered sensor
        // listener; pausing must unregister it.
        assertFalse(shadowOf(sm).hasListener(a));

        shadowOf(sm).removeSensor(acc);
        ShuipingActivity none = start(ShuipingActivity.class);
        assertEquals("未检测到加速度传感器", text(none, R.id.shuiping_angle));
    }

    @Test
    public void flashlightTurnsTheTorchOnAndOff() throws Exception {
        CameraManager cm = service(Context.CAMERA_SERVICE);
        // Camera "0" lacks FLASH_INFO_AVAILABLE and camera "1" has it, so the torch checks on "1"
        // show that the screen skips a camera without a flash.
        shadowOf(cm).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cm).addCamera("1", flash);
        ActivityController<NightActivity> c = openTool("13800002301", R.id.shoudian, NightActivity.class).setup();
        NightActivity a = c.get();
        assertEquals("打开手电筒", text(a, R.id.night_torch));
        click(a, R.id.night_torch);
        assertTrue(shadowOf(cm).getTorchMode("1"));
        assertEquals("关闭手电筒", text(a, R.id.night_torch));
        click(a, R.id.night_torch);
        assertFalse(shadowOf(cm).getTorchMode("1"));
        assertEquals("打开手电筒", text(a, R.id.night_torch));
        // left on, it goes off with the screen
        click(a, R.id.night_torch);
        // Full teardown with the torch still on; the torch must be off by the end of it.
        c.pause().stop().destroy();
        assertFalse(shadowOf(cm).getTorchMode("1"));

        // Only the flashless camera "0" is left, so the tap must give a toast instead of a torch
        // change.
        shadowOf(cm).removeCamera("1");
        click(start(NightActivity.class), R.id.night_torch);
        assertEquals("该设备没有闪光灯", waitForToast());
    }
}
