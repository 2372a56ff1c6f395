/*
 * withStrategyId runs command 10902 on the calling thread and fills result and strategy; the
 * getters only read those fields, which stay null until it has run.
 */
package response;

import com.brivivia.android.common.entity.StrategyInfo;

import app.request.RequestBuilder;
import net.ApiResult;

/** One strategy article's details (command 10902). */
public class StrategyResponse {

    public ApiResult result;
    public StrategyInfo strategy;

    /** Loads the article (blocking). */
    public StrategyResponse withStrategyId(String strategyId) {
        result = new RequestBuilder(10902, StrategyInfo.class).param("id", strategyId).execute();
        strategy = result.getData();
        return this;
    }

    public boolean isSuccess() {
        // Success needs a successful call and non-null data, so before withStrategyId has run this
        // is false.
        return result != null && result.isSuccess() && strategy != null;
    }

    public StrategyInfo getStrategy() {
        return strategy;
    }

    public String getMessage() {
        return result == null ? null : result.getMessage();
    }
}
