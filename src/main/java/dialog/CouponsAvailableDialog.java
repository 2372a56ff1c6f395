/*
 * A message dialog that lists AppInfo items in a three-column grid, with a dismiss label and
 * outside-touch cancel. createContentView inflates the binding, and onCreate then calls initViews.
 * initViews reads binding, so createContentView must already have run when onCreate reaches it.
 */
package dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brivivia.android.databinding.AppDialogCouponsAvailableBinding;
import com.brivivia.android.ui.adapter.GameCouponStateAdapter;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

import app.ui.dialog.MessageDialog;

public class CouponsAvailableDialog extends MessageDialog {

    public AppDialogCouponsAvailableBinding binding;
    public GameCouponStateAdapter adapter;
    /**
     * Stored as given, including null, and handed to the adapter in initViews.
     */
    public List<AppInfo> coupons = null;


    public CouponsAvailableDialog(Context context, List<AppInfo> coupons) {
        super(context);
        setNegativeText("知道了");
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.coupons = coupons;
    }

    @Override
    public View createContentView() {
        binding = AppDialogCouponsAvailableBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public final void initViews() {
        // Three items per row; a list of 7 fills rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.rvGame.setLayoutManager(layoutManager);
        adapter = new GameCouponStateAdapter();
        adapter.setData(coupons);
        binding.rvGame.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }
}
