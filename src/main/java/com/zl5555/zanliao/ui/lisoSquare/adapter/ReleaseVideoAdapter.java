/*
 * Feeds a grid for choosing one video: with no path it shows only an add tile, and with one path
 * it shows only that item, loaded by Glide, with a delete badge. getView treats index
 * imgPaths.size() as the add tile and earlier indices as chosen items. Taps go out through
 * OnItemClickListen: add for the tile, and delete with the position for an item. The path list is
 * held by reference, so the caller's changes appear once the adapter is notified.
 */
package com.zl5555.zanliao.ui.lisoSquare.adapter;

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

public class ReleaseVideoAdapter extends BaseAdapter{
	private List<String> imgPaths = new ArrayList<String>();
	private Context context;
	private OnItemClickListen mOnItemClickListen;

	public ReleaseVideoAdapter(Context ctx, List<String> imgs) {
		super();
		context = ctx;
		imgPaths = imgs;
	}

	@Override
	public int getCount() {
		// Example: no paths give 1 cell, index 0, which equals imgPaths.size() and so is the add
		// tile; one path also gives 1 cell, now the chosen item, so no add tile is offered.
		return imgPaths.size() == 1 ? 1 : imgPaths.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Row views are recycled, so the holder caches the image views on the tag, and both
		// branches below reset the visibility and listeners left by a previous binding.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_release_active_image_list, parent, false);
			holder = new ViewHolder();

			holder.iv_gridview_image = (ImageView) convertView
					.findViewById(R.id.iv_gridview_image);
			holder.ico_pic_cancle_40px = (ImageView) convertView
					.findViewById(R.id.ico_pic_cancle_40px);
			holder.iv_gridview_image_null = (ImageView) convertView
					.findViewById(R.id.iv_gridview_image_null);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (position == imgPaths.size()) {// 动态添加
			holder.iv_gridview_image.setImageResource(R.drawable.ic_add_image);

			// Hides the delete badge so a recycled item cell does not show it on the add tile.
			holder.ico_pic_cancle_40px.setImageResource(0);
			holder.ico_pic_cancle_40px.setVisibility(View.GONE);

			holder.iv_gridview_image_null.setVisibility(View.VISIBLE);
			holder.iv_gridview_image.setVisibility(View.GONE);

			holder.iv_gridview_image_null.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnItemClickListen!=null) {
						mOnItemClickListen.OnItemClickAdd();
					}
				}
			});

		} else {
			holder.iv_gridview_image_null.setVisibility(View.GONE);
			holder.iv_gridview_image.setVisibility(View.VISIBLE);
			// Clears a listener left on the item view, so only the delete badge responds in this
			// branch.
			holder.iv_gridview_image.setOnClickListener(null);
			holder.ico_pic_cancle_40px.setVisibility(View.VISIBLE);

			Glide.with(context)
					.load(imgPaths.get(position))
					.into(holder.iv_gridview_image);

			holder.ico_pic_cancle_40px.setImageResource(R.drawable.ic_delete_menu);
			holder.ico_pic_cancle_40px.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// position is fixed at bind time, so the callback reports the index this cell
					// was last bound to.
					mOnItemClickListen.OnItemClickDel(position);
				}
			});
		}

		return convertView;
	}

	public final class ViewHolder {
		private ImageView iv_gridview_image;
		private ImageView ico_pic_cancle_40px;
		private ImageView iv_gridview_image_null;
	}

	public void setOnItemClickListen(OnItemClickListen clickListen) {
		this.mOnItemClickListen = clickListen;
	}
	public interface OnItemClickListen {
		void OnItemClickAdd();
		void OnItemClickDel(int position);
	}

}
