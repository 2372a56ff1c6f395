package com.brivivia.android.common.entity;

/**
 * 我的反馈（命令 16104）
 */
public class IssueResultInfo {

    public IssueResultInfo() {
    }
}
