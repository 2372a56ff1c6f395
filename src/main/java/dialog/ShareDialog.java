/*
 * Shows a bottom sheet of share targets in a grid and runs the chosen share with one ShareInfo.
 * The theme constructor sets the layout, binds it with ButterKnife and stretches the window to
 * screen width at the bottom. The other two constructors then store the share info and the type
 * list and call initViews. initViews sets one grid column per type, attaches the adapter and fills
 * it through buildOptions, which maps type codes 1 to 5 to a name and an icon. A tap runs the
 * share call for that type, and the listener is notified and the dialog closes only if the call
 * returns true.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivivia.android.ui.adapter.DialogShareOptionAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.R;
import com.brivivia.sdk.common.entity.ShareInfo;

import java.util.ArrayList;
import java.util.List;

import share.ShareOption;

import share.ShareLauncher;

/** 分享弹出窗 */
public class ShareDialog extends Dialog implements BaseRecyclerAdapter.OnItemClickListener<ShareOption> {
    public Unbinder mUnbinder;
    public ShareSelectListener listener;

    public RecyclerView recyclerView;
    public Button cancelButton;
    public DialogShareOptionAdapter optionAdapter;
    /**
     * The type codes to offer, in display order. buildOptions skips codes other than 1 to 5.
     */
    public List<Integer> selectedTypes;
    public ShareInfo shareInfo;

    public interface ShareSelectListener {
        void onShareSelected(int position, ShareOption option);
    }

    public final void buildOptions() {
        // Returns without touching the adapter when the list is null or empty.
        if (selectedTypes == null || selectedTypes.size() == 0) {
            return;
        }

        ArrayList<ShareOption> options = new ArrayList<>();
        for (int i = 0; i < selectedTypes.size(); i++) {
            int type = selectedTypes.get(i);

            // Each known code builds one option with the same code, a label and an icon. A code
            // that matches no case adds nothing.
            switch (type) {
                case 1: {
                    ShareOption option = new ShareOption();
                    option.setType(1);
                    option.setName("微信");
                    option.setIconRes(com.quwan.android.R.drawable.app_ic_share_weixin);

                    options.add(option);
                }
                break;

                case 2: {
                    ShareOption option = new ShareOption();
                    option.setType(2);
                    option.setName("朋友圈");
                    option.setIconRes(com.quwan.android.R.drawable.app_ic_share_weixin_circle);

                    options.add(option);
                }
                break;

                case 3: {
                    ShareOption option = new ShareOption();
                    option.setType(3);
                    option.setName("新浪微博");
                    option.setIconRes(com.quwan.android.R.drawable.app_ic_share_sina);

                    options.add(option);
                }
                break;

                case 4: {
                    ShareOption option = new ShareOption();
                    option.setType(4);
                    option.setName("QQ");
                    option.setIconRes(com.quwan.android.R.drawable.app_ic_share_qq);

                    options.add(option);
                }
                break;

                case 5: {
                    ShareOption option = new ShareOption();
                    option.setType(5);
                    option.setName("QQ空间");
                    option.setIconRes(com.quwan.android.R.drawable.app_ic_share_qzone);

                    options.add(option);
                }
                break;
            }
        }

        // The adapter is refreshed once, after the whole list has been built.
        optionAdapter.addItems(options);
        optionAdapter.notifyDataSetChanged();
    }

