package prefs;

import android.content.Context;

import org.json.JSONArray;

import core.AppContext;

/**
 * Keeps the game classifications of the global config (gameplay and subject) in the
 * preferences, each as a JSON array of names; an empty array when none.
 */
public final class ClassifyPrefs {

    private ClassifyPrefs() {
    }

    public static void saveClassify(String[] gamePlayClassify, String[] subjectClassify) {
        AppContext.getContext().getSharedPreferences("btgo_classify", Context.MODE_PRIVATE).edit()
                .putString("GAME_PLAY_CLASSIFY", toJson(gamePlayClassify))
                .putString("SUBJECT_CLASSIFY", toJson(subjectClassify))
                .apply();
    }

    private static String toJson(String[] names) {
        JSONArray array = new JSONArray();
        if (names != null) {
            for (String name : names) {
                array.put(name);
            }
        }
        return array.toString();
    }
}
