/*
 * Backs a home-screen AdapterView with FunTabModel entries, inflating item_home_fun_tab and
 * showing each entry's icon, name and a count badge. getView inflates a row only when no
 * convertView is offered, caching its child views in a ViewHolder under the tag_position tag, and
 * reuses that holder on later binds. The adapter holds the caller's list itself, so getItems hands
 * back the same list it renders.
 */
package com.sytevio.yydj.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.FunTabModel;

import java.util.ArrayList;
import java.util.List;

public class HomeFunTabAdapter extends BaseAdapter{
    private List<FunTabModel> items = new ArrayList<>();
    private Context context;

    public HomeFunTabAdapter(Context context, List<FunTabModel> items) {
        this.context = context;
        this.items = items;
    }

    class ViewHolder {
        ImageView icon;
        TextView title;
        TextView numText;
    }
    private void bindViews(ViewHolder holder, View view) {
        try {
            holder.title = (TextView) view.findViewById(R.id.tv);
            holder.icon =  view.findViewById(R.id.iv);
            holder.numText = view.findViewById(R.id.tv_num);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<FunTabModel> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id is only meaningful while the list order is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        ViewHolder holder = null;
        View view = null;
        if (convertView == null) {
            holder = new ViewHolder();
            switch (viewType) {
                case 0:
                    view = View.inflate(context, R.layout.item_home_fun_tab, null);
                    bindViews(holder, view);
                    // The recycle branch below reads the holder back from this same tag key, so
                    // the two keys must match.
                    view.setTag(R.id.tag_position, holder);
                    break;
            }
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag(R.id.tag_position);
        }

        FunTabModel item = items.get(position);
        holder.title.setText(item.getName());
        // The badge appears only for positive counts: a count of 0 or below hides it entirely with
        // GONE, so it takes no space.
        if(item.getNum() > 0){
            holder.numText.setVisibility(View.VISIBLE);
        }else {
            holder.numText.setVisibility(View.GONE);
        }
        // A count of exactly 99 already shows "99+", while 42 shows "42".
        holder.numText.setText(item.getNum() >= 99 ? "99+" : item.getNum()+"");
        holder.icon.setImageResource(item.getSrc());
        return view;
    }
}
