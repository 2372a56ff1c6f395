package support;

import android.content.Context;
import android.view.View;

import app.popup.StatusViewHelper;

/** The empty view of the group-chat searches and member list: the status view of an empty list. */
public class EmptyViewFactory {

    public View create(Context context) {
        return StatusViewHelper.ViewBuilder.forType(1).build();
    }
}
