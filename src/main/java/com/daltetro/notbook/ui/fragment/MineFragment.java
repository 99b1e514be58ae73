/*
 * Fills the user's profile tab with a nickname, a points figure, a contact button and entries that
 * open account, money and document screens. GetData fetches user info on lazy creation, on each
 * lazy resume and on pull-to-refresh. On success it caches the response and then calls GetLinks,
 * which stores a contact value and a jump type in WXSTR and TYPE. The contact button reads those
 * two fields and triggers the fetch itself while they are still empty. Logging out removes the
 * stored token and returns to LoginActivity.
 */
package com.daltetro.notbook.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.utils.data.SharePref;
import com.daltetro.notbook.R;
import com.daltetro.notbook.http.model.UserModel;
import com.daltetro.notbook.http.model.agent.AgentLink;
import com.daltetro.notbook.http.task.agent.GetAgentlinkTask;
import com.daltetro.notbook.http.task.user.GetUserinfoTask;
import com.daltetro.notbook.pub.CachePref;
import com.daltetro.notbook.pub.activity.WebActivity;
import com.daltetro.notbook.pub.base.BaseButterKnifeFragment;
import com.daltetro.notbook.ui.activity.login.LoginActivity;
import com.daltetro.notbook.ui.activity.mine.AboutusActivity;
import com.daltetro.notbook.ui.activity.mine.AcountSecursActivity;
import com.daltetro.notbook.ui.activity.mine.UserInfoActivity;
import com.daltetro.notbook.ui.activity.money.ReflectActivity;
import com.daltetro.notbook.ui.activity.money.ReflectListActivity;
import com.daltetro.notbook.utlis.NumberUtlis;
import com.daltetro.notbook.utlis.RoundRectImageView;

/**
 * @Description: 我的（主TAB）
 */
