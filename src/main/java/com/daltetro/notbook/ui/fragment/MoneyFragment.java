/*
 * Shows an agent's earnings screen: invitation code, parent name, subordinate count, income
 * totals, balance and a list of links. Each refresh starts in GerAgentInfo, whose success starts
 * GerAgentMoney (which then calls GetData), GetLinks and GetUsetBill, each filling its own views
 * from its own task's response. Lazy creation, lazy resume, pull-to-refresh, a spinner change and
 * the tuiguang click all enter that same chain. The spinner and RecordFragment.placementId are
 * kept in step both ways: a selection writes placementId, and resume sets the selection from it.
 */
package com.daltetro.notbook.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.utils.StringUtils;
import com.daltetro.notbook.R;
import com.daltetro.notbook.adpater.AgentLinkAdpater;
import com.daltetro.notbook.http.model.UserModel;
import com.daltetro.notbook.http.model.agent.AgentLink;
import com.daltetro.notbook.http.model.agent.AgentModel;
import com.daltetro.notbook.http.model.agent.AgentMoneyModel;
import com.daltetro.notbook.http.task.agent.GetAgentinfoTask;
import com.daltetro.notbook.http.task.agent.GetAgentlinkTask;
import com.daltetro.notbook.http.task.agent.GetAgentmoneyinfoTask;
import com.daltetro.notbook.http.task.bill.GetUserbillinfoTask;
import com.daltetro.notbook.http.task.user.GetUserinfoTask;
import com.daltetro.notbook.pub.CachePref;
import com.daltetro.notbook.pub.base.BaseButterKnifeFragment;
import com.daltetro.notbook.pub.base.BaseFragment;
import com.daltetro.notbook.pub.listener.OnSafetyItemClickListener;
import com.daltetro.notbook.ui.activity.bill.UserbillListActivity;
import com.daltetro.notbook.ui.activity.money.AgentpeopleActivity;
import com.daltetro.notbook.utlis.NumberUtlis;
import com.daltetro.notbook.utlis.RoundRectImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MoneyFragment extends BaseButterKnifeFragment {
    /**
     * Adapter behind listview, created in iniview before any request runs so GetLinks always has
     * it to fill.
     */
    AgentLinkAdpater adpater;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.tuiguang)
    TextView tuiguang;
    @BindView(R.id.taday_income)
    TextView tadayIncome;
    @BindView(R.id.month_income)
    TextView monthIncome;
    @BindView(R.id.all_income)
    TextView allIncome;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.subordinate_num)
    TextView subordinateNum;
    @BindView(R.id.parent_name)
    TextView parentName;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.tuijianlinner)
    LinearLayout tuijianlinner;
    @BindView(R.id.scroolview)
    NestedScrollView scroolview;
    @BindView(R.id.tadayvideo_income)
    TextView tadayvideoIncome;
    @BindView(R.id.video_income)
    TextView videoIncome;
    @BindView(R.id.allvideo_income)
    TextView allvideoIncome;
    /**
     * Latest links from GetLinks, read by item clicks; it starts empty, so a tap before the first
     * load does nothing.
     */
    List<AgentLink.LinksBean> list = new ArrayList<>();
    @BindView(R.id.lishilinner)
    LinearLayout lishilinner;
    @BindView(R.id.allget)
    TextView allget;
    @BindView(R.id.tixian)
    TextView tixian;
    @BindView(R.id.shengyu)
    TextView shengyu;
    @BindView(R.id.tixianing)
    TextView tixianing;
    @BindView(R.id.spinner)
    Spinner spinner;
    /**
     * Handed to GetAgentinfoTask when that task is built; it is 1 only inside the tuiguang click
     * handler and 0 at all other times.
     */
    private int update;

    public static Fragment newInstance() {
        return new MoneyFragment();
    }


    /**
     * The content view must be set before iniview touches the bound views; the first agent-info
     * request then starts the refresh chain.
     */
    @Override
    protected void onCreateLazy(Bundle savedInstanceState) {
        super.onCreateLazy(savedInstanceState);
        setContentView(R.layout.money_layout);
        iniview();
        GerAgentInfo();
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // The spinner position mirrors RecordFragment.placementId: placementId1 is 0, placementId4
        // is 2, and any other value is 1. Moving to a different position also fires the spinner
        // listener, which asks for agent info again.
        if (RecordFragment.placementId.equals(RecordFragment.placementId1)){
            spinner.setSelection(0);
        }else if (RecordFragment.placementId.equals(RecordFragment.placementId4)){
            spinner.setSelection(2);
        }else{
            spinner.setSelection(1);
        }
        // This reload runs on every resume, whether or not the selection above changed.
        GerAgentInfo();
    }

    /**
     * Gives the new links to the adapter and keeps them in list for item clicks, then resizes
     * listview from the rows the adapter now holds. A failed request leaves the links already
     * shown in place.
     */
    private void GetLinks() {
        new GetAgentlinkTask(getActivity(), new HttpRequestCallback<AgentLink, String>() {
            @Override
            public void onSuccess(AgentLink resp, String extra, String msg) {
                adpater.setData(resp.getLinks());
                list = resp.getLinks();
                BaseFragment.setListViewHeightBasedOnChildren(listview);

            }

            @Override
            public void onFail(String errCode, String errMsg) {

            }
        }).execute();
    }

    @OnClick(R.id.tuiguang)
    public void onClick() {
        // GetAgentinfoTask reads update when GerAgentInfo constructs it, so this request goes out
        // with 1. Resetting to 0 straight after does not affect it, and later requests go out with
        // 0.
        update = 1;
        GerAgentInfo();
        update = 0;
    }

    /**
     * Fills today, month and total agent income, then passes the response's rate to GetData, which
     * requests user info. On failure nothing is shown and these views keep their old text.
     */
    private void GerAgentMoney() {
        new GetAgentmoneyinfoTask(getActivity(), new HttpRequestCallback<AgentMoneyModel, String>() {
            @Override
            public void onSuccess(AgentMoneyModel resp, String extra, String msg) {
                tadayIncome.setText(NumberUtlis.convertToTenThousand(resp.getToday()));
                monthIncome.setText(NumberUtlis.convertToTenThousand(resp.getMonth()));
                allIncome.setText(NumberUtlis.convertToTenThousand(resp.getAll()));
                GetData(resp.getRete_integral());
            }

            @Override
            public void onFail(String errCode, String errMsg) {

            }
        }).execute();
    }

    /**
     * Fills the video income, history, residue and withdrawal views from the bill summary, then
     * builds the balance line shown in money.
     */
    private void GetUsetBill() {
        new GetUserbillinfoTask(getActivity(), new HttpRequestCallback<AgentMoneyModel, String>() {
            @Override
            public void onFail(String errCode, String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onSuccess(AgentMoneyModel resp, String extra, String msg) {
                tadayvideoIncome.setText(NumberUtlis.convertToTenThousand(resp.getToday()));
                videoIncome.setText(NumberUtlis.convertToTenThousand(resp.getMonth()));
                allvideoIncome.setText(NumberUtlis.convertToTenThousand(resp.getAll()));
                allget.setText(NumberUtlis.convertToTenThousand(resp.getHistory_income()));
                shengyu.setText(NumberUtlis.convertToTenThousand(resp.getResidue()));
                tixianing.setText(NumberUtlis.convertToTenThousand((int) resp.getHistory_withdrawal()));
                tixian.setText(NumberUtlis.convertToTenThousand(resp.getWithdrawal_review()));

                // Balance is residue times rate. The "#.00" pattern rounds it to two places, and
                // Locale.ROOT keeps '.' as the separator so Double.parseDouble can read the text
                // back. Example: residue 12345 at rate 0.0001 gives 1.2345, formatted "1.23",
                // shown after the converted residue and " ≈ ". Parsing drops a trailing zero, so
                // 1.20 shows as 1.2.
                double yuan = resp.getResidue() * resp.getRete_integral();
                DecimalFormat deFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
                double doub = Double.parseDouble(deFormat.format(yuan));
                money.setText(NumberUtlis.convertToTenThousand(resp.getResidue()) + " ≈ " + doub);
            }
        }).execute();
    }

    /**
     * Head of the refresh chain. Money, links and bill data load only after this request succeeds.
     * Both paths stop the pull-to-refresh indicator.
     */
    private void GerAgentInfo() {
        // update is read here, when the task is constructed, not later when the request runs.
        new GetAgentinfoTask(getActivity(), update, new HttpRequestCallback<AgentModel, String>() {
            @Override
            public void onFail(String errCode, String errMsg) {
                showToast(errMsg);
                dismissLoadingDialog();
                refresh.setRefreshing(false);
            }

            @Override
            public void onSuccess(AgentModel resp, String extra, String msg) {
                dismissLoadingDialog();
                // The try keeps an exception from the refresh layout from skipping the view
                // updates and follow-up requests below.
                try {
                    refresh.setRefreshing(false);
                } catch (Exception e) {

                }
                code.setText(resp.getInvitation_code());
                parentName.setText(resp.getParent_name());
                // The parenthesised sum is worked out before + "" turns it into text, so 3 direct
                // and 5 indirect show "8".
                subordinateNum.setText((resp.getSubordinate_num().getDirect() + resp.getSubordinate_num().getIndirect()) + "");
                // The three follow-ups start together and only after agent info succeeds. None of
                // them waits for another.
                GerAgentMoney();
                GetLinks();
                GetUsetBill();
            }
        }).execute();

    }

    /**
     * Requests user info and caches the whole response as JSON under "user_info" in CachePref. A
     * failure shows the error message and leaves the cache as it was.
     */
    private void GetData(double rate) {
        Log.e("", "GetData: " + rate);
        new GetUserinfoTask(getActivity(), new HttpRequestCallback<UserModel, String>() {
            @Override
            public void onFail(String errCode, String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onSuccess(UserModel resp, String extra, String msg) {
                CachePref.getInstance().save("user_info", new Gson().toJson(resp));
            }
        }).execute();
    }

    /**
     * Wires the spinner, list adapter, head image, item clicks, pull-to-refresh and scroll
     * handling. It is called once from onCreateLazy, after setContentView.
     */
    private void iniview() {
        String[] valuearr = {"4W金币", "6W金币", "快手4W金币"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, valuearr);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);//设置下拉列表的风格
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The choice is made by label text: "4W金币" maps to placementId1, "快手4W金币" to
                // placementId4, and anything else (the "6W金币" entry) to placementId2. These match
                // positions 0, 2 and 1 in onResumeLazy. Each selection reloads agent info.
                String type = (String) parent.getItemAtPosition(position);
                if (type.equals("4W金币")){
                    RecordFragment.placementId=RecordFragment.placementId1;
                }else if(type.equals("快手4W金币")){
                    RecordFragment.placementId=RecordFragment.placementId4;
                } else{
                    RecordFragment.placementId=RecordFragment.placementId2;
                }
                GerAgentInfo();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        adpater = new AgentLinkAdpater(getActivity());
        listview.setAdapter(adpater);
        Bitmap originBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.head);
        // The head drawable is decoded once and passed, with fixed size values, to
        // RoundRectImageView.getRoundBitmapByShader before it is shown.
        Bitmap bitmap = RoundRectImageView.getRoundBitmapByShader(originBitmap, 60, 60, 20, 3);
        head.setImageBitmap(bitmap);
        listview.setOnItemClickListener(new OnSafetyItemClickListener() {
            @Override
            public void onSafetyItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap opens its link with ACTION_VIEW only when list has entries and
                // StringUtils.isURL accepts the URL. Any other tap is ignored.
                if (list != null && list.size() != 0 && StringUtils.isURL(list.get(position).getUrl())) {
                    Uri uri = Uri.parse(list.get(position).getUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }

            }
        });
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GerAgentInfo();
            }
        });
        scroolview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                try {
                    // Pull-to-refresh is enabled only while scroolview is at its top (scrollY 0),
                    // so a downward drag lower in the content scrolls the page instead of
                    // refreshing. The try swallows any exception from these calls.
                    refresh.setEnabled(scroolview.getScrollY() == 0 ? true : false);
                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * A tap on tuijianlinner opens AgentpeopleActivity, and a tap on lishilinner below opens
     * UserbillListActivity, both through the base class's startActivity(Class).
     */
    @OnClick(R.id.tuijianlinner)
    public void onClicks() {
        startActivity(AgentpeopleActivity.class);
    }

    @OnClick(R.id.lishilinner)
    public void onClickss() {
        startActivity(UserbillListActivity.class);
    }
}
