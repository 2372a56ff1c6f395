/*
 * Hosts SearchImageVideoMsgFragment for the group id passed in the intent. The activity has no
 * presenter, and its only work is adding the fragment to layout_frame with that group id as an
 * argument.
 */
package com.brivivia.android.ui2.im_group;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivitySearchImageVideoMsgBinding;

import mvp.BasePresenter;

public class SearchImageVideoMsgActivity extends BaseGroupActivity {

  public String groupId;

  public AppActivitySearchImageVideoMsgBinding binding;

  @Override
  public View createContentView() {
    binding =
        AppActivitySearchImageVideoMsgBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public BasePresenter createPresenter() {
    return null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    initView();
  }

  @Override
  public void getIntentData() {
    // The group id is null when the extra is absent, and that null is passed on to the fragment.
    this.groupId = getIntent().getStringExtra("INTENT_GROUP_ID");
  }

  public final void initView() {
    setTitleText("图片与视频");
    showTitleDivider(false);

    // 创建实例
    Fragment fragment = new SearchImageVideoMsgFragment();
    Bundle bundle = new Bundle();
    bundle.putString("INTENT_GROUP_ID", groupId);
    fragment.setArguments(bundle);

    FragmentManager fragmentManager = getSupportFragmentManager();
    // If a fragment already sits in the container, for example one restored by the fragment
    // manager, nothing is added, which prevents a second copy.
    if (fragmentManager.findFragmentById(R.id.layout_frame) != null) {
      return;
    }
    FragmentTransaction fragmentTransaction =
        fragmentManager.beginTransaction();
    // commitAllowingStateLoss lets the add go through even after state has been saved, accepting
    // that the change may be lost.
    fragmentTransaction.add(
        R.id.layout_frame,
        fragment
    ).commitAllowingStateLoss();
  }
}