public class MineFragment extends BaseButterKnifeFragment {
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.login_out)
    TextView loginOut;
    @BindView(R.id.addwx)
    TextView addwx;
    /**
     * Used by the logout handler to drop the token. The user info JSON is written through
     * CachePref.getInstance() as well.
     */
    SharePref pref = CachePref.getInstance();
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.userxiyi)
    TextView userxiyi;
    @BindView(R.id.yinsizhengce)
    TextView yinsizhengce;


    public static Fragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected void onCreateLazy(Bundle savedInstanceState) {
        super.onCreateLazy(savedInstanceState);
        setContentView(R.layout.mine_layout);
        initview();
        // initview installs the refresh and scroll listeners before the first fetch starts.
        GetData();
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Refetches on each resume, so the nickname and points are current whenever the tab comes
        // back.
        GetData();
    }

    private void GetData() {
        new GetUserinfoTask(getActivity(), new HttpRequestCallback<UserModel, String>() {
            @Override
            public void onFail(String errCode, String errMsg) {
                // On failure the loading dialog is hidden, the error message is shown and the
                // spinner stops, so a pull-to-refresh does not keep spinning.
                dismissLoadingDialog();
                showToast(errMsg);
                refresh.setRefreshing(false);
            }

            @Override
            public void onSuccess(UserModel resp, String extra, String msg) {
                dismissLoadingDialog();
                username.setText(resp.getNickname());
                // The money value goes through NumberUtlis.convertToTenThousand before it is shown
                // after the points label.
                jifen.setText("积分："+ NumberUtlis.convertToTenThousand(resp.getMoney()));
                // The whole response is stored as JSON under user_info, replacing any earlier
                // copy.
                CachePref.getInstance().save("user_info", new Gson().toJson(resp));
                try {
                    // An exception while stopping the spinner is swallowed, so GetLinks below
                    // still runs.
                    refresh.setRefreshing(false);
                }catch (Exception e){

                }
                // The contact link is fetched here only after a successful profile load. A failed
                // profile request leaves WXSTR and TYPE as they were.
                GetLinks();

            }
        }).execute();
    }

    private void initview() {
        // Decodes the head drawable and shows a rounded copy from RoundRectImageView as the
        // avatar.
        Bitmap bitmap= BitmapFactory.decodeResource(getResources(), R.drawable.head);
        Bitmap bitmap1=RoundRectImageView.getRoundBitmapByShader(bitmap,60,60,20,3);
        head.setImageBitmap(bitmap1);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetData();
            }
        });
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override

            public void onScrollChanged() {

                try {

                    // Pull-to-refresh is enabled only while the scroll view sits at the top
                    // (scrollY 0). Dragging down inside scrolled content therefore scrolls instead
                    // of refreshing.
                    refresh.setEnabled(scrollView.getScrollY() == 0);

                } catch (Exception e) {

                }

            }

        });
    }

    @OnClick({R.id.account_securs, R.id.seeting, R.id.user_info, R.id.tixian_sq, R.id.about,R.id.getmoney_record,R.id.userxiyi,R.id.yinsizhengce})
    public void onClick(View view) {
        // Most ids open their own activity. The settings entry only shows a not-yet-available
        // toast, and the two document entries open WebActivity with url and title extras.
        switch (view.getId()) {
            case R.id.account_securs:
                startActivity(AcountSecursActivity.class);
                break;
            case R.id.seeting:
                showToast("暂未开发");
                break;
            case R.id.user_info:
                startActivity(UserInfoActivity.class);
                break;
            case R.id.tixian_sq:
                startActivity(ReflectActivity.class);
                break;
            case R.id.about:
                startActivity(AboutusActivity.class);
                break;
            case R.id.getmoney_record:
                startActivity(ReflectListActivity.class);
                break;
            case R.id.userxiyi:
                Intent intent=new Intent(getActivity(),WebActivity.class);
                intent.putExtra("url","http://pages.example/xjsyhxy.htm");
                intent.putExtra("title","用户协议");
                startActivity(intent);
                break;
            case R.id.yinsizhengce:
                Intent intent2=new Intent(getActivity(),WebActivity.class);
                intent2.putExtra("url","http://pages.example/xjsyszc.htm");
                intent2.putExtra("title","隐私政策");
                startActivity(intent2);
                break;
        }

    }

    @OnClick(R.id.login_out)
    public void onClick() {
        // Logout consists only of removing the token key. finish() closes the host activity, so
        // Back does not return to the tab.
        pref.remove("token");
        startActivity(LoginActivity.class);
        getActivity().finish();
    }

    /**
     * Set from the last successful GetLinks response. The empty string marks "not loaded yet",
     * which onClickwx checks.
     */
    String WXSTR = "";
    String TYPE = "";

    @OnClick(R.id.addwx)
    public void onClickwx() {
        // With nothing loaded yet, a tap only starts the fetch, and the user must tap again after
        // it completes. Jump types other than 1 and 2 do nothing.
        if (TYPE.equals("")) {
            GetLinks();
        } else {
            if (TYPE.equals("1")) {
                InToQQ(WXSTR);
            }else if (TYPE.equals("2")){
                IntoWX(WXSTR);
            }
        }

    }

    /**
     * Copies the value to the clipboard first, then opens a chat through a custom URI scheme built
     * from it. If no app handles that scheme, startActivity throws and the catch shows a
     * not-installed toast.
     */
    private void InToQQ(String wxstr) {
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", wxstr);//clip 加入ClipData中
        cmb.setPrimaryClip(clip);//clip 加入ClipboardManager
        showToast("已复制QQ号，即将跳转QQ添加");
        String url="mqqwpa://im/chat?chat_type=wpa&uin="+wxstr+"&version=1";
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
        }catch (Exception e){
            showToast("未安装QQ");
        }
    }

    private void IntoWX(String wxstr) {
        // Copies WXSTR to the clipboard, then launches a hard-coded package.
        // getLaunchIntentForPackage returns null when that package is absent, so the null check
        // replaces exception handling here.
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", WXSTR);//clip 加入ClipData中
        cmb.setPrimaryClip(clip);//clip 加入ClipboardManager
        showToast("已复制微信号，即将跳转微信添加");
        Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent != null) {
            startActivity(intent);
        } else {
            showToast("未安装微信");
        }
    }

    private void GetLinks() {
        new GetAgentlinkTask(getActivity(), new HttpRequestCallback<AgentLink, String>() {
            @Override
            public void onSuccess(AgentLink resp, String extra, String msg) {
                // A jump value of 1 selects the first button label and the clipboard-plus-URI
                // path. Any other value shows the second label, but onClickwx acts only on 1 or 2.
                WXSTR = resp.getWechat();
                TYPE = resp.getJump();
                if (TYPE.equals("1")) {
                    addwx.setText("添加QQ联系客服");
                }else {
                    addwx.setText("添加微信联系客服");
                }
            }

            @Override
            public void onFail(String errCode, String errMsg) {

            }
        }).execute();
    }

}
