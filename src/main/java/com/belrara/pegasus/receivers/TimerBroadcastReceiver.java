/*
 * Turns broadcasts into runs of UpdateService and daily repeating alarms that start it again. The
 * stock-info action and boot completion start a stocks update at once, then schedule repeats a day
 * apart that begin one day later. The mark-status action schedules a daily mark-status update from
 * 12:30 local time today, and before that time it also starts one at once. Each branch builds an
 * explicit service intent whose UPDATE_ACTION extra UpdateService reads to choose its work; any
 * other action does nothing.
 */
package com.belrara.pegasus.receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belrara.pegasus.constants.IntentConstants;
import com.belrara.pegasus.services.UpdateService;

import java.util.Calendar;

public class TimerBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = null;
        AlarmManager am = null;
        PendingIntent pi = null;
        // The action must be non-null, because a switch on a null String throws
        // NullPointerException.
        switch (intent.getAction()) {
            case IntentConstants.ACTION_START_GET_STOCK_INFO:
            case Intent.ACTION_BOOT_COMPLETED:
                service = new Intent(context, UpdateService.class);
                service.putExtra(IntentConstants.UPDATE_ACTION, IntentConstants.UPDATE_ACTION_STOCKS);
                am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // Android ignores extras when matching PendingIntents, so each branch has its own
                // request code (0 here, 1 for GET_MARK_STATUS) to keep its own alarm.
                pi = PendingIntent.getService(context, 0, service, PendingIntent.FLAG_UPDATE_CURRENT);
                context.startService(service);
                // The first alarm is a full day out because the update was just started above; RTC
                // alarms do not wake a sleeping device, and the inexact form lets the system shift
                // delivery.
                am.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, pi);
                break;
            case IntentConstants.ACTION_GET_MARK_STATUS:
                service = new Intent(context, UpdateService.class);
                service.putExtra(IntentConstants.UPDATE_ACTION, IntentConstants.UPDATE_ACTION_MARKSTATUS);
                am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                pi = PendingIntent.getService(context, 1, service, PendingIntent.FLAG_UPDATE_CURRENT);
                // Calendar starts at the current instant, so only hour and minute change while
                // date, seconds and milliseconds stay those of now. At 14:05 the target is 12:30
                // today, already past, so only the alarm is set; at 09:00 the else branch also
                // starts the update right away.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 12);
                calendar.set(Calendar.MINUTE, 30);
                if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
                    am.setInexactRepeating(AlarmManager.RTC, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pi);
                } else {
                    context.startService(service);
                    am.setInexactRepeating(AlarmManager.RTC, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pi);
                }
                break;
            default:
                break;
        }
    }

}
