/*
 * On creation it picks the first camera that reports a flash, and each button press then requests
 * the opposite of the recorded torch state. torchOn changes only after setTorchMode succeeds.
 * showState refreshes the label after every request that reaches setTorchMode, so the label
 * reflects the last successful one. onDestroy turns the torch off if it was left on.
 */
package com.daltetro.notbook.ui.activity.other;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.daltetro.notbook.R;
import com.daltetro.notbook.pub.base.BaseActivity;

/**
 * 手电筒：按钮通过 CameraManager.setTorchMode 打开、关闭带闪光灯的摄像头的手电模式，按钮文字显示当前状态。
 */
public class NightActivity extends BaseActivity {
    private CameraManager cameraManager;
    private String cameraId;
    private boolean torchOn = false;
    private Button torchButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.night_layout);
        torchButton = findViewById(R.id.night_torch);
        cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
        // Null when no camera reports a flash or the id list cannot be read; setTorch then refuses
        // with a toast.
        cameraId = findFlashCamera();
        showState();
        torchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTorch(!torchOn);
            }
        });
    }

    private String findFlashCamera() {
        try {
            for (String id : cameraManager.getCameraIdList()) {
                Boolean flash = cameraManager.getCameraCharacteristics(id)
                        .get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                // FLASH_INFO_AVAILABLE may be null, so Boolean.TRUE.equals is used instead of
                // unboxing.
                if (Boolean.TRUE.equals(flash)) {
                    return id;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void setTorch(boolean on) {
        // setTorchMode exists only from API 23 (M).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            showToast("系统版本过低，无法使用手电筒");
            return;
        }
        if (cameraId == null) {
            showToast("该设备没有闪光灯");
            return;
        }
        try {
            cameraManager.setTorchMode(cameraId, on);
            torchOn = on;
        } catch (CameraAccessException e) {
            showToast("无法使用闪光灯");
        }
        // Also runs after a failed call, where it shows the unchanged old state.
        showState();
    }

    private void showState() {
        torchButton.setText(torchOn ? "关闭手电筒" : "打开手电筒");
    }

    @Override
    protected void onDestroy() {
        if (torchOn) {
            setTorch(false);
        }
        super.onDestroy();
    }
}
