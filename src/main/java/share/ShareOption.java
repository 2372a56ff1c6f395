package share;

/**
 * One platform button in the share dialog.
 */
public class ShareOption {
    // 1 微信, 2 朋友圈, 3 新浪微博, 4 QQ, 5 QQ空间
    private int type;
    private String name;
    private int iconRes;

    public ShareOption() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
}
