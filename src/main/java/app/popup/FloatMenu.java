/*
 * Shows a draggable floating button in an activity-level window that idles half off the left edge
 * at half opacity. The constructor builds the window params, inflates and measures the layout,
 * then schedules the first fade. show() must add the layout before any updateViewLayout call can
 * work on it. A touch brings the button fully in at x 0 and makes it opaque; dragging moves it
 * vertically, a tap without a drag opens SpeedDialog, and release schedules a fade three seconds
 * later. The shared sequence counter lets each fade task tell whether a newer touch has happened
 * since it was posted.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.ui.dialog.SpeedDialog;

public class FloatMenu {
    /**
     * Single shared menu; getInstance creates it with the first activity passed.
     */
    public static FloatMenu instance;
    public Activity activity;
    public LinearLayout layout;
    public ImageButton menuButton;
    public WindowManager.LayoutParams params;
    public int touchSlop;
    public WindowManager windowManager;
    /**
     * Set by show() so that repeated calls don't add the layout twice.
     */
    public boolean added;
    /**
     * Incremented on every touch-down; AutoFadeTask compares its captured value with this to drop
     * stale fades.
     */
    public int sequence;
    public Handler handler;

    public FloatMenu(Activity activity) {
        this.activity = activity;
        // Order matters: scheduleAutoFade reads params and the measured layout, so both init steps
        // must run first.
        this.initWindowParams();
        this.initViews();
        this.scheduleAutoFade();
    }

    /**
     * Synchronized so two threads can't each create a menu; the activity argument is used only on
     * the first call.
     */
    public static synchronized FloatMenu getInstance(Activity activity) {
        if(instance == null) {
            instance = new FloatMenu(activity);
        }
        return instance;

    }

    public final void initWindowParams() {
        this.params = new WindowManager.LayoutParams();
        this.windowManager = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
        this.params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        this.params.format = PixelFormat.RGBA_8888;
        this.params.flags = 262696;
        this.params.gravity = 51;
        this.params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        this.params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        this.windowManager.getDefaultDisplay().getMetrics(dm);
        // Drag threshold of 10 dp expressed in pixels; at density 3.0 it is 30 px.
        this.touchSlop = (int)(dm.density * 10.0F);
    }

    /**
     * Returns {widthPixels, heightPixels} from the application context's resources, e.g. {1080,
     * 1920}.
     */
    public final int[] getScreenSize(Context context) {
        new DisplayMetrics();
        context = context.getApplicationContext();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels};
    }

    public final void scheduleAutoFade() {
        this.handler = new Handler(Looper.getMainLooper());
        // Starts half hidden: a 120 px wide layout gets x = -60, which works because initViews
        // already measured it.
        this.params.x = this.layout.getMeasuredWidth() / -2;
        int[] screenSize = this.getScreenSize(this.activity);
        // With screen height 1920 and layout height 120, y = (1920 - 120) / 2 - 200 = 700.
        this.params.y = (screenSize[1] - this.layout.getMeasuredHeight()) / 2 - 200;
        // The first fade carries token 0, so it applies only if no touch-down arrives within 3 s.
        this.handler.postDelayed(new AutoFadeTask(this.sequence), 3000L);
    }

    public final void initViews() {
        this.layout = (LinearLayout)LayoutInflater.from(this.activity).inflate(findResourceId("ppx_layout_float_view", "layout", this.activity), null);
        this.menuButton = (ImageButton)this.layout.findViewById(findResourceId("ppx_float_view_menu", "id", this.activity));
        this.menuButton.setAlpha(0.5F);
        // Measured with UNSPECIFIED specs so the measured width and height are usable before the
        // layout is attached to a window.
        this.layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        this.menuButton.setOnTouchListener(new View.OnTouchListener() {
            public int downX;
            public int downY;
            public boolean moved = false;

            @Override
            @SuppressLint({"ClickableViewAccessibility"})
            public boolean onTouch(View view, MotionEvent event) {
                // Action codes follow MotionEvent: 0 down, 1 up, 2 move; any other action returns
                // false.
                switch(event.getAction()) {
                    case 0:
                        // Bumping sequence invalidates every fade task already posted.
                        ++sequence;
                        this.moved = false;
                        menuButton.setAlpha(1.0F);
                        // A touch pulls the button fully on screen at the left edge before any
                        // move.
                        params.x = 0;
                        downX = (int)event.getRawX();
                        downY = (int)event.getRawY();
                        windowManager.updateViewLayout(layout, params);
                        menuButton.setBackgroundResource(findResourceId("ppx_float_view", "drawable", activity));
                        break;
                    case 1:
                        if (!this.moved) {
                            (new SpeedDialog(activity)).show();
                        } else {
                            this.moved = false;
                        }

                        // Posts a fresh fade with the current token; a later touch-down
                        // invalidates it.
                        handler.postDelayed(new AutoFadeTask(sequence), 3000L);
                        break;
                    case 2:
                        // Until a drag starts, movement within touchSlop on both axes is not a
                        // drag, which keeps taps from nudging the view.
                        if (this.moved || Math.abs(event.getRawX() - (float)this.downX) > (float)touchSlop || Math.abs(event.getRawY() - (float)this.downY) > (float)touchSlop) {
                            this.moved = true;
                            int coordinate = (int)event.getRawX();
                            coordinate -= menuButton.getMeasuredWidth() / 2;
                            coordinate = (int)event.getRawY();
                            coordinate -= menuButton.getMeasuredHeight() / 2;
                            // Only the vertical position follows the finger: y = rawY - height / 2
                            // - 75, floored at 0. With a 100 px button, rawY 500 gives 375, and
                            // rawY 100 gives -25, which becomes 0.
                            int top = coordinate - 75;
                            params.x = 0;
                            coordinate = top;
                            if (top < 0) {
                                coordinate = 0;
                            }

                            params.y = coordinate;
                            windowManager.updateViewLayout(layout, params);
                        } else {
                            this.moved = false;
                        }
                        // Move events are consumed only while dragging.
                        return this.moved;
                }

                return false;
            }
        });
    }

    /**
     * Adds the layout at most once; updateViewLayout calls elsewhere rely on this having run.
     */
    public void show() {
        if (!this.added) {
            this.added = true;
            this.windowManager.addView(this.layout, this.params);
        }

    }

    /**
     * Looks up a resource by name in the context's own package; getIdentifier yields 0 when
     * nothing matches.
     */
    public static int findResourceId(String name, String type, Context context) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Deferred return to the idle look, keyed by the sequence value at the time it was posted.
     */
    public class AutoFadeTask implements Runnable {
        public int token;

        public AutoFadeTask(int token) {
            this.token = token;
        }

        @Override
        public void run() {
            // 期间没有新的触摸时才半隐藏到屏幕边缘
            if (this.token == FloatMenu.this.sequence) {
                FloatMenu.this.menuButton.setAlpha(0.5F);
                FloatMenu.this.params.x = -FloatMenu.this.layout.getMeasuredWidth() / 2;
                FloatMenu.this.windowManager.updateViewLayout(FloatMenu.this.layout, FloatMenu.this.params);
                FloatMenu.this.menuButton.setBackgroundResource(findResourceId("ppx_float_view_50", "drawable", FloatMenu.this.activity));
            }
        }
    }
}
