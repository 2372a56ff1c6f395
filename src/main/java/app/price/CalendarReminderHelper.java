/*
 * Keeps game-launch reminders in the system calendar through its content provider. Every public
 * call first resolves the app's own calendar through getCalendarId, which creates that calendar on
 * first use, so even hasReminder and removeReminder can add a calendar. Events are matched by that
 * calendar's id plus an exact title, so the title given to addReminder must be passed unchanged to
 * hasReminder and removeReminder. Each reminder is two rows: the event, then an alert row pointing
 * at the event's id.
 */
package app.price;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Reminders of game launches in the system calendar (calendar permission must be granted):
 * an event under the app's own local calendar, found again by its title.
 */
public class CalendarReminderHelper {

    /**
     * Serves as account name, calendar name and owner; getCalendarId finds the calendar by this
     * account name alone.
     */
    private static final String ACCOUNT = "gamebox";
    /**
     * One hour: 60 × 60 × 1000 = 3,600,000 ms, added to the start time to get DTEND.
     */
    private static final long EVENT_LENGTH_MS = 60 * 60 * 1000L;

    public static boolean hasReminder(Context context, String title) {
        try (Cursor c = queryEvents(context, title)) {
            // A null cursor from the provider counts as no reminder.
            return c != null && c.getCount() > 0;
        }
    }

    /** Deletes every event of the app's calendar with that title. */
    public static void removeReminder(Context context, String title) {
        ContentResolver resolver = context.getContentResolver();
        try (Cursor c = queryEvents(context, title)) {
            while (c != null && c.moveToNext()) {
                // Column 0 is the event _ID, the only column queryEvents asks for.
                resolver.delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, c.getLong(0)), null, null);
            }
        }
    }

    /** An hour-long event at timeMs with an alert minutesBefore it; false when it can't be written. */
    public static boolean addReminder(Context context, String title, String description, long timeMs, int minutesBefore) {
        long calendarId = getCalendarId(context);
        // -1 means the calendar could be neither found nor created.
        if (calendarId < 0) {
            return false;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.DTSTART, timeMs);
        event.put(CalendarContract.Events.DTEND, timeMs + EVENT_LENGTH_MS);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // The device's current zone is stored with the event; DTSTART itself is an absolute epoch
        // time in ms.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri uri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        if (uri == null) {
            return false;
        }
        ContentValues reminder = new ContentValues();
        // The new event's id is the last segment of the returned URI. Example: timeMs at 10:00 and
        // minutesBefore 15 give an event from 10:00 to 11:00 with an alert at 9:45.
        reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(uri));
        reminder.put(CalendarContract.Reminders.MINUTES, minutesBefore);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        return resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
    }

    private static Cursor queryEvents(Context context, String title) {
        long calendarId = getCalendarId(context);
        // When getCalendarId returns -1 the query asks for CALENDAR_ID -1, and String.valueOf
        // turns a null title into the text "null".
        return context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID},
                CalendarContract.Events.CALENDAR_ID + "=? AND " + CalendarContract.Events.TITLE + "=?",
                new String[]{String.valueOf(calendarId), String.valueOf(title)}, null);
    }

    /** The app's local calendar, made on first use; -1 when the provider refuses. */
    private static long getCalendarId(Context context) {
        ContentResolver resolver = context.getContentResolver();
        try (Cursor c = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.ACCOUNT_NAME + "=?", new String[]{ACCOUNT}, null)) {
            if (c != null && c.moveToFirst()) {
                return c.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.NAME, ACCOUNT);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "游戏提醒");
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        // The provider lets only a sync adapter insert calendars, so the URI carries
        // CALLER_IS_SYNCADAPTER plus the account name and the local account type.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri created = resolver.insert(uri, values);
        return created != null ? ContentUris.parseId(created) : -1;
    }
}
