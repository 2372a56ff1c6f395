/*
 * Plain holder for one game's comments: an id, a count kept as text, and an untyped list whose
 * elements callers must cast.
 */
package model;

import java.util.List;

/**
 * Comments of a game, built by CommentApi.
 */
public class CommentListResult {
    private String appId;
    private String commentCount;
    private List comments;

    public CommentListResult() {
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public List getComments() {
        return comments;
    }

    /**
     * The list is stored as given, not copied.
     */
    public void setList(List comments) {
        this.comments = comments;
    }
}
