package com.zallevan.client.player;

import android.os.Bundle;

import com.zallevan.client.request.RequestSettings;

/** Sets the player up before the first call: the player type ("playerType") the requests are made for. */
public final class PlayerInitializer {

    public static void init(Bundle args) {
        RequestSettings.setPlayerType(args.getInt("playerType", RequestSettings.getPlayerType()));
    }
}
