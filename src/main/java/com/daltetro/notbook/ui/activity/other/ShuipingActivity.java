/*
 * The accelerometer listener is registered at UI rate in onResume and removed in onPause, so
 * readings flow only while the screen is in front. Each reading becomes two tilt angles that go to
 * showTilt. showTilt updates the text and shifts the bubble by translation from its layout
 * position. Without an accelerometer the text says so and nothing is registered.
 */
package com.daltetro.notbook.ui.activity.other;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltetro.notbook.R;
import com.daltetro.notbook.pub.base.BaseActivity;

import java.util.Locale;

/**
 * 水平仪：按加速度传感器算出手机左右、前后的倾角（度），显示在文字里，并把气泡移向高的一侧。
 */
public class ShuipingActivity extends BaseActivity implements SensorEventListener {
    //气泡走到圆盘边缘时的倾角
    private static final float MAX_ANGLE = 30f;

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private TextView angleText;
    private FrameLayout plate;
    private View bubble;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shuiping_layout);
        angleText = findViewById(R.id.shuiping_angle);
        plate = findViewById(R.id.shuiping_plate);
        bubble = findViewById(R.id.shuiping_bubble);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) {
            angleText.setText("未检测到加速度传感器");
        } else {
            // Before any reading the plate may not be measured yet, so showTilt falls back to a
            // fixed radius.
            showTilt(0, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events with a null sensor are still processed; only events from another sensor type are
        // ignored.
        if (event.sensor != null && event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        //x轴朝右、y轴朝上：哪一侧抬高，那一轴读数为正
        float angleX = (float) Math.toDegrees(Math.atan2(x, Math.sqrt(y * y + z * z)));
        float angleY = (float) Math.toDegrees(Math.atan2(y, Math.sqrt(x * x + z * z)));
        showTilt(angleX, angleY);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void showTilt(float angleX, float angleY) {
        angleText.setText(String.format(Locale.CHINA, "左右：%.1f°\n前后：%.1f°", angleX, angleY));

        //气泡跑向高的一侧，最远到圆盘边缘
        float radius = (plate.getWidth() - bubble.getWidth()) / 2f;
        // Width is 0 before layout, so a 100dp radius is used until the plate has a size.
        if (radius <= 0) {
            radius = 100 * getResources().getDisplayMetrics().density;
        }
        float dx = angleX / MAX_ANGLE;
        // Negated because screen y grows downward while sensor y grows upward.
        float dy = -angleY / MAX_ANGLE;
        float length = (float) Math.sqrt(dx * dx + dy * dy);
        // Clamps the bubble to the plate edge. For example, angles of 30° and -30° give dx=1 and
        // dy=1, length about 1.414, scaled to about 0.707 each.
        if (length > 1) {
            dx /= length;
            dy /= length;
        }
        bubble.setTranslationX(dx * radius);
        bubble.setTranslationY(dy * radius);
    }
}
