/*
 * Builds and posts system notifications from a title, text, optional image URL, extras, a tag used
 * as the channel id, and a target class. showNotification posts at once when there is no image.
 * Otherwise Glide loads the image first, and its listener posts either way, with the bitmap on
 * success and without it on failure. postNotification copies simple-typed extras into the tap
 * intent, wraps it in a PendingIntent, creates the channel on Android O and later, and notifies
 * with a seconds-based id.
 */
package app.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quwan.android.R;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.util.HashMap;
import java.util.Iterator;

import core.AppContext;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * 消息推送辅助类
 */
public class NotificationHelper {

    public static void showImageNotification(final String title, final String content, final String image,
                                             final HashMap<String, Object> extras, final String notificationTag,
                                             final Class<?> target) {
        final Context context = AppContext.getContext();
        @SuppressWarnings("unchecked")
        RequestBuilder<Bitmap> result =
                Glide.with(context).asBitmap().load(image).skipMemoryCache(true);
        result.placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> imageTarget, boolean isFirstResource) {
                        postNotificationRaw(title, content, extras, null, notificationTag, target);
                        // Returning false leaves Glide's own handling of the result unchanged.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> imageTarget, DataSource dataSource, boolean isFirstResource) {
                        postNotificationRaw(title, content, extras, resource, notificationTag, target);
                        return false;
                    }
                }).submit();
    }

    public static void showNotification(String title, String content, String image,
                                        HashMap<String, Object> extras, String notificationTag, Class<?> target) {
        if (TextUtils.isEmpty(image)) {
            // An empty or null image URL skips loading and posts right away with no large icon.
            postNotification(title, content, extras, null, notificationTag, target);
        } else {
            showImageNotification(title, content, image, extras, notificationTag, target);
        }
    }

    public static void postNotificationRaw(String title, String content,
                                           HashMap<String, Object> extras, Bitmap largeIcon, String notificationTag,
                                           Class<?> target) {
        postNotification(title, content, extras, largeIcon, notificationTag, target);
    }

    public static void postNotification(String title, String content,
                                        HashMap<String, Object> extras, Bitmap largeIcon, String notificationTag,
                                        Class<?> target) {
        final Context context = AppContext.getContext();
        long tempId = System.currentTimeMillis();
        // Seconds since the epoch cast to int, so two notifications posted in the same second
        // share an id and notify replaces the earlier one.
        int id = (int) (tempId / 1000);
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, notificationTag)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setAutoCancel(true)
                        .setPriority(4);

        if (!TextUtils.isEmpty(title)) {
            builder.setTicker(title).setContentTitle(title);
        }
        if (!TextUtils.isEmpty(content)) {
            builder.setContentText(content);
        }
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        // With a null target this empty intent is used and the extras are ignored.
        Intent intent = new Intent();
        if(target != null) {
            intent = new Intent(context, target);
            if(extras != null && extras.size() > 0) {
                Iterator<HashMap.Entry<String, Object>> values = extras.entrySet().iterator();
                HashMap.Entry<String, Object> value;
                while (values.hasNext()) {
                    try {
                        value = values.next();
                        if (value == null) {
                            continue;
                        }
                        Object obj = value.getValue();
                        // Only String, Integer, Long, Double, Float and Boolean values are copied;
                        // entries of any other type are dropped, and a failing entry is printed
                        // without stopping the rest.
                        if (obj instanceof String) {
                            intent.putExtra(value.getKey(), (String) obj);
                        } else if (obj instanceof Integer) {
                            intent.putExtra(value.getKey(), (Integer) obj);
                        } else if (obj instanceof Long) {
                            intent.putExtra(value.getKey(), (Long) obj);
                        } else if (obj instanceof Double) {
                            intent.putExtra(value.getKey(), (Double) obj);
                        } else if (obj instanceof Float) {
                            intent.putExtra(value.getKey(), (Float) obj);
                        } else if (obj instanceof Boolean ) {
                            intent.putExtra(value.getKey(), (Boolean) obj);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The request code adds the title's hash to the id, so different titles posted in the same
        // second get different PendingIntents; FLAG_UPDATE_CURRENT replaces the extras of a
        // matching one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id + (title == null ? 0 : title.hashCode()),intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (pendingIntent != null) {
            // Above Android P the intent is attached as a full-screen intent; otherwise it becomes
            // the normal tap action.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {

                builder.setFullScreenIntent(pendingIntent, true);
            } else {

                builder.setContentIntent(pendingIntent);
            }
        }
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel name falls back to the content, then to "default", because the title may
            // be empty.
            if (TextUtils.isEmpty(title)) {
                title = content;
            }
            if (TextUtils.isEmpty(title)) {
                title = "default";
            }
            // The channel id is the notification tag, the same id the builder uses; creating a
            // channel whose id already exists does not add a new one.
            NotificationChannel channel = new NotificationChannel(notificationTag, title, 4);
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(id, builder.build());
    }

}
