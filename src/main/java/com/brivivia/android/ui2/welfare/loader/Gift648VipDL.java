/*
 * Loads paged lists for the 648-rebate feature and hands each page to a named receiver through
 * EventBus. Interface 10505 returns apps and interface 10506 returns VIP gift entries. Each Async
 * method queues its sync counterpart on TaskRunner. The sync method builds a paged request of 10
 * items and registers the generic response type made by Gift648VipResp.parameterizedTypeOf, so the
 * body is parsed with the right element class. It then runs the call and dispatches either the
 * parsed page or a bare event. Gift648VipResp adds banner, rule text, background and last-gift-id
 * fields to PageResult and can be written to a Parcel.
 */
package com.brivivia.android.ui2.welfare.loader;

import android.os.Parcel;
import android.os.Parcelable;

import app.popup.TaskRunner;

import net.ApiCall;
import net.ApiRequest;
import net.ApiResult;

import app.manager.RequestManager;

import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.sdk.common.entity.AppInfo;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import util.EventBus;

import paging.PageResult;

/**
 * @Description 满648元账号直接返利的App和VIP礼包
 */
public class Gift648VipDL {

    /**
     * 异步请求-满648元账号直接返利
     */
    public static void loadGift648VipAppsAsync(String receiver, int pageNum, String lastId) {
        // The sync method takes receiver last while this one takes it first, so the arguments are
        // reordered here.
        TaskRunner.postTask(() -> {
            Gift648VipDL.loadGift648VipApps(pageNum, lastId, receiver);
        });
    }

    /**
     * 异步请求-满648元账号直接返利的VIP礼包详情列表
     */
    public static void loadGift648VipGiftsAsync(String receiver, int pageNum, String lastId) {
        TaskRunner.postTask(() -> {
            Gift648VipDL.loadGift648VipGifts(pageNum, lastId, receiver);
        });
    }


    /**
     * 同步请求-满648元账号直接返利，接口号10505，每页10条
     */
    public static void loadGift648VipApps(int pageNum, String lastId, String receiver) {
        RequestManager.RequestManagerBuilder requestBuilder = RequestManager.newBuilder();
        // Asks interface 10505 for page pageNum with 10 items per page, and passes lastId along
        // with the page parameters unchanged.
        requestBuilder.params().addPageParams(10505, pageNum, 10, lastId);
        ApiRequest apiRequest = requestBuilder.build();
        ApiCall.ResponseBuilder builder = new ApiCall.ResponseBuilder();
        builder.setRequest(apiRequest);
        // Registers the result for 10505 as Gift648VipResp<AppInfo>. A plain class token cannot
        // carry the AppInfo element type because of erasure, so the hand-built ParameterizedType
        // is used.
        builder.addResultType(10505, Gift648VipResp.parameterizedTypeOf(AppInfo.class));
        // The result is read as soon as execute returns, so this method blocks its thread until
        // the call completes; this is why the Async wrapper exists.
        ApiResult result = builder.build().execute();
        if (result.isSuccess()) {
            // The cast is unchecked; its element type matches the one registered above for the
            // same interface number.
            EventBus.dispatch(receiver, (Gift648VipResp) result.getResult(10505));
        } else {
            // On failure the receiver still gets an event, but one without a payload.
            EventBus.dispatch(receiver);
        }
    }

    /**
     * 同步请求-满648元账号直接返利的VIP礼包详情列表，接口号10506，每页10条
     */
    public static void loadGift648VipGifts(int pageNum, String lastId, String receiver) {
        RequestManager.RequestManagerBuilder requestBuilder = RequestManager.newBuilder();
        requestBuilder.params().addPageParams(10506, pageNum, 10, lastId);
        ApiRequest apiRequest = requestBuilder.build();
        ApiCall.ResponseBuilder builder = new ApiCall.ResponseBuilder();
        builder.setRequest(apiRequest);
        // Follows the same flow as loadGift648VipApps, but each element is parsed as a
        // GiftVipAppEntity, an app together with its gift list.
        builder.addResultType(10506, Gift648VipResp.parameterizedTypeOf(GiftVipAppEntity.class));
        ApiResult result = builder.build().execute();
        if (result.isSuccess()) {
            EventBus.dispatch(receiver, (Gift648VipResp) result.getResult(10506));
        } else {
            EventBus.dispatch(receiver);
        }
    }

    /**
     * M is the element type of the page, supplied at parse time through parameterizedTypeOf.
     */
    public static class Gift648VipResp<M> extends PageResult<M> implements Parcelable {
        /**
         * 顶部banner
         */
        @SerializedName("banner")
        private String topBannerUrl;

        /**
         * 规则描述
         */
        @SerializedName("desc")
        private String ruleDesc;

        /**
         * 列表背景图
         */
        @SerializedName("bgimg")
        private String bgImgUrl;

        /**
         * 最后一个礼包的id
         */
        @SerializedName("gift_lastid")
        private String giftLastId;

        public String getTopBannerUrl() {
            return topBannerUrl;
        }

        public String getRuleDesc() {
            return ruleDesc;
        }

        public String getBgImgUrl() {
            return bgImgUrl;
        }

        public String getGiftLastId() {
            return giftLastId;
        }

        /**
         * Reads the four strings in exactly the order writeToParcel writes them; a field added to
         * one method must be added to the other at the same position.
         */
        public Gift648VipResp(Parcel in) {
            this.topBannerUrl = in.readString();
            this.ruleDesc = in.readString();
            this.bgImgUrl = in.readString();
            this.giftLastId = in.readString();
        }

        public static final Creator<Gift648VipResp> CREATOR = new Creator<Gift648VipResp>() {
            @Override
            public Gift648VipResp createFromParcel(Parcel in) {
                return new Gift648VipResp(in);
            }

            @Override
            public Gift648VipResp[] newArray(int size) {
                return new Gift648VipResp[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.topBannerUrl);
            dest.writeString(this.ruleDesc);
            dest.writeString(this.bgImgUrl);
            dest.writeString(this.giftLastId);
        }

        /**
         * Builds a runtime generic type with Gift648VipResp as its raw type and the given
         * arguments. For example, parameterizedTypeOf(GiftVipAppEntity.class) describes
         * Gift648VipResp<GiftVipAppEntity>. The owner type is reported as null.
         */
        public static ParameterizedType parameterizedTypeOf(final Type... actualTypeArguments) {
            return new ParameterizedType() {
                @Override
                public Type[] getActualTypeArguments() {
                    return actualTypeArguments;
                }

                @Override
                public Type getOwnerType() {
                    return null;
                }

                @Override
                public Type getRawType() {
                    return Gift648VipResp.class;
                }
            };
        }

    }
}
