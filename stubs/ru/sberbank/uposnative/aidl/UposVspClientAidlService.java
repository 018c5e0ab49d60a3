// Stand-in for the Sber UPOS test driver's service (package ru.sberbank.upos_driver_test): a card terminal in this process.
package ru.sberbank.uposnative.aidl;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ru.sberbank.uposnative.UposVspClientAidlInterface;
import ru.sberbank.uposnative.UposVspClientCallbackListener;

/**
 * Each request is answered later on the main looper through the listener's onTransactionResponse.
 * A request waits until a card is presented (presentCard); the answer carries the card's PAN, HASH
 * and HASH256 and, for an amount, AMOUNT, AMOUNT_C (the certificate part) and AUTH_CODE, with ERROR "0".
 * failNext(code) answers the waiting request, or else the next one, with that transaction code and ERROR.
 */
public class UposVspClientAidlService extends Service {

    private static String pan, hash, hash256;
    private static int nextError;
    private static final List<Request> waiting = new ArrayList<>();
    private static int authCodes;

    private final Terminal terminal = new Terminal();

    @Override
    public IBinder onBind(Intent intent) {
        return terminal;
    }

    /** The card on the reader (null pan: none); requests waiting for a card are answered now. */
    public static void presentCard(String pan, String hash, String hash256) {
        List<Request> ready;
        synchronized (UposVspClientAidlService.class) {
            UposVspClientAidlService.pan = pan;
            UposVspClientAidlService.hash = hash;
            UposVspClientAidlService.hash256 = hash256;
            if (pan == null) return;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Request r : ready) r.answer();
    }

    /** 99 not connected, 115 busy, 2000 cancelled, or any other code the terminal may give. */
    public static void failNext(int transactionCode) {
        Request r;
        synchronized (UposVspClientAidlService.class) {
            if (waiting.isEmpty()) {
                nextError = transactionCode;
                return;
            }
            r = waiting.remove(0);
        }
        r.fail(transactionCode);
    }

    private static final class Terminal extends UposVspClientAidlInterface.Stub {
        private volatile UposVspClientCallbackListener listener;

        @Override
        public void registerUposClientCallbackListener(UposVspClientCallbackListener listener) {
            this.listener = listener;
        }

        @Override
        public void doSomething(String request) {
            try {
                submit(new Request(this, new JSONObject(request)));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        public void startRefund(String amount, String extra) {
            try {
                submit(new Request(this, new JSONObject().put("AMOUNT", amount).put("AMOUNT_OTHER", "0")));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }

        private void submit(Request request) {
            int error;
            synchronized (UposVspClientAidlService.class) {
                error = nextError;
                nextError = 0;
                if (error == 0 && pan == null) {
                    waiting.add(request);
                    return;
                }
            }
            if (error != 0) request.fail(error);
            else request.answer();
        }

        private void respond(int transactionCode, JSONObject response) {
            new Handler(Looper.getMainLooper()).post(() -> {
                UposVspClientCallbackListener l = listener;
                if (l == null) return;
                try {
                    l.onTransactionResponse(transactionCode, response.toString());
                } catch (RemoteException ignored) {
                }
            });
        }
    }

    private static final class Request {
        final Terminal terminal;
        final JSONObject body;

        Request(Terminal terminal, JSONObject body) {
            this.terminal = terminal;
            this.body = body;
        }

        void answer() {
            try {
                JSONObject r = new JSONObject();
                synchronized (UposVspClientAidlService.class) {
                    r.put("PAN", pan).putOpt("HASH", hash).putOpt("HASH256", hash256);
                    if (body.has("AMOUNT")) r.put("AUTH_CODE", String.format("%06d", ++authCodes));
                }
                r.putOpt("AMOUNT", body.opt("AMOUNT")).putOpt("AMOUNT_C", body.opt("AMOUNT_OTHER"));
                terminal.respond(0, r.put("ERROR", "0").put("MESSAGE", "APPROVED"));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        void fail(int transactionCode) {
            String message = transactionCode == 99 ? "NOT CONNECTED" : transactionCode == 115 ? "BUSY"
                    : transactionCode == 2000 ? "CANCELLED" : "DECLINED";
            try {
                terminal.respond(transactionCode,
                        new JSONObject().put("ERROR", String.valueOf(transactionCode)).put("MESSAGE", message));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
