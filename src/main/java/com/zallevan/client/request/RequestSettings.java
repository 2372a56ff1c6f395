package com.zallevan.client.request;

import com.zallevan.client.player.PlayerType;

/** Request settings shared by all calls: the player type the stream is opened for. */
public final class RequestSettings {

    private static volatile int playerType = PlayerType.PLAYER_DEFAULT;

    public static int getPlayerType() {
        return playerType;
    }

    public static void setPlayerType(int type) {
        playerType = type;
    }
}
