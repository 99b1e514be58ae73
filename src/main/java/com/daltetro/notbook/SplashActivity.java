/*
 * Decides at launch whether to show a splash ad before sending the user to login or the main
 * screen. On first run a consent dialog must be accepted before anything else happens. After that,
 * a GetTypeTask request picks the path: status "0" or a failed request routes at once, and any
 * other status starts the WindMill SDK and loads a splash ad. Once that ad closes or fails, the
 * same token check routes the user, and a closed ad may hand over an eye ad that shrinks into a
 * small view.
 */
package com.daltetro.notbook;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.utils.StringUtils;
import com.ixdevo.utils.data.SharePref;
import com.daltetro.notbook.adv.splash.SplashZoomOutManager;
import com.daltetro.notbook.dialog.ShowChooseqxDialog;
import com.daltetro.notbook.http.task.GetTypeTask;
import com.daltetro.notbook.pub.CachePref;
import com.daltetro.notbook.pub.base.BaseActivity;
import com.daltetro.notbook.pub.task.TypeModel;
import com.daltetro.notbook.ui.activity.login.LoginActivity;
import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.splash.IWMSplashEyeAd;
import com.windmill.sdk.splash.WMSplashAd;
import com.windmill.sdk.splash.WMSplashAdListener;
import com.windmill.sdk.splash.WMSplashAdRequest;
import com.windmill.sdk.splash.WMSplashEyeAdListener;

public class SplashActivity extends BaseActivity {
    private WMSplashAd splashAd;

    /**
     * Full-window overlay that the splash ad is drawn into; hidden again once the ad closes or
     * fails to load.
     */
    private ViewGroup splashLY;

