/*
 * Replaces the picker library's TimePickerView for this build: a dialog with a title, cancel and
 * confirm, and one wheel per chosen field (year ... second) kept inside the allowed range;
 * confirm hands the time to the OnTimeSelectListener.
 */
package com.mark.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.mark.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private final Dialog dialog;
    private final LinearLayout container;
    private final Calendar cur = Calendar.getInstance(), start, end;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] min = new int[6], max = new int[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, String title,
                          Calendar start, Calendar end, boolean[] type, boolean isDialog) {
        this.start = start;
        this.end = end;
        if (date != null) cur.setTimeInMillis(date.getTimeInMillis());
        if (start != null && cur.before(start)) cur.setTimeInMillis(start.getTimeInMillis());
        if (end != null && cur.after(end)) cur.setTimeInMillis(end.getTimeInMillis());
        float d = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * d);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消", pad), confirm = button(context, "确定", pad);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(0xFF333333);
        titleView.setGravity(Gravity.CENTER);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(confirm);
        container.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 6; i++) {
            final int k = i;
            wheels[i] = new WheelView(context);
            wheels[i].setCyclic(false);
            wheels[i].setAdapter(new WheelAdapter() {
                @Override
                public int getItemsCount() {
                    return max[k] - min[k] + 1;
                }

                @Override
                public Object getItem(int index) {
                    return (min[k] + index + (k == 1 ? 1 : 0)) + UNITS[k];
                }

                @Override
                public int indexOf(Object o) {
                    return -1;
                }
            });
            wheels[i].setOnItemSelectedListener(index -> {
                set(FIELDS[k], min[k] + index);
                update(k + 1);
            });
            if (type != null && i < type.length && type[i]) {
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        container.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        update(0);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(context);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null && !isDialog) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            if (listener != null) listener.onTimeSelect(cur.getTime(), v);
            dialog.dismiss();
        });
    }

    private static TextView button(Context context, String text, int pad) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setTextColor(0xFF3F7FE0);
        b.setPadding(pad * 2, pad, pad * 2, pad);
        return b;
    }

    /** Recomputes the ranges of the fields from `from` on, from the fields above them, and keeps cur inside. */
    private void update(int from) {
        for (int i = from; i < 6; i++) {
            boolean atStart = start != null, atEnd = end != null;
            for (int j = 0; j < i; j++) {
                atStart &= cur.get(FIELDS[j]) == start.get(FIELDS[j]);
                atEnd &= cur.get(FIELDS[j]) == end.get(FIELDS[j]);
            }
            min[i] = atStart ? start.get(FIELDS[i]) : i == 0 ? 1900 : cur.getActualMinimum(FIELDS[i]);
            max[i] = atEnd ? end.get(FIELDS[i]) : i == 0 ? 2100 : cur.getActualMaximum(FIELDS[i]);
            if (max[i] < min[i]) max[i] = min[i];
            int value = Math.max(min[i], Math.min(cur.get(FIELDS[i]), max[i]));
            set(FIELDS[i], value);
            wheels[i].setCurrentItem(value - min[i]);
        }
    }

    /** Sets one field; a day past the end of a new month becomes its last day instead of rolling over. */
    private void set(int field, int value) {
        int day = cur.get(Calendar.DAY_OF_MONTH);
        cur.set(Calendar.DAY_OF_MONTH, 1);
        cur.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) cur.set(Calendar.DAY_OF_MONTH, Math.min(day, cur.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** The layout of the picker inside the dialog's FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public void show() {
        dialog.show();
    }
}
