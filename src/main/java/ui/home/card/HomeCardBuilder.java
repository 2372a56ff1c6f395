/*
 * Turns server responses into ordered lists of CardItem for the home pages, either from a JSON
 * card list or from an ApiResult keyed by numeric response ids. Each add helper reads one
 * response, builds zero or more cards and appends them to a shared list, so the order of calls in
 * buildHomeCards and buildRecommendCards is the order of the cards. JSON cards take their data
 * from the card_data field through fillCardData, which drops any card whose data ends up null.
 * Dates are compared as month-day strings through one shared formatter.
 */
package ui.home.card;

import android.text.TextUtils;
import android.util.ArrayMap;

import net.ApiResult;

import cardmodel.CardItem;

import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.common.entity.TopEntranceInfo;
import com.brivivia.android.data.bean.HomeHotPartOneResp;
import com.brivivia.android.ui2.home.bean.HomeGameRankBean;
import com.brivivia.sdk.common.entity.AppInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util2.ChannelUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import paging.PageResult;

public class HomeCardBuilder {
    /**
     * Formats only month and day in the default time zone, so two times a year apart on the same
     * month and day give equal strings and land in the same date group below.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");

    /**
     * A null result gives an empty list; otherwise the banner card from response 10109 comes
     * first, then the hot game cards from 10231, and each is skipped if that response is absent.
     */
    public static List<CardItem> buildHomeCards(ApiResult apiResult) {
        ArrayList<CardItem> cardItems = new ArrayList<>();
        if (apiResult == null) {
            return cardItems;
        }
        addBannerCards(apiResult, cardItems, 10109);
        addHotGameCards(apiResult, cardItems, 10231);
        return cardItems;
    }

