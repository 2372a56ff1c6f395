package com.zallevan.client.player;

/** The stream players; the RTSA ones take protocol type 30, the others 10. */
public final class PlayerType {
    public static final int PLAYER_DEFAULT = 0;
    public static final int PLAYER_RTSA = 1;
    public static final int PLAYER_RTSA_V3 = 2;
}
