package app.data;

import com.brivivia.android.common.entity.ClassInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 游戏偏好（命令 10230）: the game classes and the game themes to pick from, each marked when the
 * user picked it before (is_selected 1).
 */
public class GamePreferenceList {

    @SerializedName("classlist")
    private List<ClassInfo> classList;

    @SerializedName("traitlist")
    private List<ClassInfo> traitList;

    public GamePreferenceList() {
    }

    public List<ClassInfo> getClassList() {
        return classList;
    }

    public List<ClassInfo> getTraitList() {
        return traitList;
    }
}
