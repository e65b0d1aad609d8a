/*
 * Feeds an AdapterView grid of selected photo paths, followed by one add tile until mMaxCount
 * paths are held. getCount adds that extra position. getView inflates or reuses a row through the
 * ViewHolder tag, then shows either the add tile or a Glide preview with a delete button. Clicks
 * go to the OnItemClickListen the host sets. setData stores the caller's list reference, not a
 * copy, so later changes to that list show after the next refresh.
 */
package com.zl5555.zanliao.ui.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zl5555.zanliao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择照片Adapter
 */
public class PhotoSelectAdapter extends BaseAdapter {

    private Context mContext;

    private int mMaxCount = 4;
    private List<String> mPhotoDataList = new ArrayList<>();

    private OnItemClickListen mOnItemClickListen;

    public PhotoSelectAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<String> dataList) {
        mPhotoDataList = dataList;
    }

    public void setMaxCount(int count) {
        mMaxCount = count;
    }

    @Override
    public int getCount() {
        // Example with mMaxCount 4: three paths give 4 positions with the add tile last; four
        // paths give 4 previews and no add tile.
        if (mPhotoDataList.size() == mMaxCount) {
            return mMaxCount;
        } else {
            return mPhotoDataList.size() + 1;
        }
    }

    @Override
    public Object getItem(int position) {
        // Only positions below the list size have a path; the add slot has none.
        return mPhotoDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Inflates only when there is no row to reuse and caches the three views in the tag, so
        // later binds skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_photo_select_item, parent, false);
            holder = new ViewHolder();
            holder.btnAddPhoto = convertView.findViewById(R.id.btn_photo_select_add);
            holder.imgPreviewPhoto = convertView.findViewById(R.id.img_photo_select_preview);
            holder.btnDeletePhoto = convertView.findViewById(R.id.btn_photo_select_delete);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the trailing add slot has a position equal to the list size.
        if (position == mPhotoDataList.size()) {
            holder.btnAddPhoto.setVisibility(View.VISIBLE);
            holder.imgPreviewPhoto.setVisibility(View.GONE);
            holder.btnDeletePhoto.setVisibility(View.GONE);

            // Listeners are set again on every bind because a reused row may last have served the
            // other kind of position.
            holder.btnAddPhoto.setOnClickListener(v -> {
                if (null != mOnItemClickListen) {
                    mOnItemClickListen.OnItemClickAdd();
                }
            });

        } else {
            holder.btnAddPhoto.setVisibility(View.GONE);
            holder.imgPreviewPhoto.setVisibility(View.VISIBLE);
            holder.btnDeletePhoto.setVisibility(View.VISIBLE);

            Glide.with(mContext).load(mPhotoDataList.get(position)).into(holder.imgPreviewPhoto);

            // The lambda captures position at bind time, so delete reports the index this row
            // showed when it was last drawn.
            holder.btnDeletePhoto.setOnClickListener(v -> {
                if (null != mOnItemClickListen) {
                    mOnItemClickListen.OnItemClickDel(position);
                }
            });
        }
        return convertView;
    }

    public class ViewHolder {
        private ImageView btnAddPhoto;
        private ImageView imgPreviewPhoto;
        private ImageView btnDeletePhoto;
    }

    public void setOnItemClickListen(OnItemClickListen clickListen) {
        mOnItemClickListen = clickListen;
    }

    public interface OnItemClickListen {
        void OnItemClickAdd();

        void OnItemClickDel(int position);
    }
}
