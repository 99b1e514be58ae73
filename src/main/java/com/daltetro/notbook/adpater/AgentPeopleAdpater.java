/*
 * Shows each referred user with nickname, phone, referral type and join time, and reuses row views
 * through a holder kept in the tag.
 */
package com.daltetro.notbook.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetro.notbook.R;
import com.daltetro.notbook.http.model.agent.AgentpeopleModel;

/**
 * 我推荐的人列表
 */
public class AgentPeopleAdpater extends BaseListAdpater<AgentpeopleModel> {

    public AgentPeopleAdpater(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflate once per new row and cache the four text views in the tag.
            convertView = inflater.inflate(R.layout.item_agent_people, parent, false);
            holder = new ViewHolder();
            holder.nickname = convertView.findViewById(R.id.item_people_nickname);
            holder.type = convertView.findViewById(R.id.item_people_type);
            holder.phone = convertView.findViewById(R.id.item_people_phone);
            holder.time = convertView.findViewById(R.id.item_people_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AgentpeopleModel model = list.get(position);
        holder.nickname.setText(model.getNickname());
        // Nickname and phone are shown as received. On the next line, any type other than 1, not
        // only 2, is labeled 间推.
        holder.phone.setText(model.getPhone());
        // type 1 直推，2 间推
        holder.type.setText(model.getType() == 1 ? "直推" : "间推");
        holder.time.setText(model.getCreate_time());
        return convertView;
    }

    class ViewHolder {
        TextView nickname;
        TextView type;
        TextView phone;
        TextView time;
    }
}
