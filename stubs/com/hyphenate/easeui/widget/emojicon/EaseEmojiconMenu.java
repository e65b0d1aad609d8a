/* Replaces the EaseUI library for this build: the emoji panel of the chat input menu: the emojis
   of the selected group in a grid, one tab per group below it. */
package com.hyphenate.easeui.widget.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.ArrayList;
import java.util.List;

public class EaseEmojiconMenu extends LinearLayout {
    public interface EaseEmojiconMenuListener {
        void onExpressionClicked(EaseEmojicon emojicon);
    }

    private final List<EaseEmojiconGroupEntity> groups = new ArrayList<>();
    private final LinearLayout tabBar;
    private int current;
    private EaseEmojiconMenuListener listener;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return groups.isEmpty() ? 0 : groups.get(current).getEmojiconList().size();
        }

        @Override
        public EaseEmojicon getItem(int position) {
            return groups.get(current).getEmojiconList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView != null ? (TextView) convertView : new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            // This stub draws each emoji from its text, whereas EaseUI's grid shows the emoji's
            // icon image and ends each page with a delete key.
            view.setText(getItem(position).getEmojiText());
            return view;
        }
    };

    public EaseEmojiconMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        GridView grid = new GridView(context);
        grid.setNumColumns(7);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) listener.onExpressionClicked((EaseEmojicon) adapter.getItem(position));
        });
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabBar = new LinearLayout(context);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setEmojiconMenuListener(EaseEmojiconMenuListener listener) {
        this.listener = listener;
    }

    public void addEmojiconGroup(EaseEmojiconGroupEntity group) {
        final int index = groups.size();
        groups.add(group);
        ImageView tab = new ImageView(getContext());
        tab.setImageResource(group.getIcon());
        tab.setOnClickListener(v -> {
            current = index;
            adapter.notifyDataSetChanged();
        });
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        tabBar.addView(tab, new LayoutParams(size, size));
        adapter.notifyDataSetChanged();
    }
}
