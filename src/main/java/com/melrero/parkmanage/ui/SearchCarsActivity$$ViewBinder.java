/*
 * Connects a SearchCarsActivity's annotated fields and its click handler to views in its layout.
 * bind looks up each view by id, casts it to the field's type and stores it on the target. It
 * gives the two time labels and the search button debounced click listeners that all forward to
 * onViewClicked, which tells them apart by view id. unbind clears the stored view fields on the
 * target.
 */
package com.melrero.parkmanage.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrero.parkmanage.R;

public class SearchCarsActivity$$ViewBinder<T extends SearchCarsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout, and castView fails when the view
    // has the wrong type. The description string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = view;
    view = finder.findRequiredView(source, R.id.et_word, "field 'etWord'");
    target.etWord = (EditText) finder.castView(view, R.id.et_word, "field 'etWord'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = (TextView) finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // opens one dialog or sends one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = (TextView) finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    Button btnSearch = (Button) finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    LinearLayout llContent = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.rv_result, "field 'rvResult'");
    target.rvResult = (RecyclerView) finder.castView(view, R.id.rv_result, "field 'rvResult'");
  }

  @Override
  public void unbind(T target) {
    target.viewTop = null;
    target.etWord = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rvResult = null;
  }
}
