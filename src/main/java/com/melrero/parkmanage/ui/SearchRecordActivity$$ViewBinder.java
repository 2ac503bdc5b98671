/*
 * Connects the search screen's layout to SearchRecordActivity. bind looks up each required view by
 * id, casts it to the type of its target field and stores it. The start-time, end-time and search
 * views also get click listeners that all forward to onViewClicked, which tells them apart by view
 * id. The description strings name the field in the error ButterKnife reports when a required view
 * is absent or has the wrong type. unbind clears the stored fields, and the click listeners stay
 * on the views.
 */
package com.melrero.parkmanage.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrero.parkmanage.R;

public class SearchRecordActivity$$ViewBinder<T extends SearchRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each clickable view, which is both cast into its field and given a listener.
    View view;
    target.viewTop = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.etWord = finder.castView(finder.findRequiredView(source, R.id.et_word, "field 'etWord'"), R.id.et_word, "field 'etWord'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    // A DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so rapid repeat taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    // The cast still checks that the view is a Button, even though the result is not stored on the
    // target.
    Button btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    LinearLayout llContent = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
    target.rvResult = finder.castView(finder.findRequiredView(source, R.id.rv_result, "field 'rvResult'"), R.id.rv_result, "field 'rvResult'");
    target.llTimePicker = finder.castView(finder.findRequiredView(source, R.id.ll_time_picker, "field 'llTimePicker'"), R.id.ll_time_picker, "field 'llTimePicker'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here, so the activity stops holding these views after unbind.
    target.viewTop = null;
    target.etWord = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rvResult = null;
    target.llTimePicker = null;
  }
}
