/*
 * Posts the daily-verse notification when the repeating alarm fires. It makes sure the
 * "dailyVerse" channel exists, then shows a notification that opens BibleActivity and is removed
 * once tapped.
 */
package sam.bible.malayalamfree.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import sam.bible.malayalamfree.R;
import sam.bible.malayalamfree.views.BibleActivity;

public class DailyVerseReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        String title = context.getString(R.string.daily_verse);
        // Creating a channel whose id already exists adds no second channel, so this can run on
        // every broadcast.
        manager.createNotificationChannel(new NotificationChannel("dailyVerse", title,
                NotificationManager.IMPORTANCE_DEFAULT));
        // The fixed id 1 means each new notification replaces the previous one instead of
        // stacking.
        manager.notify(1, new Notification.Builder(context, "dailyVerse")
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(title)
                .setContentText(context.getString(R.string.daily_verse_text))
                .setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, BibleActivity.class),
                        PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .build());
    }
}
