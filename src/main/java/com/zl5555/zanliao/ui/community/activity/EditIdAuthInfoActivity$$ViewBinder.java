/*
 * Binds the identity-authentication screen's views to the activity's fields and wires its submit
 * button. bind looks up each view by id in the supplied source, casts it into the matching field,
 * and attaches a click listener that forwards to onClickEvent. unbind drops the field references.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.util.NoScrollGridView;

public class EditIdAuthInfoActivity$$ViewBinder<T extends EditIdAuthInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the inflated layout, and the quoted
    // description names the field in that error, so bind must run after the layout is set.
    view = finder.findRequiredView(source, R.id.et_edit_id_auth_info_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_edit_id_auth_info_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_edit_id_auth_info_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_edit_id_auth_info_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_edit_id_auth_info_IDCard, "field 'mEtIDCard'");
    target.mEtIDCard = finder.castView(view, R.id.et_edit_id_auth_info_IDCard, "field 'mEtIDCard'");
    view = finder.findRequiredView(source, R.id.tv_edit_id_auth_info_community_name, "field 'mTvCommunityName'");
    target.mTvCommunityName = finder.castView(view, R.id.tv_edit_id_auth_info_community_name, "field 'mTvCommunityName'");
    view = finder.findRequiredView(source, R.id.et_edit_id_auth_info_user_desc, "field 'mEtUserDesc'");
    target.mEtUserDesc = finder.castView(view, R.id.et_edit_id_auth_info_user_desc, "field 'mEtUserDesc'");
    view = finder.findRequiredView(source, R.id.checkbox_id_auth_info_apply_admin, "field 'mCheckBoxApplyAdmin'");
    target.mCheckBoxApplyAdmin = finder.castView(view, R.id.checkbox_id_auth_info_apply_admin, "field 'mCheckBoxApplyAdmin'");
    view = finder.findRequiredView(source, R.id.gridView_id_auth_info_photo_list, "field 'mGridViewPhotoList'");
    target.mGridViewPhotoList = finder.castView(view, R.id.gridView_id_auth_info_photo_list, "field 'mGridViewPhotoList'");
    // DebouncingOnClickListener ignores clicks that arrive straight after one it has just handled,
    // so a quick double tap cannot start two submissions.
    view = finder.findRequiredView(source, R.id.btn_edit_id_auth_info_submit, "method 'onClickEvent'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClickEvent(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the seven fields are cleared here; the listener set on the submit button is not
    // removed.
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtIDCard = null;
    target.mTvCommunityName = null;
    target.mEtUserDesc = null;
    target.mCheckBoxApplyAdmin = null;
    target.mGridViewPhotoList = null;
  }
}
