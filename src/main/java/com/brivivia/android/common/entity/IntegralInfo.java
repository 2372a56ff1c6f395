package com.brivivia.android.common.entity;

/**
 * 积分收支记录（命令 11104）
 */
public class IntegralInfo {

    public IntegralInfo() {
    }
}
