/*
 * Robolectric checks of widget behaviour and resource rules: how a flow layout wraps, how a timer
 * formats seconds, what a star bar reports from a touch, that self-drawn views measure to a
 * bounded size, that layouts inflate, and that no layout repeats an id from a layout it includes.
 * The last two loop over the generated R.layout fields and the layout XML files on disk, so they
 * cover whatever layouts exist, not a fixed list.
 */
package com.brivivia.android.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.brivivia.android.R;

/** The rules the tag rows, countdowns and score entry rest on. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void flowLayoutWrapsChildrenThatPassTheRightEdge() {
        FlowLayout layout = new FlowLayout(context);
        for (int i = 0; i < 3; i++) {
            layout.addView(new View(context), new ViewGroup.MarginLayoutParams(40, 10));
        }
        // The width is exactly 100 and the height is open. The 40 px children sit at 0 and 40, and
        // a third at 80 would end at 120, so it wraps to left 0 and top 10, giving a height of two
        // 10 px rows, 20.
        layout.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 100, layout.getMeasuredHeight());
        assertEquals(20, layout.getMeasuredHeight());
        assertEquals(40, layout.getChildAt(1).getLeft());
        assertEquals(0, layout.getChildAt(2).getLeft());
        assertEquals(10, layout.getChildAt(2).getTop());
    }

    @Test
    public void timerShowsDaysOnlyWhenADayIsLeft() {
        // 90061 s is one day (86400) plus 3661 s, that is 1 h 1 min 1 s; 59 s is under a day, so
        // it has no day part.
        assertEquals("1天 01:01:01", TimerTextView.formatTime(90061));
        assertEquals("00:00:59", TimerTextView.formatTime(59));
    }

    @Test
    public void starBarReportsWholeStarsFromATouchAndIgnoresTouchesWhenJustShowing() {
        StarBar bar = new StarBar(context);
        bar.layout(0, 0, 100, 20);
        float[] reported = {-1};
        bar.setOnStarChangeListener(mark -> reported[0] = mark);
        // The bar is still in its default state, so the listener staying at -1 shows that state
        // ignores the touch.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        assertEquals(-1, reported[0], 0);
        bar.setJustShow(false);
        bar.setIntegerMark(true);
        // With touches taken and whole marks on, a touch at x = 50 on the 100 px bar is reported
        // as 3.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        assertEquals(3, reported[0], 0);
    }

    /** The views that draw themselves, wrapped by their layouts, take a size of their own: not nothing, not all the room. */
    @Test
    public void selfDrawnViewsTakeASizeOfTheirOwn() {
        int room = MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST);
        for (View view : new View[]{new com.brivivia.sdk.ui.widget.button.SwitchButton(context), new StarBar(context),
                new PickerView(context), new ScrollIndicator(context), new HomeModuleIndicator(context)}) {
            // AT_MOST 1000 both ways: a view that measures to zero or takes all the room fails the
            // bounds check.
            view.measure(room, room);
            int w = view.getMeasuredWidth(), h = view.getMeasuredHeight();
            assertTrue(view + ": " + w + " x " + h, w > 0 && h > 0 && w < 1000 && h < 1000);
        }
    }

    @Test
    public void everyLayoutInflatesWithItsCustomViews() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The app theme lets theme attributes used in layouts resolve.
        activity.setTheme(R.style.AppTheme);
        List<String> failed = new ArrayList<>();
        for (Field f : R.layout.class.getFields()) {
            try {
                // Attaching to a throwaway FrameLayout gives layout params a parent, and a merge
                // root needs both a root and attach set to true.
                LayoutInflater.from(activity).inflate(f.getInt(null), new android.widget.FrameLayout(activity), true);
            } catch (RuntimeException e) {
                // Failures are collected, not thrown, so one run names every layout that breaks.
                failed.add(f.getName() + ": " + e.getMessage());
            }
        }
        assertEquals(new ArrayList<String>(), failed);
    }

    /** A view beside an included layout with one of its ids is what a lookup by that id finds, not the included one. */
    @Test
    public void noLayoutRepeatsAnIdOfALayoutItIncludes() throws Exception {
        // A relative path, so the test needs the module directory as its working directory.
        Path dir = Paths.get("src/main/res/layout");
        Pattern include = Pattern.compile("<include[^>]*layout=\"@layout/(\\w+)\"[^>]*/>");
        Pattern id = Pattern.compile("android:id=\"@\\+id/(\\w+)\"");
        List<String> repeated = new ArrayList<>();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.xml")) {
            for (Path file : files) {
                String xml = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
                for (Matcher inc = include.matcher(xml); inc.find(); ) {
                    String included = new String(Files.readAllBytes(dir.resolve(inc.group(1) + ".xml")), StandardCharsets.UTF_8);
                    // Ids come from the file with its self-closing include tags removed, so an id
                    // on an include tag is not counted. The trailing quote in the check keeps
                    // "title" from matching "@+id/title_bar".
                    for (Matcher own = id.matcher(include.matcher(xml).replaceAll("")); own.find(); ) {
                        if (included.contains("@+id/" + own.group(1) + "\"")) {
                            repeated.add(file.getFileName() + ": " + own.group(1));
                        }
                    }
                }
            }
        }
        assertEquals(new ArrayList<String>(), repeated);
    }
}
