/*
 * Spinner filled from a list of strings that can show one-time placeholder text and passes the
 * selected string to its own listener type. setContent builds a new adapter and keeps the list,
 * which the listener uses to look up the string at a position. It must run before selections
 * arrive. setDefaultContent stores a placeholder that the next selection callback consumes. The
 * setSelection override makes re-selecting the current item notify the listener as well.
 */
package com.sytevio.yydj.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.sytevio.yydj.R;

import java.util.ArrayList;

public class SimpleSpinner extends AppCompatSpinner {

    private Context context;
    private ArrayList<String> contents;
    private ArrayAdapter adapter;
    private String defaultContent;

    public SimpleSpinner( Context context) {
        super(context);

        onCreate(context);
    }

    private void onCreate(Context context) {
        this.context = context;
    }

    public SimpleSpinner(Context context,  int mode) {
        super(context, mode);

        onCreate(context);
    }

    public SimpleSpinner(Context context,  AttributeSet attrs) {
        super(context, attrs);

        onCreate(context);
    }

    public SimpleSpinner(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        onCreate(context);
    }

    /**
     * Each call replaces the adapter with one built from an array copy of the list. A null list
     * throws at toArray.
     */
    public void setContent(ArrayList<String> contents) {
        this.contents = contents;
        if(adapter != null){
            adapter = null;
        }
        adapter = new ArrayAdapter(getContext(), R.layout.sp_item_select, contents.toArray(new String[]{}));
        adapter.setDropDownViewResource(R.layout.sp_item_dropdown);
        setAdapter(adapter);
    }

    /**
     * Takes effect only if set before the next selection callback, which shows it and then clears
     * it.
     */
    public void setDefaultContent(String defaultContent) {
        this.defaultContent = defaultContent;
    }

    /**
     * An overload taking the nested interface, not an override. It installs a platform listener
     * that wraps the caller's one.
     */
    public void setOnItemSelectedListener(final OnItemSelectedListener onItemSelectedListener) {
        setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView < ? > adapterView, View view, int position, long id) {

                // While a placeholder is pending, the selected view shows it in grey and the
                // caller is not notified. This keeps the spinner's initial automatic selection
                // from reaching the caller.
                if(!TextUtils.isEmpty(defaultContent)){
                    if(view instanceof TextView) {
                        TextView textView = (TextView) view;

                        textView.setText(defaultContent);
                        textView.setTextColor(Color.parseColor("#999999"));
                        defaultContent = "";
                    }
                }else {

                    // Picking position 0 restores the real first entry in black, undoing the grey
                    // placeholder look on that view.
                    if(position ==0 && view instanceof TextView){
                        TextView textView = (TextView) view;

                        textView.setText(contents.get(0));
                        textView.setTextColor(getContext().getResources().getColor(R.color.black));
                    }
                    // Reads the string from the stored list, so that list must match the adapter's
                    // items position for position.
                    onItemSelectedListener.onItemSelected(adapterView, view, position, id, contents.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView < ? > adapterView) {

            }
        });
    }

    @Override
    public void setSelection( int position) {
        // Compared before super.setSelection: a new position reaches the listener through the
        // spinner's own change notice, a repeated one only from here.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);

        // notify the listener even when the same item is selected again
        if(sameSelected && getOnItemSelectedListener() != null) {
            // Goes through the wrapper installed above, so a repeated pick reaches the caller with
            // its string too, unless a placeholder is still pending.
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    /**
     * The extra content argument carries the string at the selected position.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(AdapterView < ? > adapterView, View view, int position, long id, String content);
    }
}
