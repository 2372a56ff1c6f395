package account;

import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.BankAccountInfo;
import com.brivivia.sdk.common.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

import app.user.UserCache;
import util.LocalBroadcaster;

/**
 * The logged-in user and its token. The user is kept by {@link UserCache} (SharedPreferences), so
 * it survives restarts; {@link #logout()} forgets it, as does a token-invalid answer (200011) from
 * the server. Logged in means a user with a non-empty token. The other getters read the current
 * user's fields and give ""/0 when nobody is logged in.
 */
public class UserSession {

    private static final UserSession INSTANCE = new UserSession();

    private static UserInfo user;
    private static boolean loaded;
    private static int loginState;
    /** The pay token the recharge page was last given for its order (PayCouponResult). */
    private String payOrderToken;

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public void setPayOrderToken(String token) {
        payOrderToken = token;
    }

    /** The current user, read from the cache the first time; null when logged out. */
    public static synchronized UserInfo getUserInfo() {
        if (!loaded) {
            user = UserCache.getCurrentUser();
            loaded = true;
        }
        return user;
    }

    public static UserInfo getUser() {
        return getUserInfo();
    }

    public static UserInfo getCurrentUser() {
        return getUserInfo();
    }

    /** Makes this user the current one and stores it. */
    public static synchronized void saveUser(UserInfo info) {
        if (info == null) {
            return;
        }
        UserCache.saveUser(info);
        user = info;
        loaded = true;
    }

    public static void saveUserInfo(UserInfo info) {
        saveUser(info);
    }

    public static void setUserInfo(UserInfo info) {
        saveUser(info);
    }

    /**
     * Ends the session: the stored account keeps its name for the login screen but loses its
     * token, and there is no current user any more. Screens hear of it by LOGOUT_SUCCESS.
     */
    public static void logout() {
        UserInfo current;
        synchronized (UserSession.class) {
            current = getUserInfo();
            if (current != null) {
                current.setToken("");
                UserCache.saveUser(current);
            }
            UserCache.clearCurrent();
            user = null;
            loaded = true;
        }
        if (current != null) {
            LocalBroadcaster.send(new Intent(SDKActions.LOGOUT_SUCCESS));
        }
    }

    /** Whether this is the logged-in user's id. */
    public static boolean isCurrentUser(String userId) {
        return isLogin() && TextUtils.equals(getUserId(), userId);
    }

    /** Marks the session's login state (MainActivity sets 0 when it closes). */
    public static void setLoginState(int state) {
        loginState = state;
    }

    public static float getCoin() {
        return getGoldBalance();
    }

    /** Sets the current user's coin balance and stores the user. */
    public static void updateCoin(float coin) {
        UserInfo u = getUserInfo();
        if (u != null) {
            u.setCoin(coin);
            saveUser(u);
        }
    }

    public static void setCoin(int coin) {
        updateCoin(coin);
    }

    /** Sets the current user's black-coin balance and stores the user. */
    public static void updateBlackCoin(float blackCoin) {
        UserInfo u = getUserInfo();
        if (u != null) {
            u.setBlackCoin(blackCoin);
            saveUser(u);
        }
    }

    /** Forgets the in-memory copy so the next read comes from the cache. */
    public static synchronized void reload() {
        loaded = false;
    }

