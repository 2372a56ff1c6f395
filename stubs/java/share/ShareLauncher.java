/*
 * Stand-in for the social share SDK (WeChat, moments, Weibo, QQ, Qzone) that ShareDialog calls.
 * The SDK cannot be had here, so every share reports that nothing was shared.
 */
package share;

/** Shares a page to one platform; returns whether the platform took it. */
public class ShareLauncher {

    public static boolean shareWechat(String title, String content, String url, String imageUrl, Object listener) {
        return false;
    }

    public static boolean shareWechatCircle(String title, String content, String url, String imageUrl, Object listener) {
        return false;
    }

    public static boolean shareSina(String title, String content, String url, String imageUrl, Object listener) {
        return false;
    }

    public static boolean shareQq(String title, String content, String url, String imageUrl, Object listener) {
        return false;
    }

    public static boolean shareQzone(String title, String content, String url, String imageUrl, Object listener) {
        return false;
    }
}
