package eventparams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Properties of one analytics event, built up by setters and handed to AnalyticsSdk.trackEvent
 * as the JSON object {@link #build()} answers. Unset properties are left out.
 */
public class AnalyticsEvent {
    private final JSONObject properties = new JSONObject();

    public void setIndex(int value) {
        put("index", value);
    }

    public void setApp(JSONObject value) {
        put("app", value);
    }

    public void setFrom(String value) {
        put("from", value);
    }

    public void setPageName(String value) {
        put("page_name", value);
    }

    public void setMessage(String value) {
        put("message", value);
    }

    public void setScene(String value) {
        put("scene", value);
    }

    public void setSuccess(boolean value) {
        put("success", value);
    }

    public void setAction(String value) {
        put("action", value);
    }

    public void setCategory(String value) {
        put("category", value);
    }

    public void setMaterial(JSONObject value) {
        put("material", value);
    }

    public void setTitle(String value) {
        put("title", value);
    }

    public void setAddPercent(String value) {
        put("add_percent", value);
    }

    public void setCardTitle(String value) {
        put("card_title", value);
    }

    public void setDuration(int value) {
        put("duration", value);
    }

    public void setFloatView(JSONObject value) {
        put("float_view", value);
    }

    public void setFloatViewName(String value) {
        put("float_view_name", value);
    }

    public void setRalnoRio(JSONObject value) {
        put("ralnorio", value);
    }

    public void setSaveMoneyCard(JSONObject value) {
        put("save_money_card", value);
    }

    public void setTraceInfo(JSONObject value) {
        put("trace_info", value);
    }

    public void setVipOption(JSONObject value) {
        put("vip_option", value);
    }

    /** Marks the event as coming from a home card view. */
    public void markCardView() {
        put("source", "card_view");
    }

    public JSONObject build() {
        return properties;
    }

    private void put(String key, Object value) {
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            // Only a non-finite number is refused; the property is then left out.
        }
    }
}