    public static boolean isLogin() {
        UserInfo u = getUserInfo();
        return u != null && !TextUtils.isEmpty(u.getToken());
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    public static String getUserId() {
        UserInfo u = getUserInfo();
        return u == null ? "" : text(u.getUserId());
    }

    public static String getUid() {
        return getUserId();
    }

    public static String getCurrentUserId() {
        return getUserId();
    }

    public static String getUserName() {
        UserInfo u = getUserInfo();
        return u == null ? "" : text(u.getUserName());
    }

    public static String getUsername() {
        return getUserName();
    }

    public static String getAccount() {
        return getUserName();
    }

    public static String getLoginName() {
        return getUserName();
    }

    public static String getNickName() {
        UserInfo u = getUserInfo();
        return u == null ? "" : text(u.getNickName());
    }

    public static String getNickname() {
        return getNickName();
    }

    public static String getToken() {
        UserInfo u = getUserInfo();
        return u == null ? "" : text(u.getToken());
    }

    public static String getSessionToken() {
        return getToken();
    }

    public static String getBindPhone() {
        UserInfo u = getUserInfo();
        return u == null ? "" : text(u.getBindPhoneNum());
    }

    public static String getPhone() {
        return getBindPhone();
    }

    public static String getPhoneNum() {
        return getBindPhone();
    }

    public static String getBoundPhone() {
        return getBindPhone();
    }

    public static String getAvatar() {
        UserInfo u = getUserInfo();
        return u == null ? "" : text(u.getUserHeadUrl());
    }

    public static String getAvatarUrl() {
        return getAvatar();
    }

    public static String getHeadIcon() {
        return getAvatar();
    }

    public static int getSex() {
        UserInfo u = getUserInfo();
        return u == null ? 0 : u.getSex();
    }

    /** The VIP level ("vip" in the profile); 0 is no VIP. */
    public static int getVipLevel() {
        UserInfo u = getUserInfo();
        return u == null ? 0 : u.getIsVip();
    }

    public static int getVipStatus() {
        return getVipLevel();
    }

    public static int getVipBadgeType() {
        return getVipLevel();
    }

    public static int getGrade() {
        return getVipLevel();
    }

    public static int getGradeValue() {
        return getVipLevel();
    }

    /** The drawable name of the VIP level's icon, e.g. "vip_3". */
    public static String getVipIconName() {
        return "vip_" + getVipLevel();
    }

    /** 0 account login, 1 phone login (the profile's "type"). */
    public static int getAccountType() {
        UserInfo u = getUserInfo();
        return u == null ? 0 : u.getLoginType();
    }

    public static int getUserType() {
        return getAccountType();
    }

    public static int getPwdMode() {
        return getAccountType();
    }

    /** The login type as text, sent with the anti-addiction poll. */
    public static String getSdkType() {
        return String.valueOf(getAccountType());
    }

    /** 1 when the user's real name is verified ("isreg"). */
    public static int getRealNameStatus() {
        UserInfo u = getUserInfo();
        return u == null ? 0 : u.getIsIdentityReg();
    }

    /** Young mode forbids paying. */
    public static boolean isPayRestricted() {
        UserInfo u = getUserInfo();
        return u != null && u.getYoungModState() == 1;
    }

    public static boolean isPayDisabled() {
        return isPayRestricted();
    }

    public static int getRalnoRioType() {
        UserInfo u = getUserInfo();
        return u == null ? 0 : u.getRalnorioStatus();
    }

    public static float getGoldBalance() {
        UserInfo u = getUserInfo();
        return u == null ? 0 : u.getCoin();
    }

    public static float getBlackGoldBalance() {
        UserInfo u = getUserInfo();
        return u == null ? 0 : u.getBlackCoin();
    }

    public static float getWelfareBalance() {
        UserInfo u = getUserInfo();
        return u == null ? 0 : u.getWelfareCoin();
    }

    public static int getPointsBalance() {
        UserInfo u = getUserInfo();
        return u == null ? 0 : u.getScore();
    }

    public static int getPoints() {
        return getPointsBalance();
    }

    /** A balance as text: whole numbers without decimals, others with two. */
    private static String amount(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.format("%.2f", value);
    }

    public static String getGoldBalanceText() {
        return amount(getGoldBalance());
    }

    public static String getBlackGoldText() {
        return amount(getBlackGoldBalance());
    }

    public static String getWelfareBalanceText() {
        return amount(getWelfareBalance());
    }

    public static String getPointsBalanceText() {
        return String.valueOf(getPointsBalance());
    }

    public static String getPoint() {
        return getPointsBalanceText();
    }

    public static String getGoCoin() {
        return getGoldBalanceText();
    }

    /** The ticket ("dianquan") balance as text. */
    public static String getTicket() {
        UserInfo u = getUserInfo();
        return amount(u == null ? 0 : u.getDianquan());
    }

    public static String getWelfareCoin() {
        return getWelfareBalanceText();
    }

    public static String getUserChannelId() {
        UserInfo u = getUserInfo();
        return u == null ? "" : text(u.getUserChannelId());
    }

    public static String getChannel() {
        return getUserChannelId();
    }

    public static String getChannelId() {
        return getUserChannelId();
    }

    public static String getAdChannelId() {
        UserInfo u = getUserInfo();
        return u == null ? "" : text(u.getAdChannelId());
    }

    /** Where the last login came from ("ip_city"); empty hides the row. */
    public static String getIpAddress() {
        UserInfo u = getUserInfo();
        return u == null ? "" : text(u.getIpCity());
    }

    public static boolean isOfficialCertified() {
        UserInfo u = getUserInfo();
        return u != null && u.getIsOfficialCertification() == 1;
    }

    public static String getCertificationName() {
        UserInfo u = getUserInfo();
        return u == null ? "" : text(u.getOfficialCertificationContent());
    }

    public static String getCertificationIcon() {
        UserInfo u = getUserInfo();
        return u == null ? "" : text(u.getOfficialCertificationImgUrl());
    }

    /** The sub-account in use; the profile does not name one, so it is "". */
    public static String getSubAccountId() {
        return "";
    }

    /** The user as text for the debug screen. */
    public static String getUserInfoText() {
        UserInfo u = getUserInfo();
        return u == null ? "" : u.toString();
    }

    /** Callers read the bank accounts as {@code getBankAccountBus().getAccounts()}. */
    public static UserSession getBankAccountBus() {
        return INSTANCE;
    }

    /** The current user's settlement (bank) accounts; never null. */
    public static List<BankAccountInfo> getAccounts() {
        UserInfo u = getUserInfo();
        List<BankAccountInfo> list = u == null ? null : u.getBankAccountInfoList();
        return list == null ? new ArrayList<BankAccountInfo>() : list;
    }
}
