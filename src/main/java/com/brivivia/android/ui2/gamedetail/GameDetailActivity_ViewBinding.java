/*
 * Binds five clickable views of the game detail screen to its single onClick handler. The
 * constructor looks up each required view in source, keeps a reference to it and attaches a
 * debouncing listener that forwards the click to target. unbind detaches every listener and clears
 * all references. It can run only once per binding.
 */
package com.brivivia.android.ui2.gamedetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GameDetailActivity_ViewBinding implements Unbinder {
    public GameDetailActivity target;
    public View layoutShare;
    public View layoutPublic;
    public View btnStartToPlay;
    public View layoutBottomInput;
    public View tvBottomSend;

    @UiThread
    public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
        this.target = target;
        // Butter Knife's findRequiredView throws if the id is absent from source. The description
        // string is used in that error message.
        View boundView = Utils.findRequiredView(source, R.id.layout_share, "method 'onClick'");
        this.layoutShare = boundView;
        // Butter Knife's debouncing listener drops further clicks that arrive before the first one
        // has been handled.
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All five views share target.onClick, which must tell them apart by the view
                // passed in.
                target.onClick(clickedView);
            }
        });
        boundView = Utils.findRequiredView(source, R.id.layout_public, "method 'onClick'");
        this.layoutPublic = boundView;
        boundView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        boundView = Utils.findRequiredView(source, R.id.btn_start_to_play, "method 'onClick'");
        this.btnStartToPlay = boundView;
        boundView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        boundView = Utils.findRequiredView(source, R.id.layout_bottom_input, "method 'onClick'");
        this.layoutBottomInput = boundView;
        boundView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        boundView = Utils.findRequiredView(source, R.id.tv_bottom_send, "method 'onClick'");
        this.tvBottomSend = boundView;
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GameDetailActivity target = this.target;
        // A second unbind throws, because target was cleared the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Removing each listener breaks the link from the view back to target, so the views no
        // longer hold the activity.
        this.layoutShare.setOnClickListener(null);
        this.layoutShare = null;
        this.layoutPublic.setOnClickListener(null);
        this.layoutPublic = null;
        this.btnStartToPlay.setOnClickListener(null);
        this.btnStartToPlay = null;
        this.layoutBottomInput.setOnClickListener(null);
        this.layoutBottomInput = null;
        this.tvBottomSend.setOnClickListener(null);
        this.tvBottomSend = null;
    }
}
