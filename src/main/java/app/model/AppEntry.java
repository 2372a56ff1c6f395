/*
 * Plain mutable holder for one installed app's package name, display label and icon. It is built
 * empty and filled through the setters, with no checks, so each field stays null until its setter
 * is called.
 */
package app.model;

import android.graphics.drawable.Drawable;

/**
 * An app installed on the device: package name, label and icon.
 */
public class AppEntry {
    private String packageName;
    private String name;
    private Drawable icon;

    public AppEntry() {
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
