package com.zallevan.client.api.dispatch;

import com.cylara.utils.ContextHolder;
import com.sq.api.core.HttpResponse;
import com.sq.api.core.callbak.HttpResponseCallback;
import com.sq.sdk.cloudgame.R;
import com.zallevan.client.api.IRequestListener;

/**
 * Hands the user-id-by-phone answer to the listener: the body on status 200, else the status
 * followed by the error (or the connect-failed text); no answer at all is a connect failure.
 */
public class UserIdByPhoneCallback implements HttpResponseCallback {

    private final IRequestListener listener;

    public UserIdByPhoneCallback(IRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(HttpResponse response) {
        if (listener == null) {
            return;
        }
        String failed = ContextHolder.getContext().getString(R.string.streamsdk_dialog_api_msg_connect_failed);
        if (response == null) {
            listener.onError(failed);
        } else if (response.getStatusCode() == 200) {
            listener.onSuccess(response.getBodyByteString());
        } else {
            listener.onError(response.getStatusCode() + (response.getError() != null ? response.getError().toString() : failed));
        }
    }
}
