package helper;

import app.price.KvStore;
import core.AppContext;

/** Remembers the VIP gift the user last looked at in the welfare centre. */
public class GiftVipManager {

    private static final GiftVipManager INSTANCE = new GiftVipManager();
    private static final String KEY = "last_vip_gift_id";

    public static GiftVipManager getInstance() {
        return INSTANCE;
    }

    public void saveLastVipGiftId(String giftId) {
        KvStore.getInstance(AppContext.getContext()).putString(KEY, giftId);
    }
}
