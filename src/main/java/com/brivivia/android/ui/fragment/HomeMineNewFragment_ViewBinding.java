/*
 * Connects the fragment's clickable views to its onClick. The constructor looks up thirteen
 * required views in the inflated layout and gives each a debouncing listener that forwards to
 * target.onClick, and unbind detaches them all. The view fields are kept only so unbind can reach
 * them. unbind may be called only once per binding.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

/**
 * 首页-我的-新界面(登录和未登录)
 */

public class HomeMineNewFragment_ViewBinding implements Unbinder {

	/**
	 * Fragment that receives the clicks; unbind nulls it, which also marks this binding as
	 * cleared.
	 */
	public HomeMineNewFragment target;

	public View alpha_button_login;
	public View iv_head;

	public View tv_edit;

	public View ll_charge;
	public View ll_ticket;
	public View ll_welfare_coin;
	public View ll_integral;


	/**
	 * Holds the close button of the edit tip, found under the alpha_image_view_close_edit_tip id.
	 */
	public View image_view_close;
	public View iv_msg;
	public View iv_setting;

	public View layout_vip_tip;
	public View alpha_layout_vip_operate;
	public View iv_grade;


	/**
	 * Each lookup throws if the id is missing from the layout, with a description naming the
	 * onClick method. The debouncing listener drops further clicks until the main thread has
	 * handled the first, then forwards to onClick.
	 */
	@UiThread
	public HomeMineNewFragment_ViewBinding(HomeMineNewFragment target, View source) {
		this.target = target;

		View view;

		view = Utils.findRequiredView(source,R.id.alpha_button_login,"method 'onClick'");
		alpha_button_login = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});

		view = Utils.findRequiredView(source, R.id.iv_head, "method 'onClick'");
		iv_head = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});

		view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
		tv_edit = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});

		view = Utils.findRequiredView(source, R.id.ll_charge, "method 'onClick'");
		ll_charge = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_ticket, "method 'onClick'");
		ll_ticket = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_welfare_coin, "method 'onClick'");
		ll_welfare_coin = view;
		// onMineInfo later sets the fragment itself as the listener on the welfare coin row, and
		// that call replaces this debouncing listener.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_integral, "method 'onClick'");
		ll_integral = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});


		view = Utils.findRequiredView(source, R.id.alpha_image_view_close_edit_tip, "method 'onClick'");
		image_view_close = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onClick'");
		iv_msg = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
		iv_setting = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.layout_vip_tip, "method 'onClick'");
		layout_vip_tip = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.alpha_layout_vip_operate, "method 'onClick'");
		alpha_layout_vip_operate = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_grade, "method 'onClick'");
		iv_grade = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});

	}

	@Override
	@CallSuper
	public void unbind() {
		// A second unbind throws because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;


        // Clearing the listeners drops the anonymous listeners' references to the fragment, and
        // nulling the fields releases the views.
        alpha_button_login.setOnClickListener(null);
        alpha_button_login = null;
		iv_head.setOnClickListener(null);
		iv_head = null;
		tv_edit.setOnClickListener(null);
		tv_edit = null;
		ll_charge.setOnClickListener(null);
		ll_charge = null;
        ll_ticket.setOnClickListener(null);
        ll_ticket = null;
        ll_welfare_coin.setOnClickListener(null);
        ll_welfare_coin = null;
        ll_integral.setOnClickListener(null);
        ll_integral = null;
		image_view_close.setOnClickListener(null);
		image_view_close = null;
		iv_msg.setOnClickListener(null);
		iv_msg = null;
		iv_setting.setOnClickListener(null);
        iv_setting = null;
        layout_vip_tip.setOnClickListener(null);
        layout_vip_tip = null;
        alpha_layout_vip_operate.setOnClickListener(null);
        alpha_layout_vip_operate = null;
        iv_grade.setOnClickListener(null);
        iv_grade = null;
	}

}
