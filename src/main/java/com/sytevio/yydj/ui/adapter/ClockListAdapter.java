/*
 * Binds alarm clock models into list rows, showing a formatted time, the name joined to a
 * reminder-type label, and the weekday entries separated by commas. The edit and delete buttons in
 * each row pass the bound model to the listener set through setListener. If no listener is set,
 * both buttons do nothing.
 */
package com.sytevio.yydj.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.WatchAlarmClockModel;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.jaydenxiao.common.recyclerbase.EasyRVHolder;

import java.util.List;

/**
 * @ClassName: ClockListAdapter
 * @Description: 闹钟列表适配器
 */

public class ClockListAdapter extends EasyRVAdapter<WatchAlarmClockModel> {

    private ClockItemListener listener;

    public ClockListAdapter(Context context, RecyclerView recyclerView, int... layoutIds) {
        super(context, recyclerView, layoutIds);
    }

    @Override
    protected void onBindData(EasyRVHolder easyRVHolder, int position, final WatchAlarmClockModel model) {
        easyRVHolder.setText(R.id.time,formatTime(model));
        easyRVHolder.setText(R.id.desc,model.getName() + "-" + alarmTypeText(model));
        String txt = weekDaysText(model);
        // 去掉末尾的逗号
        int lastComma = txt.lastIndexOf(",");
        // For example, entries ["1","3"] build "1,3,", the last comma is at index 3, and the text
        // becomes "1,3"; an empty list gives "", lastIndexOf returns -1, and the text is left as
        // is.
        easyRVHolder.setText(R.id.week,lastComma < 0 ? txt : txt.substring(0,lastComma));
        ((TextView)easyRVHolder.getView(R.id.time_edit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onEditClick(model);
            }
        });
        ((TextView)easyRVHolder.getView(R.id.time_delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onDeleteClick(model);
            }
        });
    }
    
    /**
     * Only a time string of exactly four characters is split, so "0730" becomes "07:30"; a null,
     * empty or other-length value shows as an empty string.
     */
    private String formatTime(WatchAlarmClockModel model){
        String time = model.getTime();
        String formatted = "";
        if(!TextUtils.isEmpty(time) && time.length() == 4){
            formatted = time.substring(0,2) + ":" + time.substring(2,4);
        }

        return formatted;
    }

    private String alarmTypeText(WatchAlarmClockModel model){
        String alarmType = model.getAlarmType();

        if(TextUtils.isEmpty(alarmType))
            return "";

        String txt = "";
        // Codes "1", "2" and "3" map to the medicine, water and sitting-too-long reminder labels.
        // Any other code leaves the text empty, so the description then ends in a bare "-".
        switch (alarmType){
            case "1":
                txt = "吃药提醒";
                break;
            case "2":
                txt = "喝水提醒";
                break;
            case "3":
                txt = "久坐提醒";
                break;
        }
        return txt;
    }

    private String weekDaysText(WatchAlarmClockModel model){
        StringBuilder builder = new StringBuilder();
        List<String> list = model.getWeakList();
        // A comma follows every entry, including the last one, and onBindData strips that last
        // comma.
        for (int i = 0 ; i < list.size() ; i ++){
            builder.append(list.get(i)).append(",");
        }
        return builder.toString();
    }

    public void setListener(ClockItemListener listener){
        this.listener = listener;
    }

    /**
     * Row button callbacks; each receives the model of the row that was tapped.
     */
    public interface ClockItemListener{
        void onEditClick(WatchAlarmClockModel model);
        void onDeleteClick(WatchAlarmClockModel model);
    }

}
