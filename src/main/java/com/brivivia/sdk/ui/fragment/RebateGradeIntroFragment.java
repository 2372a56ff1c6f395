/*
 * Shows the rebate grade introduction as text rendered from HTML. Once the view exists, the
 * fragment binds its views and asks the presenter to load the text. The presenter then returns it
 * through showIntro.
 */
package com.brivivia.sdk.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivivia.framework.base.BaseMvpFragment;

import presenter.RebateGradeIntroPresenter;
import app.price.AppResources;

public class RebateGradeIntroFragment extends BaseMvpFragment<RebateGradeIntroPresenter> implements
        RebateGradeIntroPresenter.View {
    public ScrollView scrollContainer;
    public TextView introText;

    public static Fragment newInstance() {
        return new RebateGradeIntroFragment();
    }

    @Override
    public RebateGradeIntroPresenter createPresenter() {
        return new RebateGradeIntroPresenter(this);
    }


    @Override
    public int getLayoutId() {
        return AppResources.LayoutRes.fragment_rebate_grade_intro;
    }

    @Override
    public void showIntro(String intro) {
        // A null or empty intro leaves the current text untouched instead of clearing it.
        if (!TextUtils.isEmpty(intro)) {
            introText.setText(Html.fromHtml(intro));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both views are bound before loadIntro, so showIntro finds introText set even if the
        // presenter answers at once.
        this.scrollContainer = view.findViewById(AppResources.IdRes.scroll_view);
        this.introText = view.findViewById(AppResources.IdRes.tv_intro);
        presenter.loadIntro();
    }
}
