/*
 * Defines a binder interface for calls across processes: send a string message and get a boolean
 * back, stop the connection, and change host and port. Stub is the receiving side: onTransact
 * checks the interface token, reads arguments in the order Proxy writes them, calls the abstract
 * method and writes the result. asInterface returns the local object when the binder lives in this
 * process and otherwise wraps it in Proxy. Proxy packs each call into Parcels and sends it with a
 * blocking transact. Both sides must agree on DESCRIPTOR and the transaction codes.
 */
package com.belrara.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IConnectService extends IInterface
{
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.belrara.common.IConnectService
    {
        /**
         * Token that each Proxy call writes first and each handler checks with enforceInterface;
         * it is also the reply to the interface query.
         */
        private static final java.lang.String DESCRIPTOR = "com.belrara.common.IConnectService";

        /** Construct the stub and attach it to the interface. */
        public Stub()
        {
            // Registering under DESCRIPTOR lets queryLocalInterface in the same process return
            // this object, so asInterface can skip the Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.belrara.common.IConnectService interface,
         * generating a proxy if needed.
         */
        public static com.belrara.common.IConnectService asInterface(android.os.IBinder obj)
        {
            // A null binder gives null instead of a Proxy.
            if ((obj==null)) {
                return null;
            }
            android.os.IInterface iin = (android.os.IInterface)obj.queryLocalInterface(DESCRIPTOR);
            // A local object is used directly only when it implements this interface; any other
            // binder gets a Proxy.
            if (((iin!=null)&&(iin instanceof com.belrara.common.IConnectService))) {
                return ((com.belrara.common.IConnectService)iin);
            }
            return new com.belrara.common.IConnectService.Stub.Proxy(obj);
        }

        @Override public android.os.IBinder asBinder()
        {
            return this;
        }

        @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            switch (code)
            {
                // Replies with DESCRIPTOR to the standard interface-descriptor query.
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_sendMessage:
                {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    boolean _result = this.sendMessage(_arg0);
                    // The no-exception header goes before the result because Proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    // A boolean travels as int 1 or 0; Proxy reads any nonzero value as true.
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                case TRANSACTION_stopConnect:
                {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopConnect();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_changeHost:
                {
                    data.enforceInterface(DESCRIPTOR);
                    // Host is read before port, matching the write order in Proxy.changeHost;
                    // swapping either side would mix the two values.
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    this.changeHost(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements com.belrara.common.IConnectService
        {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote)
            {
                mRemote = remote;
            }

            @Override public android.os.IBinder asBinder()
            {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            @Override public boolean sendMessage(java.lang.String message) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(message);
                    mRemote.transact(Stub.TRANSACTION_sendMessage, _data, _reply, 0);
                    // Rethrows an exception the remote side reported, before any result is read.
                    _reply.readException();
                    _result = (0!=_reply.readInt());
                }
                finally {
                    // Both parcels are recycled even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override public void stopConnect() throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stopConnect, _data, _reply, 0);
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void changeHost(java.lang.String host, java.lang.String port) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(host);
                    _data.writeString(port);
                    mRemote.transact(Stub.TRANSACTION_changeHost, _data, _reply, 0);
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes count up from FIRST_CALL_TRANSACTION; the number decides which method a call
         * reaches, so both ends must number them the same way.
         */
        static final int TRANSACTION_sendMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_stopConnect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_changeHost = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    }

    public boolean sendMessage(java.lang.String message) throws android.os.RemoteException;

    public void stopConnect() throws android.os.RemoteException;

    public void changeHost(java.lang.String host, java.lang.String port) throws android.os.RemoteException;
}
