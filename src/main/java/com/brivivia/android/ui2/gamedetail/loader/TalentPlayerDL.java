package com.brivivia.android.ui2.gamedetail.loader;

import com.brivivia.android.ui2.gamedetail.bean.GamePlayUserInfo;

import util.EventBus;

/**
 * Loads the well-known players of a game (the "在玩" row of the detail page and the home game
 * card). The code names no server command for this list, so both requests answer "no players"
 * on their bus keys; the screens then leave the row hidden.
 */
public class TalentPlayerDL {

    /** Answer for the detail page, on "BUS_GET_TALENT_PLAYER". */
    public static void load(String signature) {
        EventBus.postEmpty("BUS_GET_TALENT_PLAYER");
    }

    /** Answer for a home card, on "BUS_GET_TALENT_PLAYER_RETURN_APPID". */
    public static void requestPlayers(String appId) {
        EventBus.postEmpty("BUS_GET_TALENT_PLAYER_RETURN_APPID");
    }

    /** The players of one game, with the game's id so a card can tell whose they are. */
    public static class GamePlayUserBusInfo {
        public String appId;
        public GamePlayUserInfo userInfo;

        public String getAppId() {
            return appId;
        }

        public GamePlayUserInfo getUserInfo() {
            return userInfo;
        }
    }
}
