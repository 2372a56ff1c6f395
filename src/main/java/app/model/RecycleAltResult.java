package app.model;

/**
 * Result of a sub-account recycle request, posted with its bus tag and result type.
 */
public class RecycleAltResult {
    private int responseTag;
    private int resultType;

    public RecycleAltResult() {
    }

    public int getResponseTag() {
        return responseTag;
    }

    public void setResponseTag(int responseTag) {
        this.responseTag = responseTag;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }
}
