/*
 * Shows a tools page with two rows that each open another screen.
 */
package com.daltetro.notbook.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.daltetro.notbook.R;
import com.daltetro.notbook.pub.base.BaseButterKnifeFragment;
import com.daltetro.notbook.ui.activity.other.NightActivity;
import com.daltetro.notbook.ui.activity.other.ShuipingActivity;

public class ToolFragment extends BaseButterKnifeFragment implements View.OnClickListener {
    public ToolFragment() {
    }

    public static Fragment newInstance() {
        return new ToolFragment();
    }

    private LinearLayout shuipin,shoudian;

    @Override
    protected void onCreateLazy(Bundle savedInstanceState) {
        super.onCreateLazy(savedInstanceState);
        setContentView(R.layout.tool_layout);
        initView();
    }

    private void initView() {
        // Finds the two rows in tool_layout, which onCreateLazy sets before calling initView, and
        // registers this fragment as the click listener of both.
        shuipin = (LinearLayout) findViewById(R.id.shuipin);
        shoudian = (LinearLayout) findViewById(R.id.shoudian);
        shuipin.setOnClickListener(this);
        shoudian.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // Picks the screen by the clicked view's id: the shuipin row opens ShuipingActivity and
        // the shoudian row opens NightActivity; any other id does nothing.
        switch (v.getId()) {
            case R.id.shuipin:
                startActivity(ShuipingActivity.class);
                break;
            case R.id.shoudian:
                startActivity(NightActivity.class);
                break;

        }
    }
}
