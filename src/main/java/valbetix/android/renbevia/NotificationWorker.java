/*
 * Posts a play reminder notification and then reschedules itself. The constructor creates the
 * notification channel on Android O and later, and prepares a notification template whose tap
 * opens MainMenuActivity marked as coming from a notification. k() then puts in a random message,
 * posts it, and enqueues the next run as unique work named PlayReminder with REPLACE, the same
 * name MainMenuActivity uses when it opens.
 */
package valbetix.android.renbevia;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import b.i.d.f;
import b.i.d.i;
import b.z.e;
import b.z.j;
import b.z.p;

import java.util.concurrent.TimeUnit;

public class NotificationWorker extends Worker {

    /**
     * On each run, k() picks one of these five entries at random.
     */
    public static String[] messages = new String[]{
            "More chicks have escaped! Come catch them!",
            "Chicks on the loose! Help!",
            "Let's beat your high score!",
            "Time to catch some chicks!",
            "Don't chicken out! Come and play!"
    };

    public f builder;
    public i notifier;

    public NotificationWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);

        // Channels exist only from API 26, where every notification must name one; this id must
        // equal the one passed to the builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel = new NotificationChannel("ChickenDashChannel28102019", "Play reminder", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Reminder to play!");

            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);

            NotificationManager notificationManager = a().getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        Intent intent = new Intent(a(), MainMenuActivity.class);
        // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
        // makes the menu the only activity in that task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Bundle extras = new Bundle();
        // MainMenuActivity's onCreate reads this extra to log app_open as from_notification.
        extras.putBoolean("FromNotification", true);
        intent.putExtras(extras);

        PendingIntent pendingIntent = PendingIntent.getActivity(a(), 0, intent, 0);

        builder = new f(context, "ChickenDashChannel28102019");
        builder.N.icon = R.drawable.chick_notification_128px;
        builder.d = f.b("RenbeVia");
        builder.a("More chicks have escaped! Come catch them!");
        builder.l = 0;

        builder.A = "msg";
        builder.f = pendingIntent;
        builder.a(true);

        notifier = new i(context);
    }

    @Override
    public ListenableWorker.a_2 k() {

        // Math.random() * messages.length lies in [0, 5), so the index is 0 to 4.
        builder.a(messages[(int)(Math.random() * messages.length)]);
        notifier.a(0, builder.a());

        // Same 1-to-3-day draw that MainMenuActivity uses, so reminders keep recurring at varying
        // intervals.
        int days = 1 + (int)(Math.random() * 3);
        p.a_2<j.a_2, j> newWork = new j.a_2(NotificationWorker.class);
        newWork.a(days, TimeUnit.DAYS);
        j work = newWork.a();

        // Uses the same unique name and REPLACE policy as MainMenuActivity, so a new run replaces
        // any pending reminder rather than adding a second one.
        b.z.r.i
                .a(a())
                .a("PlayReminder", b.z.f.REPLACE, work);

        return new ListenableWorker.a_2.c_2(e.c);
    }
}