    public final void initViews() {
        recyclerView = findViewById(R.id.recycler_view);
        cancelButton = findViewById(com.quwan.android.R.id.btn_cancel);
        cancelButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });

        // The grid has one column per listed type, so the list must hold at least one entry,
        // because GridLayoutManager rejects a span count below 1. Skipped codes still take a
        // column: types 1, 3 and 9 give three columns but only two options.
        GridLayoutManager layoutManager =
                new GridLayoutManager(getContext(), selectedTypes.size());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is given the same column count as the grid.
        optionAdapter = new DialogShareOptionAdapter(getContext(), layoutManager.getSpanCount());
        optionAdapter.setOnItemClickListener(this);

        recyclerView.setAdapter(optionAdapter);

        buildOptions();
    }

    @Override
    public void onItemClick(int position, ShareOption data) {
        // failed holds the negated return of the share call. The listener is notified and the
        // dialog closes only when that call returns true.
        boolean failed = true;

        // shareInfo must be non-null here, because every known type reads its title, content, URL
        // and image URL.
        switch (data.getType()) {
            case 1:
                // 微信
                failed =
                        !ShareLauncher.shareWechat(
                                shareInfo.getTitle(),
                                shareInfo.getContent(),
                                shareInfo.getUrl(),
                                shareInfo.getImageUrl(),
                                null);
                break;
            case 2:
                // 微信朋友圈
                failed =
                        !ShareLauncher.shareWechatCircle(
                                shareInfo.getTitle(),
                                shareInfo.getContent(),
                                shareInfo.getUrl(),
                                shareInfo.getImageUrl(),
                                null);
                break;
            case 3:
                // 新浪微博
                failed =
                        !ShareLauncher.shareSina(
                                shareInfo.getTitle(),
                                shareInfo.getContent(),
                                shareInfo.getUrl(),
                                shareInfo.getImageUrl(),
                                null);
                break;
            case 4:
                // QQ
                failed =
                        !ShareLauncher.shareQq(
                                shareInfo.getTitle(),
                                shareInfo.getContent(),
                                shareInfo.getUrl(),
                                shareInfo.getImageUrl(),
                                null);
                break;
            case 5:
                // QQ空间
                failed =
                        !ShareLauncher.shareQzone(
                                shareInfo.getTitle(),
                                shareInfo.getContent(),
                                shareInfo.getUrl(),
                                shareInfo.getImageUrl(),
                                null);
                break;
            default:
                break;
        }

        // stop when sharing failed or the type is unknown
        if (failed) {
            return;
        }

        // The listener is optional. After a successful share, the dialog closes whether or not a
        // listener is set.
        if (listener != null) {
            listener.onShareSelected(position, data);
        }

        dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // mUnbinder is set only by setContentView. Unbinding here releases the ButterKnife
        // bindings when the window is detached.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Inflating by hand keeps the root view so ButterKnife can bind this dialog against it.
        // Because the parent is null, the root's XML layout params are not applied.
        View view = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(view);
        mUnbinder = ButterKnife.bind(this, view);
    }

    public ShareDialog(Activity context, ShareInfo shareInfo) {
        // The default set offers types 1, 2, 4 and 5, leaving out type 3. initViews comes last
        // because it needs selectedTypes and the views set up by the theme constructor.
        this(context, R.style.PpxAppTheme_Dialog);

        this.shareInfo = shareInfo;
        selectedTypes = new ArrayList<>();
        selectedTypes.add(1);
        selectedTypes.add(2);
        selectedTypes.add(4);
        selectedTypes.add(5);
        initViews();
    }

    public ShareDialog(Activity context, ShareInfo shareInfo, List<Integer> selectedTypes) {
        this(context, R.style.PpxAppTheme_Dialog);

        this.shareInfo = shareInfo;
        // The caller's list is stored as given, not copied, and it must not be empty.
        this.selectedTypes = selectedTypes;
        initViews();
    }

    /**
     * Called directly, this constructor leaves shareInfo and selectedTypes null and does not call
     * initViews, so the grid has no adapter and no options.
     */
    public ShareDialog(Activity context, int themeResId) {
        super(context, themeResId);

        setCanceledOnTouchOutside(true);

        setContentView(com.quwan.android.R.layout.app_dialog_share);

        // The window is stretched to the full screen width in pixels and anchored to the bottom,
        // and its content sets the height.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        attributes.width = dm.widthPixels;

        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attributes);
    }

    public void setListener(ShareSelectListener listener) {
        this.listener = listener;
    }
}
