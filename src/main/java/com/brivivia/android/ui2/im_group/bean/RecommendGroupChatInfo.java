package com.brivivia.android.ui2.im_group.bean;

/**
 * 推荐群聊
 */
public class RecommendGroupChatInfo {

    public RecommendGroupChatInfo() {
    }
}
