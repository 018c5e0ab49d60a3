// Stand-in for the Sber UPOS driver's AIDL callback interface (ru.sberbank.uposnative), in-process only.
package ru.sberbank.uposnative;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface UposVspClientCallbackListener extends IInterface {

    void onTransactionResponse(int transactionCode, String response) throws RemoteException;

    void onTransactionArrayResponse(int transactionCode, byte[] response) throws RemoteException;

    void onAdditionalAbstractResponse(int type, byte[] response) throws RemoteException;

    void onFullTransactionResponse(int transactionCode, byte[] response, String json) throws RemoteException;

    void onMasterCallTransactionResponse(int transactionCode, byte[] response, String json) throws RemoteException;

    /**
     * Unlike a generated AIDL stub, this one has no onTransact, so calls from another process
     * never reach these methods.
     */
    abstract class Stub extends Binder implements UposVspClientCallbackListener {
        static final String DESCRIPTOR = "ru.sberbank.uposnative.UposVspClientCallbackListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
