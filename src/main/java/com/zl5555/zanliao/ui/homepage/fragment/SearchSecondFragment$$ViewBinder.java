/*
 * Connects SearchSecondFragment's view fields and its onClick handler to the inflated layout. bind
 * looks up each required view by resource id in source through the Finder, casts it to the field's
 * declared type and assigns it to target. Nine of the views also get a click listener that
 * forwards to target.onClick, which then branches on the view id. unbind nulls the ten view fields
 * again but leaves the listeners attached to the views.
 */
package com.zl5555.zanliao.ui.homepage.fragment;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zl5555.zanliao.R;

public class SearchSecondFragment$$ViewBinder<T extends SearchSecondFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Each findRequiredView call fails with an error naming the quoted field or method when the id
     * is absent from source, so every id here must exist in the layout that source holds.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for the two gender views, which each need both a field assignment and a click
        // listener from one lookup.
        View view;
        // castView infers the target type from the field: SeekBar here and TextView for most of
        // the rest. A layout view of another class therefore fails at this point instead of later.
        target.search_second_seekbar = finder.castView((View) finder.findRequiredView(source, R.id.search_second_seekbar, "field 'search_second_seekbar'"), R.id.search_second_seekbar, "field 'search_second_seekbar'");
        target.tv_search_second_distance = finder.castView((View) finder.findRequiredView(source, R.id.tv_search_second_distance, "field 'tv_search_second_distance'"), R.id.tv_search_second_distance, "field 'tv_search_second_distance'");
        view = (View) finder.findRequiredView(source, R.id.tv_search_second_women, "field 'tv_search_second_women' and method 'onClick'");
        target.tv_search_second_women = finder.castView(view, R.id.tv_search_second_women, "field 'tv_search_second_women'");
        // DebouncingOnClickListener keeps one enabled flag shared by every instance and re-enables
        // it by posting to the main thread, so a second tap on any of these views within the same
        // frame is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_search_second_man, "field 'tv_search_second_man' and method 'onClick'");
        target.tv_search_second_man = finder.castView(view, R.id.tv_search_second_man, "field 'tv_search_second_man'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_search_second_job_select = finder.castView((View) finder.findRequiredView(source, R.id.tv_search_second_job_select, "field 'tv_search_second_job_select'"), R.id.tv_search_second_job_select, "field 'tv_search_second_job_select'");
        target.tv_search_second_constell = finder.castView((View) finder.findRequiredView(source, R.id.tv_search_second_constell, "field 'tv_search_second_constell'"), R.id.tv_search_second_constell, "field 'tv_search_second_constell'");
        target.tv_search_second_hobby = finder.castView((View) finder.findRequiredView(source, R.id.tv_search_second_hobby, "field 'tv_search_second_hobby'"), R.id.tv_search_second_hobby, "field 'tv_search_second_hobby'");
        target.tv_search_second_address = finder.castView((View) finder.findRequiredView(source, R.id.tv_search_second_address, "field 'tv_search_second_address'"), R.id.tv_search_second_address, "field 'tv_search_second_address'");
        target.tv_search_second_age = finder.castView((View) finder.findRequiredView(source, R.id.tv_search_second_age, "field 'tv_search_second_age'"), R.id.tv_search_second_age, "field 'tv_search_second_age'");
        // Stored as a plain View with no cast; the fragment uses it only as the anchor for its
        // popups.
        target.view_bottom = (View) finder.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
        ((View) finder.findRequiredView(source, R.id.tv_search_second_submit, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_search_second_chongzhi, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_search_second_job, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_search_second_constell, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_search_second_hobby, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_search_second_address, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_search_second_age, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Drops the view references held by the fragment; any later use of these fields before a new
     * bind throws NullPointerException.
     */
    public void unbind(T target) {
        target.search_second_seekbar = null;
        target.tv_search_second_distance = null;
        target.tv_search_second_women = null;
        target.tv_search_second_man = null;
        target.tv_search_second_job_select = null;
        target.tv_search_second_constell = null;
        target.tv_search_second_hobby = null;
        target.tv_search_second_address = null;
        target.tv_search_second_age = null;
        target.view_bottom = null;
    }
}
