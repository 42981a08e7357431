/*
 * Keeps one TCP connection to the market socket server alive in the background and exposes it
 * through the IConnectService binder. InitSocketThread connects, a ReadThread rebroadcasts each
 * incoming line as ACTION_SOCKETMARK_RECEIVE_MSG, and outgoing messages and the periodic heartbeat
 * go through sendMsg. The first message starting with "[1," is kept as the token: nothing is
 * written before it arrives, and it is written again after every reconnect. After a reconnect the
 * next heartbeat broadcasts ACTION_STOCKMARK_RECONNECT.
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
import com.belrara.common.constants.URLS;
import com.belrara.common.utils.CommonUtils;
import com.belrara.common.utils.Logger;
import com.belrara.common.utils.MathUtils;
import com.belrara.common.utils.NetWorkUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * 后台服务
 */
public class BackMarketService extends Service {

    public String HOST = URLS.SOCKET_HOST;
    public String PORT = URLS.SOCKET_PORT;

    private static final int HEART_BEAT_RATE = 10 * 1000;
    /**
     * Minimum time in milliseconds from the start of a failed connect attempt to the next one.
     */
    private static final int SOCKET_RECONN = 3000;
    /**
     * Weak, so a cleared reference counts as not connected in sendMsg; while reading, ReadThread's
     * local variable keeps the socket reachable.
     */
    private WeakReference<Socket> mSocket;
    /**
     * Created with the looper of the thread that builds the service, so the heartbeat runs there
     * even when posted from InitSocketThread.
     */
    private Handler mHandler = new Handler();
    /**
     * Set by reConnect and cleared by the first heartbeat run whose interval has elapsed, whether
     * or not that beat's write succeeded.
     */
    private boolean isReconnect;
    private ReadThread mReadThread;
    // 应用判断用户身份的TOKEN
    private String mToken;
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
            isStop = true;
            if (mReadThread != null) mReadThread.release();
            mHandler.removeCallbacks(mHeartBeatRunnable);
            Logger.debug("停止服务");
            stopSelf();
        }

        @Override
        public void changeHost(String host, String port) throws RemoteException {
            HOST = host;
            PORT = port;
            reConnect();
        }
    };


    @Override
    public void onCreate() {
        super.onCreate();
        if (ConnectService.mMarketHost != null) {
            HOST = ConnectService.mMarketHost[0];
            PORT = ConnectService.mMarketHost[1];
        }
        new InitSocketThread().start();
    }

    /**
     * The queued heartbeat is removed and the old reader and socket closed before the new connect
     * thread starts; the flag makes the next heartbeat announce the reconnect.
     */
    private void reConnect() {
        mHandler.removeCallbacks(mHeartBeatRunnable);
        if (mReadThread != null) {
            mReadThread.release();
        }
        releaseLastSocket(mSocket);
        isReconnect = true;
        new InitSocketThread().start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mHeartBeatRunnable);
    }

    private long sendTime = 0L;
    // 发送心跳包
    private Runnable mHeartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Writes a beat only when 10 s have passed since the last successful write of any
            // message, so regular traffic delays it.
            if (System.currentTimeMillis() - sendTime >= HEART_BEAT_RATE) {
                sendMsg("[0,1]\n");
                if (isReconnect) {
                    sendBroadcast(new Intent(IntentConstant.ACTION_STOCKMARK_RECONNECT));
                    isReconnect = false;
                }
            }
            // With a reconnect still pending the runnable is not reposted; sendHeartBeat or a new
            // token message posts it again.
            if (!isStop && !isReconnect) {
                mHandler.postDelayed(this, HEART_BEAT_RATE);
            }
        }
    };

    public boolean sendMsg(String msg) {
        boolean isSuccess = false;
        // A message starting with "[1," is the one ConnectService sends on bind; only the first is
        // kept as the token, and each such message schedules a heartbeat.
        if (msg.startsWith("[1,")) {
            if (mToken == null) mToken = msg;
            mHandler.postDelayed(mHeartBeatRunnable, HEART_BEAT_RATE);
        }
        // Returns false until both a live socket and a token exist, so messages sent before the
        // token are not written.
        if (null == mSocket || null == mSocket.get() || mToken == null) {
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
            reConnect();
        }
        return isSuccess;
    }

    private void sendHeartBeat() {
        sendMsg(mToken);
        mHandler.postDelayed(mHeartBeatRunnable, HEART_BEAT_RATE);
    }

    class InitSocketThread extends Thread {
        @Override
        public void run() {
            initSocket();
        }
    }

    private void initSocket() {
        long start = System.currentTimeMillis();
        try {
            // No socket is opened unless NetWorkUtils.isNetWorkEnable and CommonUtils.timeCanDeal
            // both return true; a stored token is still resent, which writes nothing without a
            // live socket but still schedules the heartbeat.
            if (NetWorkUtils.isNetWorkEnable(this) && CommonUtils.timeCanDeal()) {
                Socket so = new Socket();
                so.connect(new InetSocketAddress(HOST, MathUtils.StringToInt(PORT)), 10 * 1000);
                mSocket = new WeakReference<>(so);
                mReadThread = new ReadThread(so);
                mReadThread.start();
            }
            if (mToken != null) sendHeartBeat();
        } catch (Exception e) {
            e.printStackTrace();
            // Retries no sooner than 3 s after this attempt started: a failure after 1 s sleeps 2
            // s, one after the 10 s timeout retries at once. The retry is a recursive call, made
            // only while the same two checks pass.
            long passTime = System.currentTimeMillis() - start;
            if (passTime < SOCKET_RECONN) {
                SystemClock.sleep(SOCKET_RECONN - passTime);
            }
            if (NetWorkUtils.isNetWorkEnable(this) && CommonUtils.timeCanDeal())
                initSocket();
        } finally {
            // Each attempt keeps this thread busy until 10 s after its start; a connect that
            // succeeds after 2 s sleeps 8 s here, after the token was already sent.
            long passTime = System.currentTimeMillis() - start;
            if (passTime < HEART_BEAT_RATE) {
                SystemClock.sleep(HEART_BEAT_RATE - passTime);
            }
        }
    }

    private void releaseLastSocket(WeakReference<Socket> mSocket) {
        if (null != mSocket) {
            try {
                Socket sk = mSocket.get();
                if (sk != null && !sk.isClosed()) sk.close();
            } catch (Exception e) {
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
         * Closing the socket also ends a readLine blocked on it, which surfaces as an IOException
         * caught in run.
         */
        public void release() {
            isStart = false;
            releaseLastSocket(mWeakSocket);
        }

        @Override
        public void run() {
            Socket socket = mWeakSocket.get();
            if (null != socket) {
                try {
                    // One command a line, however the reads split or join them.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "utf-8"));
                    String message;
                    while (!socket.isClosed() && !socket.isInputShutdown() && isStart) {
                        if ((message = reader.readLine()) == null) break;
                        message = message.trim();
                        if (message.length() > 0) {
                            Intent intent = new Intent(IntentConstant.ACTION_SOCKETMARK_RECEIVE_MSG);
                            intent.putExtra(SocketConstant.MESSAGE, message);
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
