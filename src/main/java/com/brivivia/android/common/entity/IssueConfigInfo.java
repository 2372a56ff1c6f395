/*
 * Describes one field of a server-defined issue form. formType is matched against input, text,
 * select or image. The other keys supply the title, default value, placeholder, submit name,
 * descriptions, tips and verification-code settings. For select fields, they also supply the
 * options as IssueSelectInfo items. Gson fills the fields, and the object travels as a Parcelable
 * whose write and read methods share one order, with options nested through
 * IssueSelectInfo.CREATOR.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IssueConfigInfo implements Parcelable {

    public static final Creator<IssueConfigInfo> CREATOR = new Creator<IssueConfigInfo>() {
        @Override
        public IssueConfigInfo createFromParcel(Parcel in) {
            return new IssueConfigInfo(in);
        }

        @Override
        public IssueConfigInfo[] newArray(int size) {
            return new IssueConfigInfo[size];
        }
    };

    /**
     * 输入框(文本)
     **/
    public static final String FORM_TYPE_INPUT = "input";
    /**
     * 文字
     **/
    public static final String FORM_TYPE_TEXT = "text";
    /**
     * select
     **/
    public static final String FORM_TYPE_SELECT = "select";
    /**
     * 图片上传
     **/
    public static final String FORM_TYPE_IMAGE = "image";

    /**
     * Codes compared against tipsType; this class only stores the number and does not interpret
     * tips itself.
     */
    public static final int TIPS_TYPE_TEXT = 0;
    public static final int TIPS_TYPE_HTML = 1;

    /**
     * 底部 多列选择
     **/
    public static final String SELECT_TYPE_BOTTOM = "bottom";

    /**
     * A second select-type value besides SELECT_TYPE_BOTTOM, compared against selectType. String
     * matches against these constants are case-sensitive.
     */
    public static final String SELECT_TYPE_APP = "app";

    /**
     * 类型
     */
    @SerializedName("form_type")
    private String formType;

    /**
     * 标题
     */
    @SerializedName("title")
    private String title;

    /**
     * 默认值
     */
    @SerializedName("default")
    private String defaultValue;

    /**
     * 内容提示
     */
    @SerializedName("placeholder")
    private String placeholder;

    /**
     * 提交的field
     */
    @SerializedName("form_name")
    private String formName;

    /**
     * 是否必填
     */
    @SerializedName("required")
    private boolean required;
    /**
     * 描述标题
     */
    @SerializedName("desc_title")
    private String descTitle;

    /**
     * 描述
     */
    @SerializedName("desc")
    private String desc;

    /**
     * 警告
     */
    @SerializedName("tips")
    private String tips;

    /**
     * Stored as received, so any int is kept, not only TIPS_TYPE_TEXT or TIPS_TYPE_HTML.
     */
    @SerializedName("tips_type")
    private int tipsType;

    /**
     * Filled from a JSON boolean; in the Parcel it becomes one byte.
     */
    @SerializedName("verifycode")
    private boolean verifyCode;

    @SerializedName("modify")
    private boolean modify;

    /**
     * Kept and parceled whether or not verifyCode is true.
     */
    @SerializedName("verifycode_optype")
    private int verifyCodeOptType;

    @SerializedName("verifycode_form_name")
    private String verifyCodeFormName;

    @SerializedName("select_type")
    private String selectType;

    /**
     * Options from select_val. The field is null when the key is absent, and getSelectList returns
     * this stored list itself.
     */
    @SerializedName("select_val")
    private List<IssueSelectInfo> selectList;

    public String getFormType() {
        return formType;
    }

    public String getTitle() {
        return title;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getFormName() {
        return formName;
    }

    public boolean isRequired() {
        return required;
    }

    public String getDescTitle() {
        return descTitle;
    }

    public String getDesc() {
        return desc;
    }

    public String getTips() {
        return tips;
    }

    public int getTipsType() {
        return tipsType;
    }

    public boolean isVerifyCode() {
        return verifyCode;
    }

    public int getVerifyCodeOptType() {
        return verifyCodeOptType;
    }

    public String getVerifyCodeFormName() {
        return verifyCodeFormName;
    }

    public boolean isModify() {
        return modify;
    }

    public String getSelectType() {
        return selectType;
    }

    public List<IssueSelectInfo> getSelectList() {
        return selectList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes verifyCodeFormName before verifyCodeOptType, which reverses the declaration order.
     * The Parcel constructor follows this sequence, so both methods must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.formType);
        dest.writeString(this.title);
        dest.writeString(this.defaultValue);
        dest.writeString(this.placeholder);
        dest.writeString(this.formName);
        // Each boolean goes out as one byte holding 1 or 0.
        dest.writeByte(this.required ? (byte) 1 : (byte) 0);
        dest.writeString(this.descTitle);
        dest.writeString(this.desc);
        dest.writeString(this.tips);
        dest.writeInt(this.tipsType);
        dest.writeByte(this.verifyCode ? (byte) 1 : (byte) 0);
        dest.writeString(this.verifyCodeFormName);
        dest.writeInt(this.verifyCodeOptType);
        dest.writeByte(this.modify ? (byte) 1 : (byte) 0);
        dest.writeString(this.selectType);
        dest.writeTypedList(this.selectList);
    }

    /**
     * Reads back in write order, and any nonzero byte counts as true. The option list is rebuilt
     * with IssueSelectInfo's own creator.
     */
    public IssueConfigInfo(Parcel in) {
        this.formType = in.readString();
        this.title = in.readString();
        this.defaultValue = in.readString();
        this.placeholder = in.readString();
        this.formName = in.readString();
        this.required = in.readByte() != 0;
        this.descTitle = in.readString();
        this.desc = in.readString();
        this.tips = in.readString();
        this.tipsType = in.readInt();
        this.verifyCode = in.readByte() != 0;
        this.verifyCodeFormName = in.readString();
        this.verifyCodeOptType = in.readInt();
        this.modify = in.readByte() != 0;
        this.selectType = in.readString();
        this.selectList = in.createTypedArrayList(IssueSelectInfo.CREATOR);
    }

    public IssueConfigInfo() {
    }
}
