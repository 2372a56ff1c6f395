/*
 * Shows one group notice passed in the intent: its title, optional flag, HTML content, time and a
 * link button. The activity closes at once when no notice is given. The button opens the notice
 * link as a web page, and a long press on the content copies its text.
 */
package com.brivivia.android.ui2.im_group;

import app.util2.ActivityNavigator;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import presenter.GroupNoticePresenter;

import com.brivivia.android.databinding.AppActivityGroupNoticeDetailBinding;
import com.brivivia.android.ui2.im_group.adapter.GroupNoticeListAdapter;
import com.brivivia.android.ui2.im_group.bean.GroupNoticeInfo;
import app.ui.AppUtils;

import toast.ToastUtils;


import java.util.Date;

public class GroupNoticeDetailActivity extends BaseGroupActivity<GroupNoticePresenter> {
    private String groupId;
    private GroupNoticeInfo noticeInfo;
    private AppActivityGroupNoticeDetailBinding binding;

    @Override
    public View createContentView() {
        binding = AppActivityGroupNoticeDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData() {
        groupId = getIntent().getStringExtra("INTENT_GROUP_ID");
        noticeInfo = getIntent().getParcelableExtra("INTENT_GROUP_NOTICE_INFO");
    }

    @Override
    public GroupNoticePresenter createPresenter() {
        return new GroupNoticePresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initNoticeViews();
    }

    private void initNoticeViews() {
        if (noticeInfo == null) {
            finish();
            return;
        }
        // The flag marker shows only when the flag equals 1.
        binding.ivFlag.setVisibility(noticeInfo.getFlag() == 1 ? View.VISIBLE : View.GONE);
        binding.tvTitle.setText(noticeInfo.getTitle());
        // Null content becomes an empty string so Html.fromHtml always gets text; API 24 and later
        // use the compact-mode overload, older versions the legacy one.
        String content = noticeInfo.getContent() == null ? "" : noticeInfo.getContent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvContent.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT, null, null));
        } else {
            binding.tvContent.setText(Html.fromHtml(content));
        }
        // The notice time is in seconds, and multiplying by 1000L gives the milliseconds Date
        // expects; for example, 60 becomes 60000.
        binding.tvTime.setText(GroupNoticeListAdapter.DATE_FORMAT.format(new Date(noticeInfo.getTime() * 1000L)));
        if (!TextUtils.isEmpty(noticeInfo.getButtonText())) {
            binding.btnGo.setText(noticeInfo.getButtonText());
        } else {
            binding.btnGo.setText("点击前往");
        }
        // Only a null link hides the button; an empty string still shows it.
        if (noticeInfo.getLink() != null) {
            binding.btnGo.setVisibility(View.VISIBLE);
            binding.btnGo.setOnClickListener(this::onLinkClick);
        } else {
            binding.btnGo.setVisibility(View.GONE);
        }

        binding.tvContent.setOnLongClickListener(this::onTextLongClick);
    }

    private void onLinkClick(View v) {
        if (noticeInfo != null && noticeInfo.getLink() != null) {
            ActivityNavigator.openWebUrlNoTitle(noticeInfo.getLink());
        }
    }

    private boolean onTextLongClick(View view) {
        // Copies the rendered plain text, so HTML tags are not included; returning false leaves
        // the long click unconsumed.
        AppUtils.copyText(binding.tvContent.getText().toString());
        ToastUtils.show("复制成功");
        return false;
    }
}
