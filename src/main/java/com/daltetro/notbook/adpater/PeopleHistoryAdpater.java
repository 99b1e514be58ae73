/*
 * Lists bill entries, each with a remark, the coins earned shown with a plus sign, and the time.
 */
package com.daltetro.notbook.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetro.notbook.R;
import com.daltetro.notbook.http.model.PeopleHistoryModel;

/**
 * 用户历史账单列表
 */
public class PeopleHistoryAdpater extends BaseListAdpater<PeopleHistoryModel> {

    public PeopleHistoryAdpater(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflate once per new row and keep the three text views in the tag.
            convertView = inflater.inflate(R.layout.item_bill_record, parent, false);
            holder = new ViewHolder();
            holder.remark = convertView.findViewById(R.id.item_bill_remark);
            holder.gold = convertView.findViewById(R.id.item_bill_gold);
            holder.time = convertView.findViewById(R.id.item_bill_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PeopleHistoryModel model = list.get(position);
        holder.remark.setText(model.getRemark());
        // For example, gold 30 is shown as +30 金币.
        holder.gold.setText("+" + model.getGold() + " 金币");
        holder.time.setText(model.getCreate_time());
        return convertView;
    }

    class ViewHolder {
        TextView remark;
        TextView gold;
        TextView time;
    }
}