    private String placementId = "YOUR_PLACEMENT_ID";
    SharePref pref;
    ShowChooseqxDialog showChooseqxDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        pref = CachePref.getInstance();
        // Defaults to false, so a fresh install always shows the consent dialog.
        boolean isfirst = pref.get("ISFIRST",false);
        // Clears any TYPE from an earlier launch, so a failed request below leaves it empty
        // instead of stale.
        pref.save("TYPE","");
        if (!isfirst){
            ShowDialog();
        }else{
            // Returning user: skip the dialog and ask the server directly whether ads should run.
            new GetTypeTask(SplashActivity.this, new HttpRequestCallback<TypeModel, String>() {
                @Override
                public void onSuccess(TypeModel resp, String extra, String msg) {
                    pref.save("TYPE",resp.getStatus());
                    // Status "0" skips ads; every other status value goes through the ad SDK.
                    if (resp.getStatus().equals("0")){
                        initsdks();
                    }else{
                        initsdk();
                    }
                }

                @Override
                public void onFail(String errCode, String errMsg) {
                    // Network or server failure never blocks the user and routes without an ad.
                    initsdks();
                }
            }).execute();
        }


    }
    /**
     * Routes on the saved token: an empty token means login, otherwise main. finish() removes the
     * splash from the back stack.
     */
    private void initsdks(){
        if (StringUtils.isEmpty(pref.get("token", ""))){
            startActivity(LoginActivity.class);
        }else{
            startActivity(MainActivity.class);
        }
        finish();

    }

    private void ShowDialog() {
        showChooseqxDialog = new ShowChooseqxDialog(SplashActivity.this, new ShowChooseqxDialog.Callback() {
            @Override
            public void Shure() {
                showChooseqxDialog.dismiss();
                // Saved only on accept, so cancelling brings the dialog back on the next launch.
                pref.save("ISFIRST",true);

                new GetTypeTask(SplashActivity.this, new HttpRequestCallback<TypeModel, String>() {
                    @Override
                    public void onSuccess(TypeModel resp, String extra, String msg) {
                        pref.save("TYPE",resp.getStatus());
                        if (resp.getStatus().equals("0")){
                            initsdks();
                        }else{
                            initsdk();
                        }
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        initsdks();
                    }
                }).execute();
            }

            @Override
            public void Cancel() {
                showChooseqxDialog.dismiss();
                // Declining closes the app's entry screen without any request or routing.
                finish();


            }
        });
        showChooseqxDialog.show();

    }





    /**
     * The SDK is started with the app id before loadSplashAd, which relies on it being
     * initialised.
     */
    private void initsdk() {
        ///获取广告管理器实例
        WindMillAd windMillAd = WindMillAd.sharedAds();
        ///设置开启debug开关，上线时建议关闭
        windMillAd.setAdult(true);
        windMillAd.setDebugEnable(true);
        windMillAd.setPersonalizedAdvertisingOn(true);
        // The later call wins, so debug output ends up disabled.
        windMillAd.setDebugEnable(false);

        ///初始化
        windMillAd.startWithAppId(this, "YOUR_APP_ID");

        ///权限申请
        WindMillAd.requestPermission(this);

        loadSplashAd();
    }
    private void initViewGroup(Activity activity) {
        // Added to the decor view rather than the content layout, so the ad covers the whole
        // window, above splash_layout.
        splashLY = new RelativeLayout(activity);
        ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.addView(splashLY, params);
    }

    private void loadSplashAd() {

        initViewGroup(this);

        // Request built from placementId, the string "0" and no extra options.
        WMSplashAdRequest request = new WMSplashAdRequest(placementId, String.valueOf(0), null);

        splashAd = new WMSplashAd(this, request, new WMSplashAdListener() {
            @Override
            public void onSplashAdSuccessPresent(AdInfo adInfo) {
                Log.e("splashdemo", "onSplashAdSuccessPresent: ");
            }

            @Override
            public void onSplashAdSuccessLoad(String s) {
                Log.e("splashdemo", "onSplashAdSuccessLoad: " + s);
                // Loading and showing are split: loadAdOnly fetches, and display happens only
                // after this success callback.
                showSplashAd();
            }

            @Override
            public void onSplashAdFailToLoad(WindMillError windMillError, String s) {
                Log.d("splashdemo", "onSplashAdFailToLoad: " + windMillError.toString());

                // Removes the overlay so the splash layout is not covered while the next activity
                // starts.
                if (splashLY != null) {
                    splashLY.removeAllViews();
                    splashLY.setVisibility(View.GONE);
                }

                if (StringUtils.isEmpty(pref.get("token", ""))){
                    startActivity(LoginActivity.class);
                }else{
                    startActivity(MainActivity.class);
                }
                finish();


            }

            @Override
            public void onSplashAdClicked(AdInfo adInfo) {
                Log.e("splashdemo", "onSplashAdClicked: ");
            }

            @Override
            public void onSplashClosed(AdInfo adInfo, IWMSplashEyeAd iwmSplashEyeAd) {
                Log.e("splashdemo", "onSplashClosed: ");
                if (splashLY != null) {
                    splashLY.removeAllViews();
                    splashLY.setVisibility(View.GONE);
                }

                // Handles any follow-up eye ad before routing, with the same token check as on
                // failure.
                showSplashEyeAd(iwmSplashEyeAd);

                if (StringUtils.isEmpty(pref.get("token", ""))){
                    startActivity(LoginActivity.class);
                }else{
                    startActivity(MainActivity.class);
                }


                finish();
            }
        });
        splashAd.loadAdOnly();
    }

    private void showSplashAd() {
        // Guards against showing before the ad is ready; otherwise only a short toast appears.
        if (splashAd != null && splashAd.isReady()) {
            splashAd.showAd(splashLY);
        } else {
            Toast.makeText(this, "Ad is not Ready", Toast.LENGTH_SHORT).show();
        }
    }

    private void showSplashEyeAd(final IWMSplashEyeAd splashEyeAd) {
        // A null eye ad means there is no follow-up animation to run.
        if (splashEyeAd == null) {
            return;
        }

        splashEyeAd.show(this, null, new WMSplashEyeAdListener() {
            @Override
            public void onAnimationStart(View view) {
                Log.i("splashdemo", "----------onAnimationStart---------: eye ad");


                //开始转场动画,将闪屏动画转换成小图标的动画
                SplashZoomOutManager splashZoomOutManager = SplashZoomOutManager.getInstance(getApplicationContext());

                //本次转场最终缩放的宽高
                int[] sizeArray = splashEyeAd.getSuggestedSize(getApplicationContext());
                // Without a suggested size, SplashZoomOutManager keeps whatever size it already
                // holds.
                if (sizeArray != null) {
                    splashZoomOutManager.setSplashEyeAdViewSize(sizeArray[0], sizeArray[1]);
                }

                // The activity's content view serves as both container arguments of the zoom-out.
                ViewGroup vg = findViewById(android.R.id.content);

                splashZoomOutManager.startZoomOut(view, vg, vg, new SplashZoomOutManager.AnimationCallBack() {
                    @Override
                    public void animationStart(int animationTime) {
                        Log.i("splashdemo", "----------animationStart---------: eye ad");
                    }

                    @Override
                    public void animationEnd() {
                        Log.i("splashdemo", "----------animationEnd---------: eye ad");

                        //转场动画结束，需要调用该接口
                        splashEyeAd.onFinished();
                    }
                });
            }

            @Override
            public void onAdDismiss(boolean finish) {
                Log.i("splashdemo", "----------onAdDismiss---------:" + finish);
                // Clears the manager's shared state before destroying the ad, so a later zoom-out
                // starts fresh.
                SplashZoomOutManager.getInstance(getApplicationContext()).clearStaticData();
                splashEyeAd.destroy();
            }
        });
    }

}
