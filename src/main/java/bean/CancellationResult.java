package bean;

import com.google.gson.annotations.SerializedName;

/** The answer to an account cancellation request (128): the text shown to the user. */
public class CancellationResult {

    @SerializedName("message")
    public String message;

    public String getMessage() {
        return message;
    }
}
