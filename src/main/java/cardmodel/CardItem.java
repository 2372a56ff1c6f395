/*
 * Moves one card along three routes: Gson fills it from JSON by the serialized names, the Parcel
 * constructor and writeToParcel move it between components field by field, and the getters hand it
 * to card views. getStyle and getRatio derive values when the JSON leaves style or ratio unset,
 * and getData and getContent return the same field.
 */
package cardmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 首页卡片。
 *
 * One card of the home or recommend list: its type (see CardViewFactory), titles and the data the
 * card view shows. HomeCardBuilder parses the card from JSON and then replaces the data with the
 * typed list it reads from "card_data".
 */
public class CardItem<T> implements Parcelable {
    @SerializedName("cardType")
    private int cardType;
    @SerializedName("title")
    private String title;
    @SerializedName("subTitle")
    private String subTitle;
    @SerializedName("name")
    private String name;
    @SerializedName("groupTitle")
    private String groupTitle;
    @SerializedName("titleStyle")
    private int titleStyle;
    // 卡片尺寸, 如 "343/421"
    @SerializedName("card_size_type")
    private String cardSizeType;
    @SerializedName("show_game")
    private int showGame;
    // Banner 样式: 1 普通, 1111 大图
    @SerializedName("style")
    private int style;
    // 宽高比
    @SerializedName("ratio")
    private double ratio;
    @SerializedName("timeType")
    private int timeType;
    @SerializedName("buttonText")
    private String buttonText;
    @SerializedName("extra")
    private String extra;
    @SerializedName("card_data")
    private T data;

    public CardItem() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a field added to one and
     * not at the same place in the other shifts every later read.
     */
    protected CardItem(Parcel in) {
        cardType = in.readInt();
        title = in.readString();
        subTitle = in.readString();
        name = in.readString();
        groupTitle = in.readString();
        titleStyle = in.readInt();
        cardSizeType = in.readString();
        showGame = in.readInt();
        style = in.readInt();
        ratio = in.readDouble();
        timeType = in.readInt();
        buttonText = in.readString();
        extra = in.readString();
        // readValue returns whatever type writeValue recorded, using this class's loader for
        // parcelable contents; the cast to T is unchecked, so a mismatch surfaces only where the
        // data is used.
        data = (T) in.readValue(CardItem.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cardType);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(name);
        dest.writeString(groupTitle);
        dest.writeInt(titleStyle);
        dest.writeString(cardSizeType);
        dest.writeInt(showGame);
        dest.writeInt(style);
        dest.writeDouble(ratio);
        dest.writeInt(timeType);
        dest.writeString(buttonText);
        dest.writeString(extra);
        // Parcel.writeValue accepts only the value types Parcel knows (strings, numbers, lists,
        // maps, parcelables and the like) and throws a RuntimeException for others, so data given
        // to setData must be one of them.
        dest.writeValue(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CardItem> CREATOR = new Creator<CardItem>() {
        @Override
        public CardItem createFromParcel(Parcel in) {
            return new CardItem(in);
        }

        @Override
        public CardItem[] newArray(int size) {
            return new CardItem[size];
        }
    };

    public static CardItem fromJson(String json) {
        // The raw class gives Gson no type for card_data, so it arrives in Gson's untyped form:
        // JSON objects as maps, arrays as lists, numbers as doubles.
        return new Gson().fromJson(json, CardItem.class);
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getName() {
        return name;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public int getTitleStyle() {
        return titleStyle;
    }

    public void setTitleStyle(int titleStyle) {
        this.titleStyle = titleStyle;
    }

    public String getCardSizeType() {
        return cardSizeType;
    }

    public void setCardSizeType(String cardSizeType) {
        this.cardSizeType = cardSizeType;
    }

    public int getShowGame() {
        return showGame;
    }

    public void setShowGame(int showGame) {
        this.showGame = showGame;
    }

    /**
     * Banner 样式: the card's own style, or else its type, which names the same two banners (the
     * banner card of 10109 and the feed's carry no style).
     */
    public int getStyle() {
        // A style of 0, which is also what an absent JSON field leaves, falls back to the type:
        // style 0 with cardType 1111 gives 1111, while style 1 gives 1.
        return style != 0 ? style : cardType;
    }

    /** 宽高比: the card's ratio, or else its size "宽/高" (the banner card of 10109 carries only the size). */
    public double getRatio() {
        // Used only when no positive ratio came and the size is wholly digits, a slash and digits:
        // "343/421" gives 343 ÷ 421 ≈ 0.815, while "343 x 421" or a null size returns the stored
        // ratio.
        if (ratio <= 0 && cardSizeType != null && cardSizeType.matches("\\d+/\\d+")) {
            String[] size = cardSizeType.split("/");
            return Double.parseDouble(size[0]) / Double.parseDouble(size[1]);
        }
        return ratio;
    }

    public int getTimeType() {
        return timeType;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getExtra() {
        return extra;
    }

    public T getData() {
        return data;
    }

    public T getContent() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
