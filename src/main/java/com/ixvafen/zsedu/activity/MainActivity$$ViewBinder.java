/*
 * Wires MainActivity's layout views into its fields and its click handling. bind looks up each
 * view by id in source, casts it to the type of the target field and stores it. For the clickable
 * ids it attaches a debouncing listener that passes the clicked View to target.tab, where the id
 * decides the action. unbind clears the same fields again. bind must run after the content view is
 * set, because every lookup is required and fails on a missing id.
 */
package com.ixvafen.zsedu.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.zsedu.R;

/**
 * T is bounded by MainActivity so the binder can assign its package-private view fields and call
 * tab on any subclass instance.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups in a fixed order; the first id that is missing or has the wrong type stops
     * binding, and every field after it stays unassigned.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each listener captures target, not view, so
        // reassigning view later does not affect earlier listeners.
        View view;
        // findRequiredView fails instead of returning null when the id is absent from source; the
        // description string only feeds that error message.
        view = finder.findRequiredView(source, R.id.v_drawerlayout, "field 'v_drawerlayout'");
        // castView takes its type from the assignment target, here DrawerLayout, and reports the
        // same description if the view has another class.
        target.v_drawerlayout = finder.castView(view, R.id.v_drawerlayout, "field 'v_drawerlayout'");
        view = finder.findRequiredView(source, R.id.sv_main, "field 'sv_main'");
        target.sv_main = finder.castView(view, R.id.sv_main, "field 'sv_main'");
        // The description names both a field and a method because this view is stored in ll_shouye
        // and also gets a click listener below.
        view = finder.findRequiredView(source, R.id.ll_shouye, "field 'll_shouye' and method 'tab'");
        target.ll_shouye = finder.castView(view, R.id.ll_shouye, "field 'll_shouye'");
        // DebouncingOnClickListener drops a click that arrives before the previous click's reset
        // has run on the main thread, so a fast double tap reaches tab once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final so the anonymous listener can capture it; the clicked view is
                // forwarded, and tab switches on that view's id.
                target.tab(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_shipin, "field 'll_shipin' and method 'tab'");
        target.ll_shipin = finder.castView(view, R.id.ll_shipin, "field 'll_shipin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tab(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_zixun, "field 'll_zixun' and method 'tab'");
        target.ll_zixun = finder.castView(view, R.id.ll_zixun, "field 'll_zixun'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tab(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_shouye, "field 'iv_shouye'");
        target.iv_shouye = finder.castView(view, R.id.iv_shouye, "field 'iv_shouye'");
        view = finder.findRequiredView(source, R.id.iv_shipin, "field 'iv_shipin'");
        target.iv_shipin = finder.castView(view, R.id.iv_shipin, "field 'iv_shipin'");
        view = finder.findRequiredView(source, R.id.iv_zixun, "field 'iv_zixun'");
        target.iv_zixun = finder.castView(view, R.id.iv_zixun, "field 'iv_zixun'");
        view = finder.findRequiredView(source, R.id.tv_shouye, "field 'tv_shouye'");
        target.tv_shouye = finder.castView(view, R.id.tv_shouye, "field 'tv_shouye'");
        view = finder.findRequiredView(source, R.id.tv_shipin, "field 'tv_shipin'");
        target.tv_shipin = finder.castView(view, R.id.tv_shipin, "field 'tv_shipin'");
        view = finder.findRequiredView(source, R.id.tv_zixun, "field 'tv_zixun'");
        target.tv_zixun = finder.castView(view, R.id.tv_zixun, "field 'tv_zixun'");
        view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'tab'");
        target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tab(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_message, "field 'iv_message' and method 'tab'");
        target.iv_message = finder.castView(view, R.id.iv_message, "field 'iv_message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tab(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.ll_vip, "field 'll_vip' and method 'tab'");
        target.ll_vip = finder.castView(view, R.id.ll_vip, "field 'll_vip'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tab(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_data, "field 'tv_data'");
        target.tv_data = finder.castView(view, R.id.tv_data, "field 'tv_data'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        // From here on the ids are bound only for clicks: no field receives the view, so the
        // description mentions the method alone.
        view = finder.findRequiredView(source, R.id.ll_collect, "method 'tab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tab(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_download, "method 'tab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tab(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_history, "method 'tab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tab(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_yijian, "method 'tab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tab(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_about, "method 'tab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tab(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_setting, "method 'tab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tab(p0);
            }
        });
        // ll_time is the last clickable id; in tab it opens the date picker, whose result is sent
        // through alter.
        view = finder.findRequiredView(source, R.id.ll_time, "method 'tab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tab(p0);
            }
        });
    }

    /**
     * Clears every field that bind assigned, so the activity no longer holds the views; the
     * listeners set in bind stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.v_drawerlayout = null;
        target.sv_main = null;
        target.ll_shouye = null;
        target.ll_shipin = null;
        target.ll_zixun = null;
        target.iv_shouye = null;
        target.iv_shipin = null;
        target.iv_zixun = null;
        target.tv_shouye = null;
        target.tv_shipin = null;
        target.tv_zixun = null;
        target.iv_head = null;
        target.iv_message = null;
        target.tv_name = null;
        target.ll_vip = null;
        target.tv_data = null;
        target.tv_time = null;
    }
}
