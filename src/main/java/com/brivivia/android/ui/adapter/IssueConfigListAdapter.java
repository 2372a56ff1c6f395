/*
 * Builds the issue form's rows from field configs keyed by form name, in the order they were
 * given. Each field's current value is kept in maps with the same keys. Text rows write what is
 * typed through a watcher created once per holder. Select rows open a dialog and store the chosen
 * value and its title. An image field takes its value from the images list. Callers load the
 * fields with setDatas, redraw, then read getValue for each key from getKeys.
 */
package com.brivivia.android.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.IssueConfigInfo;
import com.brivivia.android.common.entity.IssueSelectInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields of an issue report form, one row each, keyed by their form names: text fields are
 * typed, "select" fields pick one of their options, "image" fields take the pictures in
 * {@link #getData()} (the picture grid shows the same list). The values are read back by key.
 */
public class IssueConfigListAdapter extends RecyclerView.Adapter<IssueConfigListAdapter.Holder> {

    private final Activity activity;
    /**
     * Row order is this map's insertion order, since rows find their field through getKeys. A
     * repeated form name replaces the earlier config but keeps its first place.
     */
    private final Map<String, IssueConfigInfo> configMap = new LinkedHashMap<>();
    /**
     * Holds the values of text and select fields. getValue does not read this map for image
     * fields.
     */
    private final Map<String, String> values = new HashMap<>();
    /**
     * Holds the titles shown for chosen options, separate from the values that are sent.
     */
    private final Map<String, String> selectTitles = new HashMap<>();
    /**
     * Only its contents change, and setDatas does not clear it, so picked pictures survive a
     * reload of the fields.
     */
    private final List<String> images = new ArrayList<>();
    /**
     * Set when a select row is tapped, even when that field has no options.
     */
    private String currentKey;

    public IssueConfigListAdapter(Activity activity) {
        this.activity = activity;
    }

    /** The form's fields; each starts with its default value. */
    public void setDatas(List<IssueConfigInfo> configs) {
        // Clears the old fields and values but does not notify; the caller redraws.
        configMap.clear();
        values.clear();
        selectTitles.clear();
        for (IssueConfigInfo info : configs) {
            configMap.put(info.getFormName(), info);
            // A field keeps this default until it is typed or chosen.
            values.put(info.getFormName(), info.getDefaultValue());
        }
    }

    /** The picked pictures' paths, the list the picture grid shows. */
    public List<String> getData() {
        return images;
    }

    public List<String> getKeys() {
        // Builds a new list in row order on each call, and onBindViewHolder calls it once per row.
        return new ArrayList<>(configMap.keySet());
    }

    public Map<String, IssueConfigInfo> getConfigMap() {
        // Returns the live map, not a copy.
        return configMap;
    }

    /** The field's value; for an image field the pictures' paths joined by commas. */
    public String getValue(String key) {
        IssueConfigInfo info = configMap.get(key);
        // For example, paths a.jpg and b.jpg give "a.jpg,b.jpg"; no pictures give an empty string.
        if (info != null && TextUtils.equals(info.getFormType(), "image")) {
            return TextUtils.join(",", images);
        }
        // Null for a key that is not in the form.
        return values.get(key);
    }

    /** The select field being chosen for. */
    public String getCurrentKey() {
        return currentKey;
    }

    /** Sets a select field's chosen option: its value kept, its title shown. */
    public void setSelectValue(String key, String title, String value) {
        values.put(key, value);
        selectTitles.put(key, title);
        // A full redraw, so the select row shows the chosen title.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return configMap.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_issue_config, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final String key = getKeys().get(position);
        final IssueConfigInfo info = configMap.get(key);
        // A required field's title gets a trailing " *".
        holder.title.setText(info.isRequired() ? info.getTitle() + " *" : info.getTitle());
        String type = info.getFormType();
        boolean select = TextUtils.equals(type, "select");
        boolean image = TextUtils.equals(type, "image");
        // Only fields that are neither select nor image show the text box; an image row shows just
        // its title here.
        holder.value.setVisibility(select || image ? View.GONE : View.VISIBLE);
        holder.select.setVisibility(select ? View.VISIBLE : View.GONE);
        // The key is set before setText, so the watcher stores the text under this row's key and
        // not under the key of the row the recycled holder showed before. A field with no value is
        // stored as an empty string once its row is bound.
        holder.key = key;
        holder.value.setHint(info.getPlaceholder());
        holder.value.setText(values.get(key));
        String chosen = selectTitles.get(key);
        // The placeholder shows until an option is chosen.
        holder.select.setText(TextUtils.isEmpty(chosen) ? info.getPlaceholder() : chosen);
        holder.select.setOnClickListener(v -> chooseOption(key, info));
    }

    private void chooseOption(final String key, IssueConfigInfo info) {
        // Recorded before the options check, so getCurrentKey names the tapped field even when no
        // dialog opens.
        currentKey = key;
        final List<IssueSelectInfo> options = info.getSelectList();
        // A select field without options opens nothing.
        if (options == null || options.isEmpty()) {
            return;
        }
        String[] titles = new String[options.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = options.get(i).getTitle();
        }
        // The dialog index matches the options list: the option's value is stored and its title is
        // shown.
        new AlertDialog.Builder(activity).setTitle(info.getTitle()).setItems(titles,
                (dialog, which) -> setSelectValue(key, options.get(which).getTitle(), options.get(which).getVal())).show();
    }

    public class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final EditText value;
        final TextView select;
        /**
         * The key of the field this holder shows; it is null until the first bind, so the watcher
         * ignores text set before then.
         */
        String key;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            value = itemView.findViewById(R.id.et_value);
            select = itemView.findViewById(R.id.tv_select);
            // Added once per holder at creation, so recycling does not stack watchers on the same
            // EditText.
            value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Stores every change, including the text set during binding, under the
                    // holder's current key.
                    if (key != null) {
                        values.put(key, s.toString());
                    }
                }
            });
        }
    }
}
