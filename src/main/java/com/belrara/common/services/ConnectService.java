/*
 * Static entry point the app uses to reach the market and trade socket services. Binding starts
 * each service through an action restricted to this package and keeps its binder proxy in a static
 * field. Sends, host changes and stops go through those proxies and do nothing while a service is
 * not connected.
 */
package com.belrara.common.services;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.belrara.common.IConnectService;
import com.belrara.common.constants.IntentConstant;
import com.belrara.common.utils.DESUtils;

import java.util.ArrayList;

public class ConnectService {

    private static IConnectService mMarkService;
    private static IConnectService mTradeService;
    /**
     * Stored by bindMarketService before binding, because onServiceConnected reads it to build the
     * first message.
     */
    private static String mUid;

    // Hosts from stock/getSocket, kept for a service that is created after they arrive.
    static String[] mMarketHost;
    static String[] mTradeHost;

    private static ServiceConnection mMarketserviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ConnectService.mMarkService = IConnectService.Stub.asInterface(service);
            // Each time the binder connects, the DES-encrypted uid is sent in a "[1,...]" frame;
            // BackMarketService keeps the first such message as the token it resends after
            // reconnects.
            ConnectService.sendMarketMessage("[1,\""+DESUtils.encryptDes(mUid,"CHANGEME")+"\"]\n");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            ConnectService.mMarkService = null;
        }
    };

    private static ServiceConnection mTradeServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // No message is sent on connect; only the proxy is stored.
            ConnectService.mTradeService = IConnectService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            ConnectService.mTradeService = null;
        }
    };

    public static boolean bindMarketService(Context context,String uid) {
        Intent intent = new Intent(IntentConstant.ACTION_STOCKMARK_CONNECT_SERVICE);
        intent.setPackage(context.getPackageName());
        mUid = uid;
        return context.bindService(intent, mMarketserviceConnection, Context.BIND_AUTO_CREATE);
    }

    public static boolean bindTradeService(Context context) {
        Intent intent = new Intent(IntentConstant.ACTION_TRADE_CONNECT_SERVICE);
        intent.setPackage(context.getPackageName());
        return context.bindService(intent, mTradeServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Only the first host and port are used; empty lists throw IndexOutOfBoundsException from
     * get(0) before anything is stored.
     */
    public static void changeMarketHost(ArrayList<String> hosts, ArrayList<String> ports) {
        mMarketHost = new String[]{hosts.get(0), ports.get(0)};
        // A connected service reconnects at once; if none is connected, only the stored pair takes
        // effect, at the service's next onCreate.
        changeHost(mMarkService, hosts, ports);
    }

    public static void changeTradeHost(ArrayList<String> hosts, ArrayList<String> ports) {
        mTradeHost = new String[]{hosts.get(0), ports.get(0)};
        changeHost(mTradeService, hosts, ports);
    }

    private static void changeHost(IConnectService connectService, ArrayList<String> hosts, ArrayList<String> ports) {
        if (connectService != null) {
            try {
                connectService.changeHost(hosts.get(0), ports.get(0));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean sendMarketMessage(String msg) {
        return sendMessage(mMarkService, msg);
    }

    public static boolean sendTradeMessage(String msg) {
        return sendMessage(mTradeService, msg);
    }

    /**
     * Returns false when the service is not connected, when the remote call throws, or when the
     * service could not write the message.
     */
    public static boolean sendMessage(IConnectService connectService, String msg) {
        boolean flag = false;
        if (connectService != null) {
            try {
                flag = connectService.sendMessage(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    /**
     * Does nothing until the service has connected; otherwise the service closes its socket, stops
     * its heartbeat and stops itself.
     */
    public static void stopMarkService() {
        if (mMarkService == null) return;
        try {
            mMarkService.stopConnect();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static void stopTradeService() {
        if (mTradeService == null) return;
        try {
            mTradeService.stopConnect();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must follow a bind with this same connection, since unbindService throws
     * IllegalArgumentException for a connection that is not bound.
     */
    public static void unBindMarketService(Context context) {
        context.unbindService(mMarketserviceConnection);
        Intent intent = new Intent(IntentConstant.ACTION_STOCKMARK_CONNECT_SERVICE);
        intent.setPackage(context.getPackageName());
        context.stopService(intent);
    }

    public static void unBindTradeService(Context context) {
        context.unbindService(mTradeServiceConnection);
        Intent intent = new Intent(IntentConstant.ACTION_TRADE_CONNECT_SERVICE);
        intent.setPackage(context.getPackageName());
        context.stopService(intent);
    }

}