    /**
     * Each element of the top-level list array is parsed into a CardItem and then filled by its
     * type; elements that fail to parse or end with no data are skipped. Because the whole loop
     * sits in one try, malformed JSON or a non-object element stops parsing and returns the cards
     * collected up to that point.
     */
    public static List<CardItem> parseCardList(String jsonContent) {
        ArrayList<CardItem> cardItems = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonContent);
            JSONArray cardArray = jsonObject.optJSONArray("list");
            if (cardArray == null) {
                return cardItems;
            }
            int cardCount = cardArray.length();
            for (int i = 0; i < cardCount; i++) {
                JSONObject cardObject = cardArray.getJSONObject(i);
                if (cardObject == null) {
                    continue;
                }
                CardItem parsedCard = CardItem.fromJson(cardObject.toString());
                if (parsedCard == null) {
                    continue;
                }
                CardItem builtCard = fillCardData(parsedCard.getCardType(), cardObject, parsedCard);
                if (builtCard != null) {
                    cardItems.add(builtCard);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cardItems;
    }

    /**
     * Cards are appended in call order: banners, the game order card, the hot new game cards, then
     * dated release cards from response 10103 built by one of two layouts.
     */
    public static List<CardItem> buildRecommendCards(ApiResult apiResult) {
        ArrayList<CardItem> cardItems = new ArrayList<>();
        if (apiResult == null) {
            return cardItems;
        }
        addBannerCards(apiResult, cardItems, 10109);
        addGameOrderCards(apiResult, cardItems, 10226);
        addHotNewGameCards(apiResult, cardItems, 10231);
        if (useNewHomeLayout()) {
            addNewOnlineCards(apiResult, cardItems, 10103);
        } else {
            addTodayReleaseCards(apiResult, cardItems, 10103);
        }
        return cardItems;
    }

    /**
     * Type 2 keeps just the first AppInfo as a single object, which is why CardViewFactory checks
     * its data class directly rather than a list element; the other known types keep the whole
     * parsed list. For a type not listed here the data is left as fromJson set it, and the card
     * survives only if that data is non-null.
     */
    public static CardItem fillCardData(int cardType, JSONObject cardObject, CardItem cardItem) {
        if (cardItem == null) {
            return null;
        }
        if (cardType == 1111) {
            cardItem.setData(parseBannerList(cardObject));
        } else if (cardType == 1) {
            cardItem.setData(parseBannerList(cardObject));
        } else if (cardType == 9) {
            cardItem.setData(parseTopEntranceList(cardObject));
        } else if (cardType == 2) {
            List<AppInfo> appInfos = parseAppList(cardObject);
            if (appInfos == null || appInfos.size() <= 0) {
                cardItem.setData(null);
            } else {
                cardItem.setData(appInfos.get(0));
            }
        } else if (cardType == 3) {
            cardItem.setData(parseAppList(cardObject));
        } else if (cardType == 5) {
            cardItem.setData(parseAppList(cardObject));
        } else if (cardType == 4) {
            cardItem.setData(parseRankList(cardObject));
        } else if (cardType == 6) {
            cardItem.setData(parseAppList(cardObject));
        } else if (cardType == 7) {
            cardItem.setData(parseBannerList(cardObject));
        } else if (cardType == 8) {
            cardItem.setData(parseAppList(cardObject));
        }
        // Every parser returns null for a missing or empty card_data, so this check drops such
        // cards from parseCardList.
        if (cardItem.getData() == null) {
            return null;
        }
        return cardItem;
    }

    /**
     * Returns either null or a non-empty list: a missing card_data field, an empty parse result or
     * any exception all give null. The three parsers below follow the same rule.
     */
    public static List<AppInfo> parseAppList(JSONObject cardObject) {
        try {
            if (cardObject.has("card_data")) {
                List<AppInfo> appInfos = AppInfo.fromJsonList(cardObject.optString("card_data"));
                if (appInfos == null || appInfos.size() != 0) {
                    return appInfos;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<BannerInfo> parseBannerList(JSONObject cardObject) {
        try {
            if (cardObject.has("card_data")) {
                List<BannerInfo> bannerInfos = BannerInfo.parseList(cardObject.optString("card_data"));
                if (bannerInfos == null || bannerInfos.size() != 0) {
                    return bannerInfos;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<TopEntranceInfo> parseTopEntranceList(JSONObject cardObject) {
        try {
            if (cardObject.has("card_data")) {
                List<TopEntranceInfo> entranceInfos = TopEntranceInfo.parseList(cardObject.optString("card_data"));
                if (entranceInfos == null || entranceInfos.size() != 0) {
                    return entranceInfos;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<HomeGameRankBean> parseRankList(JSONObject cardObject) {
        try {
            if (cardObject.has("card_data")) {
                List<HomeGameRankBean> rankBeans = HomeGameRankBean.parseList(cardObject.optString("card_data"));
                if (rankBeans == null || rankBeans.size() != 0) {
                    return rankBeans;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adds a type 1 banner card whenever the response exists, even if parsing fails part way, so
     * the card may carry an empty banner list. Fields are read in order, and a failure keeps
     * whatever was set before it: if the list field is missing, card_size_type has already been
     * read but showGame keeps its default of 1. The 343/421 default survives only when the content
     * is not valid JSON, since optString replaces it even for a missing key.
     */
    public static void addBannerCards(ApiResult apiResult, ArrayList<CardItem> cardItems, int cmd) {
        if (!apiResult.hasResponse(cmd)) {
            return;
        }
        ArrayList<BannerInfo> bannerInfos = new ArrayList<>();
        int showGame = 1;
        String cardSizeType = "343/421";
        try {
            String content = apiResult.getResponse(cmd).getContent();
            JSONObject jsonObject = new JSONObject(content);
            cardSizeType = jsonObject.optString("card_size_type");
            bannerInfos.addAll(BannerInfo.parseList(jsonObject.getString("list")));
            showGame = jsonObject.getInt("show_game");
        } catch (Exception e) {
            e.printStackTrace();
        }
        CardItem cardItem = new CardItem();
        cardItem.setData(bannerInfos);
        cardItem.setCardSizeType(cardSizeType);
        cardItem.setShowGame(showGame);
        cardItem.setCardType(1);
        cardItems.add(cardItem);
    }

    /**
     * Splits the hot app list into a type 6 card holding up to the first three apps, titled with
     * the server title or a default, and, when more than three apps arrive, a type 3 card with the
     * rest that uses the same title as its group title. For example, five apps give a card of
     * three and a card of two. Null entries are skipped while the size checks still count them, so
     * a card can hold fewer apps than this split suggests.
     */
    public static void addHotGameCards(ApiResult apiResult, ArrayList<CardItem> cardItems, int cmd) {
        if (!apiResult.hasResponse(cmd)) {
            return;
        }
        HomeHotPartOneResp.HomeCommonModInfo modInfo = apiResult.getData(cmd);
        if (modInfo == null) {
            return;
        }
        List<AppInfo> appInfos = modInfo.getHotAppInfos();
        if (appInfos == null || appInfos.size() <= 0) {
            return;
        }
        CardItem topCard = new CardItem();
        String title = modInfo.getHotAppTitle();
        if (TextUtils.isEmpty(title)) {
            title = "精品推荐";
        }
        topCard.setTitle(title);
        ArrayList<AppInfo> topGames = new ArrayList<>();
        for (int i = 0; i < 3 && i < appInfos.size(); i++) {
            AppInfo item = appInfos.get(i);
            if (item != null) {
                topGames.add(item);
            }
        }
        topCard.setData(topGames);
        topCard.setCardType(6);
        cardItems.add(topCard);
        if (appInfos.size() <= 3) {
            return;
        }
        CardItem secondCard = new CardItem();
        ArrayList<AppInfo> restGames = new ArrayList<>();
        for (int i = 3; i < appInfos.size(); i++) {
            AppInfo item = appInfos.get(i);
            if (item != null) {
                restGames.add(item);
            }
        }
        secondCard.setData(restGames);
        secondCard.setGroupTitle(title);
        secondCard.setCardType(3);
        cardItems.add(secondCard);
    }

    /**
     * Same split as addHotGameCards, but with one app in the first card and its own default title:
     * four apps give a type 6 card of one and a type 3 card of three.
     */
    public static void addHotNewGameCards(ApiResult apiResult, ArrayList<CardItem> cardItems, int cmd) {
        if (!apiResult.hasResponse(cmd)) {
            return;
        }
        HomeHotPartOneResp.HomeCommonModInfo modInfo = apiResult.getData(cmd);
        if (modInfo == null) {
            return;
        }
        List<AppInfo> appInfos = modInfo.getHotAppInfos();
        if (appInfos == null || appInfos.size() <= 0) {
            return;
        }
        CardItem topCard = new CardItem();
        String title = modInfo.getHotAppTitle();
        if (TextUtils.isEmpty(title)) {
            title = "火热新游";
        }
        topCard.setTitle(title);
        ArrayList<AppInfo> topGames = new ArrayList<>();
        topGames.add(appInfos.get(0));
        topCard.setData(topGames);
        topCard.setCardType(6);
        cardItems.add(topCard);
        if (appInfos.size() <= 1) {
            return;
        }
        CardItem secondCard = new CardItem();
        ArrayList<AppInfo> restGames = new ArrayList<>();
        for (int i = 1; i < appInfos.size(); i++) {
            AppInfo item = appInfos.get(i);
            if (item != null) {
                restGames.add(item);
            }
        }
        secondCard.setData(restGames);
        secondCard.setGroupTitle(title);
        secondCard.setCardType(3);
        cardItems.add(secondCard);
    }

    public static void addGameOrderCards(ApiResult apiResult, ArrayList<CardItem> cardItems,
                                          int cmd) {
        if (!apiResult.hasResponse(cmd)) {
            return;
        }
        // getData(cmd) must hold an ArrayList here, or reading it into orderGames throws.
        ArrayList<AppInfo> orderGames = apiResult.getData(cmd);
        // The card is added whenever the response exists, even with null data; CardViewFactory
        // later refuses to build a view for data that does not match type 9.
        CardItem cardItem = new CardItem();
        cardItem.setData(orderGames);
        cardItem.setCardType(9);
        cardItems.add(cardItem);
    }

    /**
     * Chooses which builder handles response 10103 in buildRecommendCards, based only on the
     * channel check.
     */
    public static boolean useNewHomeLayout() {
        return ChannelUtils.isQuWan();
    }

    /**
     * Keeps only apps whose open time falls on the same month-day as the server's current time and
     * puts them in one type 3 card. The card is added even when no app matches, as long as the
     * list itself was non-empty; when currentTime is not positive no formatted date can match, so
     * the card is added empty.
     */
    public static void addTodayReleaseCards(ApiResult apiResult, ArrayList<CardItem> cardItems,
                                             int cmd) {
        if (!apiResult.hasResponse(cmd)) {
            return;
        }
        PageResult pageResult = apiResult.getData(cmd);
        if (pageResult == null) {
            return;
        }
        long currentTime = pageResult.getCurrentTime();
        List<AppInfo> appList = pageResult.getList();
        if (appList == null || appList.size() <= 0) {
            return;
        }
        CardItem releaseCard = new CardItem();
        ArrayList<AppInfo> releaseGames = new ArrayList<>();
        String todayStr = currentTime > 0 ? dateFormat.format(currentTime) : "";
        for (int i = 0; i < appList.size(); i++) {
            AppInfo item = appList.get(i);
            if (item == null) {
                continue;
            }
            try {
                // Open time is multiplied by 1000L to turn seconds into milliseconds in long
                // arithmetic, matching the millisecond currentTime; 86400 seconds becomes
                // 86,400,000 ms.
                String releaseDate = dateFormat.format(new Date(item.getOpenTime() * 1000L));
                if (TextUtils.equals(releaseDate, todayStr)) {
                    releaseGames.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        releaseCard.setData(releaseGames);
        releaseCard.setTitle("今日首发");
        releaseCard.setCardType(3);
        releaseCard.setTitleStyle(1);
        cardItems.add(releaseCard);
    }

    /**
     * Sorts apps into a today card, a yesterday card and one card per other date, all type 3 with
     * title style 1. The today and yesterday cards are always added, possibly empty, while each
     * other date gets a card titled with that date followed by the online suffix.
     */
    public static void addNewOnlineCards(ApiResult apiResult, ArrayList<CardItem> cardItems,
                                          int cmd) {
        if (!apiResult.hasResponse(cmd)) {
            return;
        }
        PageResult pageResult = apiResult.getData(cmd);
        if (pageResult == null) {
            return;
        }
        long currentTime = pageResult.getCurrentTime();
        List<AppInfo> appList = pageResult.getList();
        if (appList == null || appList.size() <= 0) {
            return;
        }
        CardItem todayCard = new CardItem();
        CardItem yesterdayCard = new CardItem();
        ArrayList<AppInfo> todayGames = new ArrayList<>();
        ArrayList<AppInfo> yesterdayGames = new ArrayList<>();
        ArrayMap<String, List<AppInfo>> groupedMap = new ArrayMap<>();
        // ArrayMap does not keep insertion order, so this list records the order in which dates
        // first appear and drives the loop that emits the dated cards.
        List<String> datedKeys = new ArrayList<>();
        String todayStr = "";
        String yesterdayStr = "";
        if (currentTime > 0) {
            todayStr = dateFormat.format(currentTime);
            // Yesterday is exactly 24 hours earlier: 24*60*60*1000 = 86,400,000 ms, which fits in
            // an int before it is subtracted from the long time.
            yesterdayStr = dateFormat.format(currentTime - 24 * 60 * 60 * 1000);
        }
        for (int i = 0; i < appList.size(); i++) {
            AppInfo item = appList.get(i);
            if (item == null) {
                continue;
            }
            try {
                String onlineDate = dateFormat.format(new Date(item.getOpenTime() * 1000L));
                if (TextUtils.equals(onlineDate, todayStr)) {
                    todayGames.add(item);
                } else if (TextUtils.equals(onlineDate, yesterdayStr)) {
                    yesterdayGames.add(item);
                } else {
                    List<AppInfo> currentList = groupedMap.get(onlineDate);
                    if (currentList == null) {
                        currentList = new ArrayList<>();
                        currentList.add(item);
                        groupedMap.put(onlineDate, currentList);
                    } else {
                        currentList.add(item);
                        groupedMap.put(onlineDate, currentList);
                    }
                    if (!datedKeys.contains(onlineDate)) {
                        datedKeys.add(onlineDate);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        todayCard.setData(todayGames);
        todayCard.setTitle("今日首发");
        todayCard.setCardType(3);
        todayCard.setTitleStyle(1);
        cardItems.add(todayCard);
        yesterdayCard.setData(yesterdayGames);
        yesterdayCard.setTitle("昨日上线");
        yesterdayCard.setCardType(3);
        yesterdayCard.setTitleStyle(1);
        cardItems.add(yesterdayCard);
        if (datedKeys.size() <= 0 || groupedMap.size() <= 0) {
            return;
        }
        // Cards follow first appearance: apps dated three days ago, five days ago and three days
        // ago again give one card of two apps for the earlier date, emitted before the card of one
        // app.
        for (int i = 0; i < datedKeys.size(); i++) {
            String date = datedKeys.get(i);
            if (TextUtils.isEmpty(date)) {
                continue;
            }
            List<AppInfo> datedGames = groupedMap.get(date);
            if (datedGames == null || datedGames.size() == 0) {
                continue;
            }
            CardItem datedCard = new CardItem();
            datedCard.setData(datedGames);
            datedCard.setTitle(date + "上线");
            datedCard.setCardType(3);
            datedCard.setTitleStyle(1);
            cardItems.add(datedCard);
        }
    }
}
