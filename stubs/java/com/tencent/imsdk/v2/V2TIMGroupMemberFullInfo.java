/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo (instant-messaging SDK): one member of
 * a group as the in-process IM service (V2TIMManager) keeps it.
 */
package com.tencent.imsdk.v2;

/** A group member: user id and the nickname the user had on joining. */
public class V2TIMGroupMemberFullInfo {
    private final String userID;
    private final String nickName;

    V2TIMGroupMemberFullInfo(String userID, String nickName) {
        this.userID = userID;
        this.nickName = nickName;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }
}
