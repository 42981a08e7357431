/*
 * Keeps the TCP connection to the trade socket server with the same binder interface as the market
 * service, but with no token: any message is written as soon as a socket exists. Incoming lines
 * are rebroadcast to this package as ACTION_TRADE_RECEIVE_MSG. A heartbeat of a bare newline
 * doubles as the health check: when it cannot be written the service reconnects, and the first
 * beat that gets through on a new socket broadcasts ACTION_TRADE_RECONNECT.
 */
package com.belrara.common.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;

import com.belrara.common.IConnectService;
import com.belrara.common.constants.IntentConstant;
import com.belrara.common.constants.SocketConstant;
import com.belrara.common.utils.MathUtils;
import com.belrara.common.utils.NetWorkUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.net.Socket;

public class BackTradeService extends Service {

    /**
     * Defaults, replaced in onCreate by ConnectService.mTradeHost when it is set and later by
     * changeHost.
     */
    public String HOST = "203.0.113.20";
    public String PORT = "2345";

    private static final int HEART_BEAT_RATE = 10 * 1000;
    private WeakReference<Socket> mSocket;
    private Handler mHandler = new Handler();
    /**
     * True from onCreate or reConnect until a heartbeat write succeeds; while true the heartbeat
     * does not repost itself.
     */
    private boolean isReconncet;
    private ReadThread mReadThread;
    private boolean isStop;

    /**
     * 通过IPC与BACKService通信
     */
    @Override
    public IBinder onBind(Intent intent) {
        return iBackService;
    }

    /**
     * IPC实现
     */
    private IConnectService.Stub iBackService = new IConnectService.Stub() {
        @Override
        public boolean sendMessage(String message) throws RemoteException {
            return sendMsg(message);
        }

        @Override
        public void stopConnect() throws RemoteException {
            // Set first so a heartbeat running meanwhile does not post itself again.
            isStop = true;
            if (mReadThread != null) mReadThread.release();
            mHandler.removeCallbacks(heartBeatRunnable);
            stopSelf();
        }

        @Override
        public void changeHost(String host, String port) throws RemoteException {
            HOST = host;
            PORT = port;
            reConnect();
        }
    };

    /**
     * The pending heartbeat is removed before the new connect thread starts, and that thread posts
     * a fresh one once it is done.
     */
    private void reConnect() {
        mHandler.removeCallbacks(heartBeatRunnable);
        if (mReadThread != null) mReadThread.release();
        releaseLastSocket(mSocket);
        isReconncet = true;
        new InitSocketThread().start();
    }


    @Override
    public void onCreate() {
        isStop = false;
        // The first connection is announced like a reconnect, so the requests that presenters
        // made before the socket existed are sent again.
        isReconncet = true;
        if (ConnectService.mTradeHost != null) {
            HOST = ConnectService.mTradeHost[0];
            PORT = ConnectService.mTradeHost[1];
        }
        new InitSocketThread().start();
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(heartBeatRunnable);
        stopSelf();
    }

    private long sendTime = 0L;
    // 发送心跳包
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // initSocket resets sendTime to 0, so the first beat after a connect always writes.
            if (System.currentTimeMillis() - sendTime >= HEART_BEAT_RATE) {
                boolean isSuccess = sendMsg("\n");
                // A failed beat only starts a reconnect; since reConnect sets the flag, the check
                // below then skips reposting and the new connect thread schedules the next beat.
                if (!isSuccess) {
                    reConnect();
                } else {
                    if (isReconncet) {
                        isReconncet = false;
                        sendBroadcast(new Intent(IntentConstant.ACTION_TRADE_RECONNECT));
                    }
                }
            }
            if (!isStop && !isReconncet) {
                mHandler.postDelayed(this, HEART_BEAT_RATE);
            }
        }
    };

    /**
     * An IOException only yields false here; reconnecting is left to the heartbeat.
     */
    public boolean sendMsg(String msg) {
        boolean isSuccess = false;
        if (null == mSocket || null == mSocket.get()) {
            return false;
        }
        Socket soc = mSocket.get();
        try {
            if (!soc.isClosed() && !soc.isOutputShutdown()) {
                OutputStream os = soc.getOutputStream();
                os.write(msg.getBytes());
                os.flush();
                sendTime = System.currentTimeMillis();
                isSuccess = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return isSuccess;
    }



    class InitSocketThread extends Thread {
        @Override
        public void run() {
            super.run();
            initSocket();
        }
    }

    /**
     * Runs on InitSocketThread; a successful connect replaces the socket and reader before the
     * heartbeat is posted with no delay.
     */
    private void initSocket() {
        long start = System.currentTimeMillis();
        try {
            boolean online = NetWorkUtils.isNetWorkEnable(this);
            if (online) {
                Socket so = new Socket();
                so.connect(new InetSocketAddress(HOST, MathUtils.StringToInt(PORT)), 10 * 1000);
                mSocket = new WeakReference<>(so);
                mReadThread = new ReadThread(so);
                mReadThread.start();
            }
            sendTime = 0;
            // Offline, the heartbeat that fails and reconnects waits one beat instead of spinning.
            mHandler.postDelayed(heartBeatRunnable, online ? 0 : HEART_BEAT_RATE);
        } catch (Exception e) {
            // A failed connect retries no sooner than 10 s after its start: failing after 3 s
            // sleeps 7 s, while a 10 s connect timeout retries at once. The retry is recursive and
            // made only while online; offline the thread ends with no heartbeat posted.
            long passTime = System.currentTimeMillis() - start;
            if (passTime < HEART_BEAT_RATE) {
                SystemClock.sleep(HEART_BEAT_RATE - passTime);
            }
            if (NetWorkUtils.isNetWorkEnable(this))
                initSocket();
            e.printStackTrace();
        }
    }

    /**
     * Closes the socket if the reference still holds an open one; null or cleared references are
     * ignored.
     */
    private void releaseLastSocket(WeakReference<Socket> mSocket) {
        if (null != mSocket) {
            try {
                Socket sk = mSocket.get();
                if (sk != null && !sk.isClosed()) sk.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    class ReadThread extends Thread {
        private boolean isStart = true;
        private WeakReference<Socket> mWeakSocket;

        public ReadThread(Socket socket) {
            mWeakSocket = new WeakReference<>(socket);
        }

        /**
         * Closing the socket also ends a blocked readLine, which throws an IOException caught in
         * run.
         */
        public void release() {
            isStart = false;
            releaseLastSocket(mWeakSocket);
        }

        @Override
        public void run() {
            super.run();
            Socket socket = mWeakSocket.get();
            if (null != socket) {
                try {
                    // One response a line, however the reads split or join them.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "utf-8"));
                    String message;
                    // Ends on end of stream, on a closed or input-shutdown socket, or after
                    // release.
                    while (!socket.isClosed() && !socket.isInputShutdown() && isStart) {
                        if ((message = reader.readLine()) == null) break;
                        message = message.trim();
                        if (message.length() > 0) {
                            Intent intent = new Intent(IntentConstant.ACTION_TRADE_RECEIVE_MSG);
                            intent.putExtra(SocketConstant.MESSAGE, message);
                            // Limits the broadcast to receivers inside this app.
                            intent.setPackage(getPackageName());
                            sendBroadcast(intent);
                        }
                    }
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
