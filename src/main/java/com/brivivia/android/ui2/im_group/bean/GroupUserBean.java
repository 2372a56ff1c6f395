/*
 * Wraps one member's IMUserInfo for the member list; the list shows an empty name when it is null.
 */
package com.brivivia.android.ui2.im_group.bean;

import com.brivivia.android.imlib.base.bean.IMUserInfo;

/** One member of a group. */
public class GroupUserBean {
    /**
     * Set only by the constructor.
     */
    private IMUserInfo userInfo;

    public GroupUserBean(IMUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public IMUserInfo getUserInfo() {
        return userInfo;
    }
}
