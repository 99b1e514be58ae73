/*
 * Renders withdrawal records with the amount in yuan, the payout channel name, the coins spent,
 * the time and a colored status label. Numeric status and channel codes are turned into display
 * text here.
 */
package com.daltetro.notbook.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetro.notbook.R;
import com.daltetro.notbook.http.model.ReflecListModel;

/**
 * 提现记录列表
 */
public class AgentListAdpater extends BaseListAdpater<ReflecListModel> {

    public AgentListAdpater(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflate once per new row and keep the five views in the tag for reuse.
            convertView = inflater.inflate(R.layout.item_reflect_record, parent, false);
            holder = new ViewHolder();
            holder.money = convertView.findViewById(R.id.item_reflect_money);
            holder.status = convertView.findViewById(R.id.item_reflect_status);
            holder.channel = convertView.findViewById(R.id.item_reflect_channel);
            holder.integral = convertView.findViewById(R.id.item_reflect_integral);
            holder.time = convertView.findViewById(R.id.item_reflect_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReflecListModel model = list.get(position);
        // For example, money 50 is shown as 提现 50 元.
        holder.money.setText("提现 " + model.getMoney() + " 元");
        holder.channel.setText(channelName(model.getChannel()));
        holder.integral.setText("消耗金币 " + model.getIntegral());
        holder.time.setText(model.getCreate_time());
        // status 0 已拒绝，1 提现中，2 已到账 (the filters of ReflectListActivity)
        if (model.getStatus() == 1) {
            // Status 1 gets orange text.
            holder.status.setText("提现中");
            // Colors are ARGB ints with full alpha.
            holder.status.setTextColor(0xffff6f00);
        } else if (model.getStatus() == 2) {
            holder.status.setText("已到账");
            holder.status.setTextColor(0xff2e7d32);
        } else {
            // Any status other than 1 or 2, including 0, is shown as rejected in red.
            holder.status.setText("已拒绝");
            holder.status.setTextColor(0xffbf332e);
        }
        return convertView;
    }

    /**
     * The channel numbers ReflectActivity sends: 1 银行卡，2 支付宝，3 微信.
     */
    private String channelName(int channel) {
        // An unknown channel code such as 0 returns an empty string, so the channel view is blank
        // rather than showing a number.
        if (channel == 1) {
            return "银行卡";
        } else if (channel == 2) {
            return "支付宝";
        } else if (channel == 3) {
            return "微信";
        }
        return "";
    }

    class ViewHolder {
        TextView money;
        TextView status;
        TextView channel;
        TextView integral;
        TextView time;
    }
}
