package com.brivivia.android.ui.adapter;

import android.text.TextUtils;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;

import java.util.List;

import app.presenter.GiftCodePresenter;

/**
 * Gift packs by game (all games' gifts, or the user's): a row per game with its icon, name and gift names, each
 * claimed gift with its code. With a presenter (all gifts) a row whose game still has a gift to claim (status 1)
 * offers 领取, which claims the first such gift.
 */
public class AppGiftListAdapter extends TextRowAdapter<AppInfo> {

    /** The list's presenter, which receives gifts; null for the user's own gifts. */
    public final Object presenter;

    public AppGiftListAdapter() {
        this(null);
    }

    public AppGiftListAdapter(Object presenter) {
        this.presenter = presenter;
    }

    /** Shows a game's gifts again after they were replaced in its list. */
    public void updateGiftList(List<GiftInfo> gifts) {
        notifyDataSetChanged();
    }

    @Override
    public String getItemKey(AppInfo item) {
        return item.getAppId();
    }

    /** The game's first gift still to claim, or null (none, or the user's own list). */
    public GiftInfo claimable(AppInfo item) {
        if (presenter instanceof GiftCodePresenter && item != null && item.getGiftInfos() != null) {
            for (GiftInfo gift : item.getGiftInfos()) {
                if (gift.getStatus() == 1) {
                    return gift;
                }
            }
        }
        return null;
    }

    /** Claims the game's first gift still to claim (the presenter answers with the gift and its code). */
    public void claim(AppInfo item) {
        GiftInfo gift = claimable(item);
        if (gift != null) {
            ((GiftCodePresenter) presenter).redeemGiftCode(gift.getGiftId());
        }
    }

    @Override
    public void bindRow(Holder holder, AppInfo item, int position) {
        holder.icon(item.getIcon());
        holder.set(holder.title, item.getAppName());
        StringBuilder names = new StringBuilder();
        if (item.getGiftInfos() != null) {
            for (GiftInfo gift : item.getGiftInfos()) {
                names.append(names.length() > 0 ? "、" : "").append(gift.getName());
                if (!TextUtils.isEmpty(gift.getCode())) {
                    names.append("：").append(gift.getCode());
                }
            }
        }
        holder.set(holder.desc, names);
        boolean canClaim = claimable(item) != null;
        holder.set(holder.extra, canClaim ? "领取" : null);
        holder.extra.setOnClickListener(canClaim ? v -> claim(item) : null);
    }
}
