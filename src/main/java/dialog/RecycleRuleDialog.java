/*
 * Shows rule text, given as HTML, in a message dialog whose negative button reads 确定.
 */
package dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import app.ui.dialog.MessageDialog;

import com.brivivia.android.databinding.AppDialogAltRecycleRuleBinding;

public class RecycleRuleDialog extends MessageDialog {
    public AppDialogAltRecycleRuleBinding binding;
    public String content;

    public RecycleRuleDialog(Context context, String content) {
        super(context);
        this.content = content;
        setNegativeText("确定");
    }

    @Override
    public View createContentView() {
        binding = AppDialogAltRecycleRuleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is set in createContentView. It is read only after the base onCreate, when the
        // content view exists.
        binding.tvContent.setText(Html.fromHtml(content));
    }
}
