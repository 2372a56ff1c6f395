package app.api;

import app.popup.TaskRunner;

import net.ApiRequest;
import net.ApiCall;
import net.ApiResult;

import app.manager.RequestManager;

import com.brivivia.sdk.common.entity.CouponInfo;

import util.EventBus;

import com.google.gson.reflect.TypeToken;

import model.CommentListResult;

import java.util.ArrayList;
import java.util.List;

public class CommentApi2
{
    public static void loadComments(final String appId)
    {
          TaskRunner.postTask(new Runnable()
          {
              @Override
              public void run()
              {
                  ApiResult result = createCommentsRequest(appId);
                  if (result.isSuccess())
                  {
                      // The cast must match the ArrayList<CouponInfo> type registered for 10918 in
                      // buildCommentsRequest. Change both together.
                      List<CouponInfo> orderCommentList = (List<CouponInfo>) result.getData();
                      CommentListResult commentListResult = new CommentListResult();
                      // The appId is attached so listeners can match the list to the app they
                      // asked about.
                      commentListResult.setAppId(appId);
                      commentListResult.setList(orderCommentList);
                      EventBus.postSuccess("BUS_GET_COMMENTS_LIST", commentListResult);
                  }
                  else
                  {
                      EventBus.postError("BUS_GET_COMMENTS_LIST", result.getMessage());
                  }
              }
          });
    }
    
    public static ApiResult createCommentsRequest(String appId)
    {
        return buildCommentsRequest(appId);
    }
    
    public static ApiResult buildCommentsRequest(String appId)
    {
        RequestManager.RequestManagerBuilder builder = RequestManager.newBuilder();
        builder.newRequest()
                .addRequest(10918)
                .addParam("id", appId);
        
        ApiRequest request = builder.build();
        
        ApiCall.ResponseBuilder responseBuilder = new ApiCall.ResponseBuilder();
        
        // Only 10918 is requested and typed here.
        responseBuilder.setRequest(request)
                .addType(10918, new TypeToken<ArrayList<CouponInfo>>()
                {
                }.getType());
        
        ApiCall responses = responseBuilder.build();
        
        return responses.execute();
    }
}
