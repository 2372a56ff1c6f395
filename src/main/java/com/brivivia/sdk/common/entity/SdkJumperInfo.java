/*
 * Plain mutable bean that carries a game's identity and the signed-in user across a login
 * hand-over. The game is identified by app id, package name and SDK version code, and the user by
 * name, id and token, alongside a nested JumpInfo. There is no parsing or checking, so each field
 * keeps its Java default of 0 or null until a setter fills it.
 */
package com.brivivia.sdk.common.entity;

/**
 * Login hand-over from a game SDK to the box (SdkJumpHandler).
 */
public class SdkJumperInfo {
    private long gameAppId;
    private String packageName;
    /**
     * The calling SDK's version code; it reads 0 when never set, and nothing here compares or
     * validates it.
     */
    private int sdkVersionCode;
    private String userName;
    private String userId;
    private String token;
    /**
     * Held by reference: the setter stores the object as given, so later changes made to it show
     * through this bean.
     */
    private JumpInfo jumpInfo;

    public SdkJumperInfo() {
    }

    public long getGameAppId() {
        return gameAppId;
    }

    public void setGameAppId(long gameAppId) {
        this.gameAppId = gameAppId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getSdkVersionCode() {
        return sdkVersionCode;
    }

    public void setSdkVersionCode(int sdkVersionCode) {
        this.sdkVersionCode = sdkVersionCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public void setJumpInfo(JumpInfo jumpInfo) {
        this.jumpInfo = jumpInfo;
    }
}
