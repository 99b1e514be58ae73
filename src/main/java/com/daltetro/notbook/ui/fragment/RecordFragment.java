/*
 * Shows three reward counters, each fetched from a different server, and three buttons that each
 * start a 12-second countdown and then load and show a rewarded video ad. Lazy creation sets the
 * layout, wires pull-to-refresh and sends three config requests whose results fill num, num1 and
 * num2 as "(today/viewing_frequency)". A button's countdown picks a placement id and channel at
 * tick 8 and calls loadRewardAd, which shows the ad as soon as it loads. A reward with a non-empty
 * transaction id opens ShowDialogs, and closing it clears ishow and refetches all three counters.
 * The static ishow and placementId, plus the shared secondsLeft and countDownTimerUtil, are how
 * one click blocks the next while a countdown runs.
 */
package com.daltetro.notbook.ui.fragment;

import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixdevo.utils.UiHandler;
import com.ixdevo.utils.data.SharePref;
import com.daltetro.notbook.R;
import com.daltetro.notbook.dialog.ShowDialogs;
import com.daltetro.notbook.http.model.agent.AgentConfig;
import com.daltetro.notbook.pub.CachePref;
import com.daltetro.notbook.pub.Constants;
import com.daltetro.notbook.pub.IsSimulator;
import com.daltetro.notbook.pub.base.BaseButterKnifeFragment;
import com.daltetro.notbook.utlis.CountDownTimerUtil;
import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardAdRequest;
import com.windmill.sdk.reward.WMRewardInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordFragment extends BaseButterKnifeFragment {

    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.num1)
    TextView num1;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.num2)
    TextView num2;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * The ad currently being loaded or shown; each loadRewardAd call replaces it, and its listener
     * checks isReady on it before showing.
     */
    private WMRewardAd windRewardedVideoAd;
    SharePref pref;
    /**
     * Placement used by the next ad request; static, so every instance reads and overwrites the
     * same value, and each button's tick sets it before loadRewardAd.
     */
    public static String placementId = "";
    public static String placementId1 = "YOUR_PLACEMENT_ID_1";
    public static String placementId2 = "YOUR_PLACEMENT_ID_2";
    public static String placementId3 = "YOUR_PLACEMENT_ID_3";
    public static String placementId4 = "YOUR_PLACEMENT_ID_4";
    /**
     * Static busy flag shared by all instances: set when a countdown starts, cleared by a load
     * error, a play error or closing the reward dialog.
     */
    public static boolean ishow = false;
    @BindView(R.id.to_get)
    TextView toGet;
    @BindView(R.id.to_get1)
    TextView toGet1;
    @BindView(R.id.to_get2)
    TextView toGet2;
    /**
     * Latest countdown started by any button; the load-error callback cancels this one, whichever
     * button created it.
     */
    CountDownTimerUtil countDownTimerUtil;
    /**
     * Transaction id from the last reward; only a non-empty value opens the reward dialog, which
     * receives it.
     */
    String trans_id = "";
    ShowDialogs dialog;
    @BindView(R.id.top)
    TextView top;
    @BindView(R.id.top1)
    TextView top1;
    @BindView(R.id.top2)
    TextView top2;
    /**
     * Channel number sent with the ad request options; buttons set 1, 2 or 4 before loading.
     */
    private int channel = 1;

    public static Fragment newInstance() {
        return new RecordFragment();
    }


    @Override
    protected void onCreateLazy(Bundle savedInstanceState) {
        super.onCreateLazy(savedInstanceState);
        // Resets the shared placement to the first one on every lazy creation, since the static
        // value may hold another button's choice.
        placementId = placementId1;
        setContentView(R.layout.record_layout);
        pref = CachePref.getInstance();
        // Runs after setContentView because initview writes to the layout's views and attaches the
        // refresh listener.
        initview();
        GetData();
        GetData1();
        GetData2();

    }

    /**
     * Posts the stored token to the MAIN server's get_config and, when the JSON code is 200,
     * parses data into AgentConfig and writes it to num; for example today 3 and viewing_frequency
     * 10 show "(3/10)". This is the only fetch that stops the refresh spinner.
     */
    private void GetData() {
        OkHttpClient client = new OkHttpClient();
        SharePref pref = CachePref.getInstance();
        String token = pref.get("token", "");
        FormBody body = new FormBody.Builder()
                .add("token", token)
                .build();
        Request request = new Request.Builder()
                .url(Constants.URL.MAIN + "advertisement/get_config")
                .post(body)
                .build();
        // Built once so both the failure and the response path post the same spinner-stopping task
        // to the UI thread.
        final Runnable stopRefresh = new Runnable() {
            @Override
            public void run() {
                refresh.setRefreshing(false);
            }
        };
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                UiHandler.postOnUiThread(stopRefresh);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Stops the spinner before the status check, so a non-2xx reply also ends the
                // refresh.
                UiHandler.postOnUiThread(stopRefresh);
                // On a non-2xx reply the body is closed and an IOException is thrown, so num keeps
                // its old text.
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("Unexpected code " + response);
                }
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing or non-numeric code becomes -1, so such replies are ignored like
                    // any code other than 200.
                    int code = jsonObject.optInt("code", -1);
                    if (code == 200) {
                        String data = jsonObject.optString("data");
                        Gson gson = new Gson();
                        AgentConfig agentConfig = gson.fromJson(data, AgentConfig.class);
                        // The view update is posted to the UI thread because OkHttp runs enqueued
                        // callbacks on a background thread.
                        UiHandler.postOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                num.setText("(" + agentConfig.getToday() + "/" + agentConfig.getViewing_frequency() + ")");
                            }
                        });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Same request and parsing as GetData but against MAIN1, writing into num1; it leaves the
     * refresh spinner untouched.
     */
    private void GetData1() {
        OkHttpClient client = new OkHttpClient();
        SharePref pref = CachePref.getInstance();
        String token = pref.get("token", "");
        FormBody body = new FormBody.Builder()
                .add("token", token)
                .build();
        Request request = new Request.Builder()
                .url(Constants.URL.MAIN1 + "advertisement/get_config")
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("Unexpected code " + response);
                }
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("code", -1);
                    if (code == 200) {
                        String data = jsonObject.optString("data");
                        Gson gson = new Gson();
                        AgentConfig agentConfig = gson.fromJson(data, AgentConfig.class);
                        UiHandler.postOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                num1.setText("(" + agentConfig.getToday() + "/" + agentConfig.getViewing_frequency() + ")");
                            }
                        });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Same request and parsing as GetData but against MAIN3, writing into num2; it also leaves the
     * spinner untouched.
     */
    private void GetData2() {
        OkHttpClient client = new OkHttpClient();
        SharePref pref = CachePref.getInstance();
        String token = pref.get("token", "");
        FormBody body = new FormBody.Builder()
                .add("token", token)
                .build();
        Request request = new Request.Builder()
                .url(Constants.URL.MAIN3 + "advertisement/get_config")
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("Unexpected code " + response);
                }
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("code", -1);
                    if (code == 200) {
                        String data = jsonObject.optString("data");
                        Gson gson = new Gson();
                        AgentConfig agentConfig = gson.fromJson(data, AgentConfig.class);
                        UiHandler.postOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                num2.setText("(" + agentConfig.getToday() + "/" + agentConfig.getViewing_frequency() + ")");
                            }
                        });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void initview() {
        // text and text2 get the gold_text string filled with "4", text1 with "6".
        text.setText(getResources().getString(R.string.gold_text, "4"));
        text2.setText(getResources().getString(R.string.gold_text, "4"));
        text1.setText(getResources().getString(R.string.gold_text, "6"));
        WindMillAd.requestPermission(getActivity());
        // A pull reruns all three fetches; only GetData's callbacks turn the spinner off.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetData();
                GetData1();
                GetData2();
            }
        });
    }

    /**
     * Last value reported by a countdown tick; 0 together with ishow is read by the click handlers
     * as a finished run whose flag was never cleared.
     */
    long secondsLeft = 0;

    @OnClick(R.id.to_get)
    public void onClick() {
        // Only this button refuses to run when IsSimulator reports an emulator.
        if (IsSimulator.detectEmulator(getActivity())) {
            showToast("检测到手机可能为模拟器，无法提供服务");
            return;
        }
        // Clears a stale busy flag so a new countdown can start; otherwise a still-set ishow makes
        // the click do nothing.
        if (secondsLeft == 0 && ishow) {
            ishow = false;
        }
        if (ishow) {
            return;
        }
        // the ad is requested when the countdown reaches 8
        countDownTimerUtil = new CountDownTimerUtil(toGet, 12000, 1000, new CountDownTimerUtil.TimeChangelinner() {
            @Override
            public void set(long l) {
                secondsLeft = l;
                // Placement and channel are reset on every tick, so button 1 always loads with
                // placementId1 and channel 1 even if another button changed them.
                placementId = placementId1;
                channel = 1;
                if (l == 8) {
                    loadRewardAd();
                }
            }
        });
        countDownTimerUtil.start();
        // Set after start so every later click, on any of the three buttons, returns early until
        // the flag is cleared.
        ishow = true;

    }

    /**
     * Same guard and 12-second countdown as onClick, on toGet1, but without the emulator check.
     */
    @OnClick(R.id.to_get1)
    public void onClick1() {
        if (secondsLeft == 0 && ishow) {
            ishow = false;
        }
        if (ishow) {
            return;
        }
        countDownTimerUtil = new CountDownTimerUtil(toGet1, 12000, 1000, new CountDownTimerUtil.TimeChangelinner() {
            @Override
            public void set(long l) {
                secondsLeft = l;
                if (l == 8) {
                    // Placement 2 and channel 2 are chosen only at tick 8, right before loading.
                    placementId = placementId2;
                    if (placementId == placementId2) {
                        channel = 2;
                    } else {
                        channel = 3;
                    }
                    loadRewardAd();
                }
            }
        });
        countDownTimerUtil.start();
        ishow = true;
    }

    /**
     * Same guard and countdown on toGet2; at tick 8 it loads with placementId4 and channel 4.
     */
    @OnClick(R.id.to_get2)
    public void onClick2() {
        if (secondsLeft == 0 && ishow) {
            ishow = false;
        }
        if (ishow) {
            return;
        }
        countDownTimerUtil = new CountDownTimerUtil(toGet2, 12000, 1000, new CountDownTimerUtil.TimeChangelinner() {
            @Override
            public void set(long l) {
                secondsLeft = l;
                if (l == 8) {
                    placementId = placementId4;
                    channel = 4;
                    loadRewardAd();
                }
            }
        });
        countDownTimerUtil.start();
        ishow = true;
    }

    /**
     * Builds a fresh reward ad for the current placementId and channel, with the Base64 of the
     * stored token as both the request's user argument and the user_id option, then starts
     * loading; the listener shows the ad as soon as it loads.
     */
    private void loadRewardAd() {
        String TOKEN = pref.get("token", "");
        Map<String, Object> options = new HashMap<>();
        options.put("user_id", Base64.encodeToString(TOKEN.getBytes(), Base64.DEFAULT));
        options.put("channel", channel);
        windRewardedVideoAd = new WMRewardAd(getActivity(), new WMRewardAdRequest(placementId, Base64.encodeToString(TOKEN.getBytes(), Base64.DEFAULT), options));
        windRewardedVideoAd.setRewardedAdListener(new WMRewardAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String placementId) {
                Log.d("reward_ad", "------onVideoAdLoadSuccess------");
                HashMap<String, String> options = new HashMap<>();
                // Shows only if the ad reports ready; otherwise it just logs and nothing plays.
                if (windRewardedVideoAd != null && windRewardedVideoAd.isReady()) {
                    windRewardedVideoAd.show(getActivity(), options);
                } else {
                    Log.d("reward_ad", "------Ad is not Ready------");
                }
            }

            @Override
            public void onVideoAdPlayEnd(AdInfo adInfo) {
                Log.d("reward_ad", "------onVideoAdPlayEnd------" + adInfo.getPlacementId());
            }


            @Override
            public void onVideoAdPlayStart(AdInfo adInfo) {
                Log.d("reward_ad", "------onVideoAdPlayStart------" + adInfo.getAggreWaterfallId());
            }

            @Override
            public void onVideoAdClicked(AdInfo adInfo) {
                Log.d("reward_ad", "------onVideoAdClicked------" + adInfo.getPlacementId());
            }

            @Override
            public void onVideoAdClosed(AdInfo adInfo) {
                Log.d("reward_ad", "------onVideoAdClosed------" + adInfo);
            }

            @Override
            public void onVideoRewarded(AdInfo adInfo, WMRewardInfo rewardInfo) {
                Log.d("reward_ad", "------onVideoRewarded------" + rewardInfo.toString() + ":" + adInfo.getPlacementId());
                // The dialog opens only for a non-empty transaction id; an empty one leaves ishow
                // set until a later click clears it.
                trans_id = rewardInfo.getTrans_id();
                if (!trans_id.equals("")) {
                    showRewardDialog();

                }
            }

            @Override
            public void onVideoAdLoadError(WindMillError error, String placementId) {
                Log.d("reward_ad", "------onVideoAdLoadError------:" + placementId + error.toString());
                showToast("广告获取失败,请重试");
                // A failed load frees the buttons, stops the countdown and calls onFinish directly
                // so its finish step runs at once.
                ishow = false;
                countDownTimerUtil.cancel();
                countDownTimerUtil.onFinish();
            }

            @Override
            public void onVideoAdPlayError(WindMillError error, String placementId) {
                Log.d("reward_ad", "------onVideoAdPlayError------" + error.toString() + ":" + placementId);
                // A play error only clears the busy flag; the countdown keeps running.
                ishow = false;
            }

        });
        windRewardedVideoAd.loadAd();
    }

    /**
     * Opens ShowDialogs with the reward's transaction id; its Close callback frees the buttons,
     * refetches all three counters and dismisses the dialog, which is kept in a field so the
     * callback can reach it.
     */
    private void showRewardDialog() {
        dialog = new ShowDialogs(getActivity(), trans_id, new ShowDialogs.CallBack() {
            @Override
            public void Close() {
                ishow = false;
                GetData();
                GetData1();
                GetData2();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
