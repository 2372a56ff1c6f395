/*
 * Shows the redeemed codes in a vertical list with a fixed title and a close button. onCreate
 * calls super, then initContentViews, which looks up the views, routes the close button to this
 * dialog's onClick and fills the list through setupRecycler. It also sets 26 dp top and bottom
 * margins on the base class's content layout. The codes list is stored by reference and given to
 * the adapter once, at creation. create is a plain factory equivalent to the constructor.
 */
package app.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import exchange.ExchangeCodeItem;
import app.price.AppResources;
import app.price.SdkUtils;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.adapter.SdkExchangeCodeInfoAdapter;

import java.util.List;

/**
 * 兑换成功
 */
public class ExchangeSuccessDialog extends BaseMessageDialog implements View.OnClickListener {
    public final List<ExchangeCodeItem> codes;
    public ImageView closeButton;
    public RecyclerView recyclerView;
    public TextView successTitleView;

    public ExchangeSuccessDialog(@NonNull Activity activity, List<ExchangeCodeItem> codes) {
        super(activity);
        this.codes = codes;
    }

    /**
     * Needs recyclerView, so it must run after the findViewById calls in initContentViews.
     */
    public final void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        BaseRecyclerAdapter<ExchangeCodeItem, SdkExchangeCodeInfoAdapter.SdkExchangeCodeInfoViewHolder> adapter = new SdkExchangeCodeInfoAdapter();
        recyclerView.setAdapter(adapter);
        // Items are added only here, so later changes to codes are not pushed to the adapter by
        // this class.
        adapter.addItems(codes);
    }


    public final void initContentViews() {
        successTitleView = findViewById(AppResources.IdRes.tvTitle);
        recyclerView = findViewById(AppResources.IdRes.rvCodes);
        closeButton = findViewById(AppResources.IdRes.ivClose);
        closeButton.setOnClickListener(this);
        successTitleView.setText("兑换成功");
        recyclerView.setVisibility(View.VISIBLE);
        // setupRecycler has to follow the lookups above, because it dereferences recyclerView.
        setupRecycler();
        if (getContentLayout() != null) {
            // The cast requires the content layout's params to be MarginLayoutParams; any other
            // type throws ClassCastException. Null params skip the margin change.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getContentLayout().getLayoutParams();
            if (layoutParams != null) {
                // Both margins are converted from dp to pixels through SdkUtils.dpToPx.
                layoutParams.topMargin = SdkUtils.dpToPx(26.0F);
                layoutParams.bottomMargin = SdkUtils.dpToPx(26.0F);
            }
        }
    }

    public static ExchangeSuccessDialog create(Activity activity, List<ExchangeCodeItem> codes) {
        return new ExchangeSuccessDialog(activity, codes);
    }

    @Override
    public View createContentView() {
        return View.inflate(context, AppResources.LayoutRes.dialogExchangeSuccess, null);
    }

    @Override
    public void onClick(View v) {
        // Only the close button is registered with this listener, so no other view reaches this
        // check.
        if (v == closeButton) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentViews();
    }
}
