/*
 * Lets the player pick an in-game speed from ten buttons, 1.0x to 5.5x in steps of 0.5, and
 * applies it through ActivityUtils.setGameSpeed. The theme, layout, ids and drawables are all
 * looked up by name at runtime through getResourceId. The chosen speed lives in a static field, so
 * a newly opened dialog highlights the last choice. The constructor builds and binds the view,
 * collecting the buttons in order, then styles them. onClick sets the speed, applies it and
 * restyles.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import app.price.ActivityUtils;

import java.util.ArrayList;

/**
 * 游戏内倍速设置弹窗
 */

public class SpeedDialog extends Dialog implements View.OnClickListener {
    /**
     * Shared by all instances. A button is highlighted only when the value is one of the ten steps
     * from 1.0 to 5.5.
     */
    public static float speed = 1.0f; // 初始速度为 1.0f

    public Button speedButton1;
    public Button speedButton2;
    public Button speedButton3;
    public Button speedButton4;

    public Button speedButton5;
    public Button speedButton6;
    public Button speedButton7;
    public Button speedButton8;


    public Button speedButton9;
    public Button speedButton10;

    /**
     * Order matters: index i must hold the button for speed 1.0 + 0.5 × i, which
     * updateButtonStyles relies on.
     */
    public ArrayList<Button> speedButtons = new ArrayList<>();

    public SpeedDialog(Activity activity) {
        // If the style name is missing, getIdentifier returns 0 and Dialog falls back to its
        // default theme.
        super(activity, getResourceId("PpxSpeedTheme", "style", activity));
        // Content must be bound before updateButtonStyles, which iterates the speedButtons list
        // filled by bindViews.
        setContentView(createContentView());
        // 初始化按钮样式
        updateButtonStyles();
    }

    public final View createContentView() {
        View view = getLayoutInflater().inflate(getResourceId("ppx_view_sc_controle", "layout", getContext()), null);
        bindViews(view);
        return view;
    }

    public final void bindViews(View view) {
        // Each of the ten ids must exist in the layout, because every button is dereferenced when
        // its listener is set below.
        speedButton1 = view.findViewById(getResourceId("ppx_btn_speed_x1", "id", getContext()));
        speedButton2 = view.findViewById(getResourceId("ppx_btn_speed_x2", "id", getContext()));
        speedButton3 = view.findViewById(getResourceId("ppx_btn_speed_x3", "id", getContext()));
        speedButton4 = view.findViewById(getResourceId("ppx_btn_speed_x4", "id", getContext()));

        speedButton5 = view.findViewById(getResourceId("ppx_btn_speed_x5", "id", getContext()));
        speedButton6 = view.findViewById(getResourceId("ppx_btn_speed_x6", "id", getContext()));
        speedButton7 = view.findViewById(getResourceId("ppx_btn_speed_x7", "id", getContext()));
        speedButton8 = view.findViewById(getResourceId("ppx_btn_speed_x8", "id", getContext()));


        speedButton9 = view.findViewById(getResourceId("ppx_btn_speed_x9", "id", getContext()));
        speedButton10 = view.findViewById(getResourceId("ppx_btn_speed_x10", "id", getContext()));

        speedButton1.setOnClickListener(this);
        speedButton2.setOnClickListener(this);
        speedButton3.setOnClickListener(this);
        speedButton4.setOnClickListener(this);

        speedButton5.setOnClickListener(this);
        speedButton6.setOnClickListener(this);
        speedButton7.setOnClickListener(this);
        speedButton8.setOnClickListener(this);


        speedButton9.setOnClickListener(this);
        speedButton10.setOnClickListener(this);

        // 初始化按键引用
        speedButtons.add(speedButton1);
        speedButtons.add(speedButton2);
        speedButtons.add(speedButton3);
        speedButtons.add(speedButton4);

        speedButtons.add(speedButton5);
        speedButtons.add(speedButton6);
        speedButtons.add(speedButton7);
        speedButtons.add(speedButton8);

        speedButtons.add(speedButton9);
        speedButtons.add(speedButton10);
    }

    // 更新按钮样式
    public final void updateButtonStyles() {
        // Unselected buttons get the normal shape and grey text; the selected one gets the pressed
        // shape and white text.
        int normalBackgroundRes = getResourceId("ppx_shape_speed_btn", "drawable", getContext());
        int normalTextColor = Color.parseColor("#666666");

        int selectedBackgroundRes = getResourceId("ppx_shape_speed_btn_pressed", "drawable", getContext());
        int selectedTextColor = Color.parseColor("#ffffff");

        // 恢复所有按钮的正常样式
        for (Button button : speedButtons) {
            button.setBackgroundResource(normalBackgroundRes);
            button.setTextColor(normalTextColor);
        }

        // 根据 speed 的值设置选中按钮的样式
        int selectedIndex = (int) ((speed - 1.0f) / 0.5f); // 计算对应的按钮索引
        // Example: speed 2.5 gives (2.5 − 1.0) / 0.5 = 3, the fourth button. A speed of 6.0 gives
        // 10, which is out of range, so nothing is highlighted. The cast truncates toward zero, so
        // 0.6 gives −0.8, which becomes 0 and highlights the first button.
        if (selectedIndex >= 0 && selectedIndex < speedButtons.size()) {
            Button selectedButton = speedButtons.get(selectedIndex);
            selectedButton.setBackgroundResource(selectedBackgroundRes);
            selectedButton.setTextColor(selectedTextColor);
        }
    }

    @Override
    public void onClick(View view) {
        if (speedButton1 == view) {
            speed = 1.0F;
        } else if (speedButton2 == view) {
            speed = 1.5F;
        } else if (speedButton3 == view) {
            speed = 2.0F;
        } else if (speedButton4 == view) {
            speed = 2.5F;
        } else if (speedButton5 == view) {
            speed = 3.0F;
        } else if (speedButton6 == view) {
            speed = 3.5F;
        } else if (speedButton7 == view) {
            speed = 4.0F;
        } else if (speedButton8 == view) {
            speed = 4.5F;
        } else if (speedButton9 == view) {
            speed = 5.0F;
        } else if (speedButton10 == view) {
            speed = 5.5F;
        }
        // Applied on every click, then the styles are redrawn to move the highlight.
        ActivityUtils.setGameSpeed(speed);
        // 更新按键样式
        updateButtonStyles();
    }

    public static int getResourceId(String name, String defType, Context context) {
        // Resolves a resource by name and type in the app's own package, returning 0 when no such
        // resource exists.
        return context.getResources().getIdentifier(name, defType, context.getPackageName());
    }
}
