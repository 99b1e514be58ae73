/*
 * Fills each row of the promotion link list with the link's title and URL, and reuses row views
 * through a holder kept in the view's tag.
 */
package com.daltetro.notbook.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetro.notbook.R;
import com.daltetro.notbook.http.model.agent.AgentLink;

/**
 * 推广链接列表（MoneyFragment），点一行打开链接
 */
public class AgentLinkAdpater extends BaseListAdpater<AgentLink.LinksBean> {

    public AgentLinkAdpater(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // For a new row, inflate it and cache its two text views in the tag, so recycled rows skip
        // findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_agent_link, parent, false);
            holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.item_link_title);
            holder.url = convertView.findViewById(R.id.item_link_url);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The list comes from BaseListAdpater.setData, and the position stays below getCount.
        AgentLink.LinksBean model = list.get(position);
        holder.title.setText(model.getTitle());
        holder.url.setText(model.getUrl());
        return convertView;
    }

    class ViewHolder {
        TextView title;
        TextView url;
    }
}
