/*
 * Four-tab screen built on a CustomViewPager that holds four fragments, with four header rows that
 * switch pages when tapped. Change repaints the headers for the chosen index, and each caller then
 * moves the pager to that same index, so the two calls must stay in step. On start, both are set
 * to index 2.
 */
package com.daltetro.notbook.ui.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltetro.notbook.R;
import com.daltetro.notbook.pub.base.BaseActivity;
import com.daltetro.notbook.ui.CustomViewPager;
import com.daltetro.notbook.ui.fragment.mine.BankinfoinfoFragment;
import com.daltetro.notbook.ui.fragment.mine.UserinfoFragment;
import com.daltetro.notbook.ui.fragment.mine.WxinfoFragment;
import com.daltetro.notbook.ui.fragment.mine.ZfbinfoFragment;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.first_text)
    TextView firstText;
    @BindView(R.id.first_down)
    TextView firstDown;
    @BindView(R.id.second_text)
    TextView secondText;
    @BindView(R.id.second_down)
    TextView secondDown;
    @BindView(R.id.threed_text)
    TextView threedText;
    @BindView(R.id.threed_down)
    TextView threedDown;
    @BindView(R.id.fourd_text)
    TextView fourdText;
    @BindView(R.id.fourd_down)
    TextView fourdDown;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    @BindView(R.id.first)
    LinearLayout first;
    @BindView(R.id.secound)
    LinearLayout secound;
    @BindView(R.id.threed)
    LinearLayout threed;
    @BindView(R.id.fourd)
    LinearLayout fourd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_layout);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        // The offscreen limit is set to the page count, 4, so every page stays within range of the
        // current one and is not destroyed while the screen is open.
        HomeTabAdapter homeTabAdapter = new HomeTabAdapter();
        viewpager.setOffscreenPageLimit(homeTabAdapter.getCount());
        viewpager.setAdapter(homeTabAdapter);
        // Sliding is disabled on the custom pager; the header clicks below change the page through
        // setCurrentItem.
        viewpager.setSlidingEnable(false);
        // Starts on index 2, which getItem maps to ZfbinfoFragment. Passing false skips the scroll
        // animation.
        Change(2);
        viewpager.setCurrentItem(2, false);
    }

    /**
     * Resets all four header texts to black and hides every *_down view, then highlights one tab.
     * Indices 0 to 2 pick their own tab, and any other value, such as 3, falls through to the
     * fourth.
     */
    private void Change(int i) {
        firstText.setTextColor(Color.parseColor("#000000"));
        secondText.setTextColor(Color.parseColor("#000000"));
        threedText.setTextColor(Color.parseColor("#000000"));
        fourdText.setTextColor(Color.parseColor("#000000"));
        firstDown.setVisibility(View.INVISIBLE);
        secondDown.setVisibility(View.INVISIBLE);
        threedDown.setVisibility(View.INVISIBLE);
        fourdDown.setVisibility(View.INVISIBLE);
        if (i == 0) {
            firstText.setTextColor(Color.parseColor("#0091fc"));
            firstDown.setVisibility(View.VISIBLE);
        } else if (i == 1) {
            secondText.setTextColor(Color.parseColor("#0091fc"));
            secondDown.setVisibility(View.VISIBLE);
        } else if (i == 2) {
            threedText.setTextColor(Color.parseColor("#0091fc"));
            threedDown.setVisibility(View.VISIBLE);
        } else {
            fourdText.setTextColor(Color.parseColor("#0091fc"));
            fourdDown.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Maps position 1 to BankinfoinfoFragment, 2 to ZfbinfoFragment, 3 to WxinfoFragment, and 0 or
     * any other value to UserinfoFragment. Each call builds a new instance through newInstance.
     */
    public class HomeTabAdapter extends FragmentStatePagerAdapter {
        HomeTabAdapter() {
            // Uses the activity's support FragmentManager, so the pages are attached as fragments
            // of this activity.
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 1:
                    return BankinfoinfoFragment.newInstance();
                case 2:
                    return ZfbinfoFragment.newInstance();
                case 3:
                    return WxinfoFragment.newInstance();
                default:
                    return UserinfoFragment.newInstance();
            }
        }
        @Override
        public int getCount() {
            // Fixed at 4 to match the four header rows and Change's indices 0 to 3.
            return 4;
        }
    }


    /**
     * Each row first updates the header highlight, then jumps to the same page index without
     * animation.
     */
    @OnClick({R.id.first, R.id.secound, R.id.threed, R.id.fourd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.first:
                Change(0);
                viewpager.setCurrentItem(0, false);
                break;
            case R.id.secound:
                Change(1);
                viewpager.setCurrentItem(1, false);
                break;
            case R.id.threed:
                Change(2);
                viewpager.setCurrentItem(2, false);
                break;
            case R.id.fourd:
                Change(3);
                viewpager.setCurrentItem(3, false);
                break;
        }
    }
}
