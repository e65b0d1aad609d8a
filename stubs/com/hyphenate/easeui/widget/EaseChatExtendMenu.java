/* Replaces the EaseUI library for this build: the grid of extra input items (picture, call,
   location...) that callers register. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.easeui.R;

import java.util.ArrayList;
import java.util.List;

public class EaseChatExtendMenu extends GridView {
    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    private static final class Item {
        final String name;
        final int image;
        final int id;
        final EaseChatExtendMenuItemClickListener listener;

        Item(String name, int image, int id, EaseChatExtendMenuItemClickListener listener) {
            this.name = name;
            this.image = image;
            this.id = id;
            this.listener = listener;
        }
    }

    private final List<Item> items = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Item getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.ease_chat_menu_item, parent, false);
            Item item = items.get(position);
            ((ImageView) view.findViewById(R.id.image)).setImageResource(item.image);
            ((TextView) view.findViewById(R.id.text)).setText(item.name);
            return view;
        }
    };

    public EaseChatExtendMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
        setOnItemClickListener((parent, view, position, id) -> {
            Item item = items.get(position);
            if (item.listener != null) item.listener.onClick(item.id, view);
        });
    }

    public void registerMenuItem(String name, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        items.add(new Item(name, drawableRes, itemId, listener));
        adapter.notifyDataSetChanged();
    }
}
