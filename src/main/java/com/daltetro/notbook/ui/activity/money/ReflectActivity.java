/*
 * Lets the user pick one of three payout channels and submit a withdrawal amount checked against a
 * balance loaded from the server. GetData fetches the balance and rate, shows the converted value
 * and keeps its whole part in allmoneys, which caps the request. Tapping the submit view runs
 * reflect, which checks the amount, disables the button and calls go to send the request with the
 * chosen type. Both outcomes of go re-enable the button, and a success reloads the balance. Change
 * only recolors the channel labels; the request type is kept separately in the type field.
 */
package com.daltetro.notbook.ui.activity.money;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdevo.http.base.HttpRequestCallback;
import com.ixdevo.utils.StringUtils;
import com.daltetro.notbook.R;
import com.daltetro.notbook.http.model.ReflectInfo;
import com.daltetro.notbook.http.task.GetreflectTask;
import com.daltetro.notbook.http.task.GetreflectinfoTask;
import com.daltetro.notbook.pub.base.BaseActivity;
import com.daltetro.notbook.utlis.NumberUtlis;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ReflectActivity extends BaseActivity {

  @BindView(R.id.all_money)
  TextView allMoney;
  @BindView(R.id.money)
  TextView money;
  @BindView(R.id.yl_text)
  TextView ylText;
  @BindView(R.id.yl_linner)
  LinearLayout ylLinner;
  @BindView(R.id.zfb_text)
  TextView zfbText;
  @BindView(R.id.zfb_linner)
  LinearLayout zfbLinner;
  @BindView(R.id.wx_text)
  TextView wxText;
  @BindView(R.id.wx_linner)
  LinearLayout wxLinner;
  @BindView(R.id.change)
  TextView change;
  @BindView(R.id.close)
  TextView close;
  @BindView(R.id.finish)
  ImageView finish;
  @BindView(R.id.title)
  TextView title;
  /**
   * type is the channel code sent with the request (1, 2 or 3 for the three labels); its start
   * value 2 matches the label that initview highlights. allmoneys is the withdrawable whole amount
   * set by GetData.
   */
  int type=2,allmoneys;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.reflect_layout);
    ButterKnife.bind(this);
    initview();
    GetData();
  }

  private void GetData() {
    new GetreflectinfoTask(this , new HttpRequestCallback<ReflectInfo, String>() {

      @Override
      public void onSuccess(ReflectInfo resp, String extra, String msg) {
        // Formats to two decimals with Locale.ROOT so the separator is always a dot and
        // parseDouble accepts the text; balance 1005 at rate 0.1 gives 100.5, formatted "100.50".
        double d=Double.parseDouble(new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(resp.getBalance()*resp.getRate_integral()));
        allMoney.setText(NumberUtlis.convertToTenThousand(resp.getBalance())+" ≈ "+d );
        // The cast drops the fraction, so 100.5 becomes 100; this value fills the amount field and
        // is the upper limit checked in reflect.
        allmoneys=(int)(resp.getBalance()*resp.getRate_integral());
        money.setText(""+allmoneys);
      }

      @Override
      public void onFail(String errCode, String errMsg) {
        showToast(errMsg);
      }
    }).execute();
  }

  private void initview() {
    // Highlights the second label to match the starting type of 2.
    Change(1);
    title.setText("提现");
    title.setTextColor(getResources().getColor(R.color.c333333));
  }

  @OnClick({R.id.yl_linner, R.id.zfb_linner, R.id.wx_linner, R.id.change, R.id.close, R.id.finish})
  public void onClick(View view) {
    switch (view.getId()) {
      // The label index passed to Change is always one less than the type code sent to the server.
      case R.id.yl_linner:
        Change(0);
        type=1;
        break;
      case R.id.zfb_linner:
        Change(1);
        type=2;
        break;
      case R.id.wx_linner:
        Change(2);
        type=3;
        break;
      case R.id.change:
        reflect();
        break;
      case R.id.close:
        finish();
        break;
      case R.id.finish:
        finish();
        break;
    }
  }

  private void reflect() {
    if (StringUtils.isEmpty(money.getText().toString().trim())) {
      showToast("请输入提现金额");
      return;
    }
    // Disabled before the balance check so later taps are ignored while this one is handled; the
    // insufficient-balance branch re-enables it, and go's callbacks do so on the request path.
    change.setClickable(false);
    int moneys = Integer.parseInt(money.getText().toString().trim());
    Log.e("", "reflect: "+moneys );
    // An amount equal to the balance is allowed: with allmoneys at 100, 100 is sent and 101 shows
    // the insufficient-balance toast.
    if (moneys<=allmoneys){
      go(moneys);
    }else {
      showToast("余额不够");
      change.setClickable(true);
    }
  }

  private void go(int moneys) {
    showLoadingDialog();
    new GetreflectTask(this, type, moneys, new HttpRequestCallback<String, String>() {
      @Override
      public void onSuccess(String resp, String extra, String msg) {
          dismissLoadingDialog();
          // Reloads the balance so allmoneys and the shown amounts reflect the submitted
          // withdrawal.
          GetData();
          showToast("提交申请成功");
          change.setClickable(true);
      }

      @Override
      public void onFail(String errCode, String errMsg) {
        dismissLoadingDialog();
        showToast(errMsg);
        change.setClickable(true);
      }
    }).execute();
  }

  /**
   * The parameter hides the type field; it is a label index from 0 to 2, and any other value
   * leaves all three labels in the default color.
   */
  private void Change(int type) {
    ylText.setTextColor(Color.parseColor("#000000"));
    zfbText.setTextColor(Color.parseColor("#000000"));
    wxText.setTextColor(Color.parseColor("#000000"));
    if (type==0)ylText.setTextColor(Color.parseColor("#B3202D"));
    else if (type==1)zfbText.setTextColor(Color.parseColor("#B3202D"));
    else if (type==2)wxText.setTextColor(Color.parseColor("#B3202D"));
  }
}
