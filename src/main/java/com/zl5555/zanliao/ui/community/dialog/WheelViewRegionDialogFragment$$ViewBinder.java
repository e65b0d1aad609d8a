/*
 * Connects the region picker's two wheels and confirm button to WheelViewRegionDialogFragment.
 * bind looks up the province and city WheelViews by id and assigns them to the target's fields. It
 * then hooks the confirm button to onClickEvent through a debouncing listener. unbind nulls only
 * the two wheel fields.
 */
package com.zl5555.zanliao.ui.community.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.contrarywind.view.WheelView;
import com.zl5555.zanliao.R;

public class WheelViewRegionDialogFragment$$ViewBinder<T extends com.zl5555.zanliao.ui.community.dialog.WheelViewRegionDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.id_wheel_province, "field 'mProvinceView'");
    target.mProvinceView = (WheelView) finder.castView(view, R.id.id_wheel_province, "field 'mProvinceView'");
    view = (View) finder.findRequiredView(source, R.id.id_wheel_city, "field 'mCityView'");
    target.mCityView = (WheelView) finder.castView(view, R.id.id_wheel_city, "field 'mCityView'");
    // The confirm button is found only to attach its click listener and is not kept on the target.
    view = (View) finder.findRequiredView(source, R.id.btn_wheelview_region_confirm, "method 'onClickEvent'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mProvinceView = null;
    target.mCityView = null;
  }
}
