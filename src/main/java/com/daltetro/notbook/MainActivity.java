/*
 * Hosts the main screen, where five bottom tabs drive a pager of five fragments and tab index i
 * shows page i. A tab click recolors the tabs through Change and moves the pager without
 * animation. Swiping is turned off, so the pager moves only through tab clicks. Every page is kept
 * alive offscreen.
 */
package com.daltetro.notbook;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.daltetro.notbook.pub.base.BaseActivity;
import com.daltetro.notbook.ui.CustomViewPager;
import com.daltetro.notbook.ui.fragment.HomeFragment;
import com.daltetro.notbook.ui.fragment.MineFragment;
import com.daltetro.notbook.ui.fragment.MoneyFragment;
import com.daltetro.notbook.ui.fragment.RecordFragment;
import com.daltetro.notbook.ui.fragment.ToolFragment;

/**
 * 主页：底部五个TAB，第i个TAB对应第i页
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private CustomViewPager viewpager;
    /**
     * The array order must match the page order in HomeTabAdapter.getItem, because a tab's index
     * is used as its page index.
     */
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        viewpager = findViewById(R.id.viewpager);
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_record),
                findViewById(R.id.tab_money), findViewById(R.id.tab_tool), findViewById(R.id.tab_mine)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        HomeTabAdapter homeTabAdapter = new HomeTabAdapter();
        // The offscreen limit equals the page count of 5, so every page stays attached while tabs
        // switch.
        viewpager.setOffscreenPageLimit(homeTabAdapter.getCount());
        viewpager.setAdapter(homeTabAdapter);
        // With swiping off, the highlighted tab cannot drift out of step with the visible page.
        viewpager.setSlidingEnable(false);
        // Highlight and page are both set to 0 here, so the first tab starts highlighted.
        Change(0);
        viewpager.setCurrentItem(0, false);
    }

    /**
     * Paints every tab black and then the chosen one blue; i must be 0 to 4 or the array access
     * throws.
     */
    private void Change(int i) {
        for (TextView tab : tabs) {
            tab.setTextColor(Color.parseColor("#000000"));
        }
        tabs[i].setTextColor(Color.parseColor("#0091fc"));
    }

    @Override
    public void onClick(View view) {
        // Finds the clicked view by identity; for example, tapping tab_money matches i = 2 and
        // shows MoneyFragment.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                Change(i);
                viewpager.setCurrentItem(i, false);
            }
        }
    }

    public class HomeTabAdapter extends FragmentStatePagerAdapter {
        HomeTabAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 1 to 4 map to their own fragments, and 0 or any other value falls through
            // to HomeFragment.
            switch (position) {
                case 1:
                    return RecordFragment.newInstance();
                case 2:
                    return MoneyFragment.newInstance();
                case 3:
                    return ToolFragment.newInstance();
                case 4:
                    return MineFragment.newInstance();
                default:
                    return HomeFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            // Must equal the number of tabs in the tabs array.
            return 5;
        }
    }
}
