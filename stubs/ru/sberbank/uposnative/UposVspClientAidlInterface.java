// Stand-in for the Sber UPOS driver's AIDL service interface (ru.sberbank.uposnative), in-process only.
package ru.sberbank.uposnative;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface UposVspClientAidlInterface extends IInterface {

    void registerUposClientCallbackListener(UposVspClientCallbackListener listener) throws RemoteException;

    /** Runs the JSON command {"OPERATION":..} and answers through the listener's onTransactionResponse. */
    void doSomething(String request) throws RemoteException;

    /** Refunds amount (kopecks) to the card presented and answers like a payback. */
    void startRefund(String amount, String extra) throws RemoteException;

    abstract class Stub extends Binder implements UposVspClientAidlInterface {
        static final String DESCRIPTOR = "ru.sberbank.uposnative.UposVspClientAidlInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The binder's own interface when it lives in this process; no cross-process proxy. */
        public static UposVspClientAidlInterface asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof UposVspClientAidlInterface ? (UposVspClientAidlInterface) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
