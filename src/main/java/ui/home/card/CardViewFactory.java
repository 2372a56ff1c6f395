/*
 * Decides whether a card can be shown and builds the matching view for it. Each card type maps to
 * one expected data class, which is checked against the runtime class of the card's data or, for
 * list data, of its first element. createCardView builds a view only after isKnownCardType and
 * isValidCard both pass, then picks the view class by the same type numbers. Unknown types, null
 * cards and empty or mismatched data all give false or null rather than an exception, because each
 * check catches and prints any exception.
 */
package ui.home.card;

import android.content.Context;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.common.entity.TopEntranceInfo;
import com.brivivia.android.ui2.home.bean.HomeGameRankBean;
import com.brivivia.android.ui2.home.widget.cardview.BigBannerCardView;
import com.brivivia.android.ui2.home.widget.cardview.BottomHorBannerCardView;
import com.brivivia.android.ui2.home.widget.cardview.GameListCardView;
import com.brivivia.android.ui2.home.widget.cardview.NewGameOrderCardView;
import com.brivivia.android.ui2.home.widget.cardview.NormalBannerCardView;
import com.brivivia.android.ui2.home.widget.cardview.QuickLinkCardView;
import com.brivivia.android.ui2.home.widget.cardview.RankGameCardView;
import com.brivivia.android.ui2.home.widget.cardview.SingleGameCardView;
import com.brivivia.android.ui2.home.widget.cardview.VerticalPicCardView;
import com.brivivia.android.ui2.home.widget.cardview.VideoListCardView;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

import cardmodel.CardItem;

import cardview.CardView2;

import core.AppContext;

public class CardViewFactory {
    /**
     * Returns the runtime class of the card's data; null data throws inside the try and ends as
     * null.
     */
    @Nullable
    public static Class<?> getDataClass(CardItem cardItem) {
        try {
            return cardItem.getData().getClass();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the class of the first list element only, so a mixed list is judged by its head. An
     * empty list, a null first element, or data that is not a List (the cast fails) all give null.
     */
    @Nullable
    public static Class<?> getItemClass(CardItem cardItem) {
        Class<?> dataClass = null;
        try {
            List<?> dataList = (List<?>) cardItem.getData();
            if (dataList != null && dataList.size() > 0) {
                dataClass = dataList.get(0).getClass();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataClass;
    }

    /**
     * Passing -1 as cardType means the card's own type is used. The comparison is exact class
     * equality, so a subclass of the expected class does not match. For example, type 3 with a
     * list whose first item is an AppInfo returns true, while type 3 with an empty list returns
     * false because no class can be found.
     */
    public static boolean matchesCardType(CardItem cardItem, int cardType) {
        if (cardItem == null)
            return false;
        try {
            if (cardType == -1) {
                cardType = cardItem.getCardType();
            }
            Class<?> cardDataClass;
            if (cardItem.getData() instanceof List) {
                cardDataClass = getItemClass(cardItem);
            } else {
                cardDataClass = getDataClass(cardItem);
            }
            if (cardDataClass == null) {
                return false;
            }
            // Types 1111, 1 and 7 expect BannerInfo; 9 expects TopEntranceInfo; 4 expects
            // HomeGameRankBean; 2, 3, 5, 6 and 8 expect AppInfo. Any other type falls through to
            // false.
            if (cardType == 1111) {
                if (BannerInfo.class.equals(cardDataClass)) {
                    return true;
                }
            } else if (cardType == 1) {
                if (BannerInfo.class.equals(cardDataClass)) {
                    return true;
                }
            } else if (cardType == 9) {
                if (TopEntranceInfo.class.equals(cardDataClass)) {
                    return true;
                }
            } else if (cardType == 2) {
                if (AppInfo.class.equals(cardDataClass)) {
                    return true;
                }
            } else if (cardType == 3) {
                if (AppInfo.class.equals(cardDataClass)) {
                    return true;
                }
            } else if (cardType == 5) {
                if (AppInfo.class.equals(cardDataClass)) {
                    return true;
                }
            } else if (cardType == 4) {
                if (HomeGameRankBean.class.equals(cardDataClass)) {
                    return true;
                }
            } else if (cardType == 6) {
                if (AppInfo.class.equals(cardDataClass)) {
                    return true;
                }
            } else if (cardType == 7) {
                if (BannerInfo.class.equals(cardDataClass)) {
                    return true;
                }
            } else if (cardType == 8) {
                if (AppInfo.class.equals(cardDataClass)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Accepts exactly the ten type numbers handled in matchesCardType, createCardView and
     * HomeCardBuilder.fillCardData, so a new type has to be added in all four places.
     */
    public static boolean isKnownCardType(CardItem cardItem) {
        if (cardItem == null) {
            return false;
        }
        try {
            int cardType = cardItem.getCardType();
            return cardType == 1111 || cardType == 1 || cardType == 9 || cardType == 2 || cardType == 3 || cardType == 5 || cardType == 4 || cardType == 6 || cardType == 7 || cardType == 8;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Validates the card against its own type through the -1 sentinel.
     */
    public static boolean isValidCard(CardItem cardItem) {
        return CardViewFactory.matchesCardType(cardItem, -1);
    }

    /**
     * Returns null for a null card, an unknown type or data that does not fit the type, so callers
     * must handle a null view. A null context falls back to the application context from
     * AppContext.
     */
    public static CardView2<?> createCardView(Context context, CardItem<?> cardItem,
                                              String pageTag) {
        if (context == null) {
            context = AppContext.getContext();
        }
        if (cardItem == null)
            return null;
        if (!CardViewFactory.isKnownCardType(cardItem))
            return null;
        if (!CardViewFactory.isValidCard(cardItem))
            return null;
        CardView2<?> cardView = null;
        if (cardItem.getCardType() == 1111) {
            cardView = new BigBannerCardView(context);
        } else if (cardItem.getCardType() == 1) {
            cardView = new NormalBannerCardView(context);
        } else if (cardItem.getCardType() == 9) {
            cardView = new QuickLinkCardView(context);
        } else if (cardItem.getCardType() == 2) {
            cardView = new SingleGameCardView(context);
        } else if (cardItem.getCardType() == 3) {
            cardView = new GameListCardView(context);
        } else if (cardItem.getCardType() == 5) {
            cardView = new NewGameOrderCardView(context);
        } else if (cardItem.getCardType() == 4) {
            cardView = new RankGameCardView(context);
        } else if (cardItem.getCardType() == 6) {
            cardView = new VideoListCardView(context);
        } else if (cardItem.getCardType() == 7) {
            cardView = new BottomHorBannerCardView(context);
        } else if (cardItem.getCardType() == 8) {
            cardView = new VerticalPicCardView(context);
        }
        // cardView stays null only when a type passes both checks without a branch here, so the
        // page tag is set just on views that were built.
        if (cardView != null) {
            cardView.setPageTag(pageTag);
        }
        return cardView;
    }
}
