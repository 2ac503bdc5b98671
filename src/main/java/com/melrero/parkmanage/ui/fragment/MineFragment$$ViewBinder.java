/*
 * Wires a MineFragment's views: each listed id is looked up in the source, cast to its type and,
 * for most, stored in the matching fragment field. Four clickable ids get listeners that all
 * forward to onViewClicked, which tells them apart by id. unbind clears the stored fields again.
 */
package com.melrero.parkmanage.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrero.parkmanage.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error quoting the given field or method text when the id is
     * absent, so a layout missing any of these ids breaks binding at once.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.llTop = finder.castView(finder.findRequiredView(source, R.id.ll_top, "field 'llTop'"), R.id.ll_top, "field 'llTop'");
        view = finder.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
        // The switch text view is cast into a local only; the fragment keeps no field for it, but
        // the cast still checks its type.
        TextView tvSwitch = finder.castView(view, R.id.tv_switch, "field 'tvSwitch'");
        // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
        // double tap opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
        TextView tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llContent, llStatistics and llMenu are likewise found and cast without being stored.
        LinearLayout llContent = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.tvShouldReceive = finder.castView(finder.findRequiredView(source, R.id.tv_should_receive, "field 'tvShouldReceive'"), R.id.tv_should_receive, "field 'tvShouldReceive'");
        view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow' and method 'onViewClicked'");
        // The arrow is both stored and clickable, because onViewClicked changes its image.
        target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llShrinkable is the panel that the arrow click shows and hides.
        target.llShrinkable = finder.castView(finder.findRequiredView(source, R.id.ll_shrinkable, "field 'llShrinkable'"), R.id.ll_shrinkable, "field 'llShrinkable'");
        LinearLayout llStatistics = finder.castView(finder.findRequiredView(source, R.id.ll_statistics, "field 'llStatistics'"), R.id.ll_statistics, "field 'llStatistics'");
        target.tvArea = finder.castView(finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'"), R.id.tv_area, "field 'tvArea'");
        LinearLayout llMenu = finder.castView(finder.findRequiredView(source, R.id.ll_menu, "field 'llMenu'"), R.id.ll_menu, "field 'llMenu'");
        target.tvEnterCount = finder.castView(finder.findRequiredView(source, R.id.tv_enter_count, "field 'tvEnterCount'"), R.id.tv_enter_count, "field 'tvEnterCount'");
        target.tvOutCount = finder.castView(finder.findRequiredView(source, R.id.tv_out_count, "field 'tvOutCount'"), R.id.tv_out_count, "field 'tvOutCount'");
        target.tvTotalCash = finder.castView(finder.findRequiredView(source, R.id.tv_total_cash, "field 'tvTotalCash'"), R.id.tv_total_cash, "field 'tvTotalCash'");
        target.tvOnlineDiscount = finder.castView(finder.findRequiredView(source, R.id.tv_online_discount, "field 'tvOnlineDiscount'"), R.id.tv_online_discount, "field 'tvOnlineDiscount'");
        target.tvOnlineAmount = finder.castView(finder.findRequiredView(source, R.id.tv_online_amount, "field 'tvOnlineAmount'"), R.id.tv_online_amount, "field 'tvOnlineAmount'");
        target.tvFreeAmount = finder.castView(finder.findRequiredView(source, R.id.tv_free_amount, "field 'tvFreeAmount'"), R.id.tv_free_amount, "field 'tvFreeAmount'");
        // The common-area row is only made clickable; its view is not cast or stored.
        view = finder.findRequiredView(source, R.id.ll_common_area, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls only the fields that bind stored; listeners set on the views are not removed here.
     */
    @Override public void unbind(T target) {
        target.llTop = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvShouldReceive = null;
        target.ivArrow = null;
        target.llShrinkable = null;
        target.tvArea = null;
        target.tvEnterCount = null;
        target.tvOutCount = null;
        target.tvTotalCash = null;
        target.tvOnlineDiscount = null;
        target.tvOnlineAmount = null;
        target.tvFreeAmount = null;
    }
}
