package app.data;

/**
 * 游戏偏好（命令 10230）
 */
public class GamePreferenceList {

    public GamePreferenceList() {
    }
}
