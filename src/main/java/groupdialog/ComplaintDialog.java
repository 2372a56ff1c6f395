package groupdialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppDialogGroupReportBinding;
import com.brivivia.android.databinding.AppItemGroupReportBinding;
import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.remote.CommandRequest;
import app.popup.TaskRunner;
import groupdata.GroupMessageItem;
import toast.ToastUtils;

/**
 * Reports a message of a group chat: shows its sender and text, the group's complaint reasons (none
 * while the group's data has not loaded: then only the written reason is left) and a box for a
 * reason of one's own; confirm sends the complaint, cancel closes.
 */
public class ComplaintDialog extends Dialog {

    public final String groupId;
    /** The reported message (its IM message). */
    public final IMMessageInfo messageInfo;
    public final List<GroupMessageItem> reasons;
    public AppDialogGroupReportBinding binding;
    /** The reason picked in the list, null before one is. */
    public GroupMessageItem picked;

    public ComplaintDialog(Activity activity, String groupId, IMMessageInfo messageInfo, List<GroupMessageItem> reasons) {
        super(activity);
        this.groupId = groupId;
        this.messageInfo = messageInfo;
        this.reasons = reasons != null ? reasons : Collections.emptyList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppDialogGroupReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        V2TIMMessage message = (V2TIMMessage) messageInfo.getMessage();
        binding.tvUserName.setText(message.getNickName());
        binding.tvUserMessage.setText(message.getTextElem() != null ? message.getTextElem().getText() : "");
        binding.rvReportList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvReportList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(AppItemGroupReportBinding.inflate(getLayoutInflater(), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                AppItemGroupReportBinding row = AppItemGroupReportBinding.bind(holder.itemView);
                GroupMessageItem reason = reasons.get(position);
                row.nameView.setText(reason.getName());
                row.selecterView.setImageResource(reason == picked ? R.drawable.app_ic_super_card_pay_select : R.drawable.app_ic_super_card_pay_unselect);
                holder.itemView.setOnClickListener(v -> {
                    picked = reason;
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return reasons.size();
            }
        });
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnConfirm.setOnClickListener(v -> submit());
    }

    /**
     * Sends the complaint by command 19808 (a number chosen for this build; the server's is not in
     * the code): groupid, the message's msgid, sender and text, the picked reason's reasonid (0 when
     * none) and the written reason as content. Success shows 提交成功 and closes; a failure shows the
     * server's message and leaves the dialog open.
     */
    void submit() {
        String content = binding.editOther.getText().toString().trim();
        V2TIMMessage message = (V2TIMMessage) messageInfo.getMessage();
        Map<String, Object> params = new HashMap<>();
        params.put("groupid", groupId);
        params.put("msgid", message.getMsgID());
        params.put("sender", message.getSender());
        params.put("text", binding.tvUserMessage.getText().toString());
        params.put("reasonid", picked != null ? picked.getId() : 0);
        params.put("content", content);
        CommandRequest.sendInBackground(19808, params, new TaskRunner.ResultCallback<CommandRequest>() {
            @Override
            public void onResult(CommandRequest request) {
                if (request.isSuccess()) {
                    ToastUtils.show("提交成功");
                    dismiss();
                } else {
                    ToastUtils.show(request.getMessage());
                }
            }
        });
    }
}
