package app.net;

/**
 * One command's typed answer as a page screen keeps it: whether it succeeded, its message and
 * its data (usually a PageResult).
 */
public class PageResponse<T> {

    public boolean success;
    public String message;
    public T page;

    public PageResponse(boolean success, String message, T page) {
        this.success = success;
        this.message = message;
        this.page = page;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getPage() {
        return page;
    }
}
