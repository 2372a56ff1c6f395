package com.brivivia.android.imlib.base.bean;

/** The IM profile of a user: id and nickname. */
public class IMUserInfo {
    private String userId;
    private String nickName;

    public IMUserInfo(String userId, String nickName) {
        this.userId = userId;
        this.nickName = nickName;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }
}
