package stat;

import app.analytics.AnalyticsSdk;

/** Events of the second promotion page shown to a user who has not registered. */
public class InterceptRegisterStat {

    public static void reportPageShow() {
        AnalyticsSdk.trackSimpleEvent("box_app_promotion_login_page_show");
    }

    /** The guide image (which opens WeChat) was tapped. */
    public static void reportImageClick() {
        AnalyticsSdk.trackSimpleEvent("box_app_promotion_login_page_image_click");
    }

    public static void reportBackClick() {
        AnalyticsSdk.trackSimpleEvent("box_app_promotion_login_page_back_click");
    }
}
