/*
 * Wraps two JSON-over-HTTPS services behind blocking methods: each public call method fills in
 * configuration, serializes a request model with JsonUtil and hands the text to callService, which
 * runs CallInThread on a new thread and waits for it. CallInThread builds an OkHttp client over
 * the system trust store and picks one of two request shapes: when nspkCall is true it adds a
 * random request id, an HS256 JWS of the body keyed by macKey and apiKey as Authorization;
 * otherwise it puts megarClientId and megarApiKey in the query string. The worker hands back its
 * result through the instance field response, guarded by the instance monitor.
 */
package com.torsavio.nspksplib;

import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torsavio.nspksplib.model.BasketIdRequest;
import com.torsavio.nspksplib.model.BasketIdResponse;
import com.torsavio.nspksplib.model.BasketPurchaseListRequest;
import com.torsavio.nspksplib.model.BasketPurchaseListResponse;
import com.torsavio.nspksplib.model.BasketRequest;
import com.torsavio.nspksplib.model.BasketResponse;
import com.torsavio.nspksplib.model.CertificateListRequest;
import com.torsavio.nspksplib.model.CertificateListResponse;
import com.torsavio.nspksplib.model.DefaultResponse;
import com.torsavio.nspksplib.model.EchoRequest;
import com.torsavio.nspksplib.model.EchoResponse;
import com.torsavio.nspksplib.model.FiscalRequest;
import com.torsavio.nspksplib.model.PurchaseRequest;
import com.torsavio.nspksplib.model.PurchaseResponse;
import com.torsavio.nspksplib.model.ReturnRequest;
import com.torsavio.nspksplib.model.ReturnResponse;
import com.torsavio.nspksplib.modelmegar.CheckGoodsRequest;
import com.torsavio.nspksplib.modelmegar.CheckGoodsResponse;
import com.torsavio.nspksplib.modelmegar.DeleteGoodsRequest;
import com.torsavio.nspksplib.modelmegar.DeleteGoodsResponse;
import com.torsavio.nspksplib.modelmegar.InsertGoodsRequest;
import com.torsavio.nspksplib.modelmegar.InsertGoodsResponse;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NSPKSPLib {

    /**
     * These settings are static, so the constructor overwrites them for every instance: the most
     * recently constructed NSPKSPLib decides the hosts and keys used by all of them.
     */
    public static String nspkURL = "https://sandbox1.fes.nspk.ru";
    public static String cashboxId = "YOUR_CASHBOX_ID";
    public static String apiKey = "YOUR_API_KEY";
    public static String macKey = "YOUR_MAC_KEY";

    /**
     * Empty by default; calls with nspkCall false build their URL from these, so they must be
     * supplied through the constructor before the goods methods are used.
     */
    public static String megarURL = "";
    public static String megarClientId = "";
    public static String megarApiKey = "";

    public final static String TAG = "com.torsavio.nspksplib";
    /**
     * callTimeout bounds the whole exchange, while readTimeout bounds each wait for incoming data;
     * because callService joins the worker, its caller can stay blocked for as long as either
     * limit allows.
     */
    private final static long CALL_TIMEOUT_SECONDS = 180;
    private final static long READ_TIMEOUT_SECONDS = 180;

    /**
     * Nothing is validated here; a null megarURL, for example, becomes the text
     * "null/v1/check_goods", which OkHttp rejects as a URL, so the later call ends in the "no
     * response" IOException from callService.
     */
    public NSPKSPLib(String nspkURL, String cashboxId, String apiKey, String macKey,
                     String megarURL, String megarClientId, String megarApiKey){
        this.nspkURL = nspkURL;
        this.cashboxId = cashboxId;
        this.apiKey = apiKey;
        this.macKey = macKey;
        this.megarURL = megarURL;
        this.megarClientId = megarClientId;
        this.megarApiKey = megarApiKey;
    }

    /**
     * Returns an open Response for any HTTP status, including non-2xx, and throws IOException when
     * CallInThread produced nothing; the caller owns the Response and must read or close its body.
     */
    public Response callService(String serviceUrl, String method, String bodyString, Boolean nspkCall) throws IOException {
        Log.d(TAG, "Call service. Servive URL: " + serviceUrl + ", method: " + method
                + ", body: " + bodyString);
        // A one-element array lets the lambda hand its value back, since a captured local variable
        // cannot be reassigned.
        final Response[] result = new Response[1];
        // Running the request on its own thread keeps the network I/O off the calling thread,
        // which Android forbids on the main thread, even though the caller still blocks in join.
        Thread thread = new Thread ( () ->
        {
            // Inside the lambda, this is the enclosing NSPKSPLib, so concurrent calls on one
            // instance run one at a time and no call picks up a response stored by another.
            synchronized (this) {
                // drop the result of any earlier call, so a call that got no response throws below
                response = null;
                try {
                    CallInThread(serviceUrl,  method, bodyString, nspkCall);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                result[0] = response;
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // The worker is interrupted and the interrupt flag restored; since the worker may not
            // have finished, result[0] can still be null and the IOException follows.
            thread.interrupt();
            Thread.currentThread().interrupt();
        }
        if (result[0] == null) throw new IOException("Нет ответа: " + serviceUrl);
        return result[0];
    }

    /**
     * Stores the outcome in the field response instead of returning it; checked exceptions are
     * printed and swallowed, which leaves response as callService reset it.
     */
    protected void CallInThread(String serviceUrl, String method, String bodyString, Boolean nspkCall){
        SSLContext sslContext;
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificate
            // authorities.
            tmf.init((KeyStore) null);
            final TrustManager[] TRUST_MANAGERS = tmf.getTrustManagers();

            sslContext = SSLContext.getInstance("SSL");
            // Null key managers mean no client certificate is presented; the trust managers from
            // the factory are the ones OkHttp is given below.
            sslContext.init(null, TRUST_MANAGERS, new SecureRandom());

            //Prepare and Send request to Nspk API adapter
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .sslSocketFactory(sslContext.getSocketFactory(),
                            (X509TrustManager)TRUST_MANAGERS[0])
                    .callTimeout(CALL_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();

            // The same body object is used for both request shapes.
            RequestBody body = RequestBody.create(bodyString, MediaType.parse("application/json"));

            Request request;

            if (nspkCall) {

                // The JWS payload is the exact body string, so the signature covers the bytes sent
                // and the body must not change after this point; jjwt base64-decodes a String key,
                // which makes the HMAC key the UTF-8 bytes of macKey.
                String jwtToken = Jwts.builder()
                        .setHeaderParam("typ", "JWT")
                        .setPayload(bodyString)
                        .signWith(SignatureAlgorithm.HS256, Base64.encodeToString(macKey
                                .getBytes(StandardCharsets.UTF_8), Base64.DEFAULT))
                        .compact();

                // A fresh UUID per call gives each request its own X-REQUEST-ID.
                String requestId = UUID.randomUUID().toString();//generate request ID
                Log.i(TAG, "Sending request to " + serviceUrl + " with id: \"" + requestId + "\"");

                request = new Request.Builder()
                        .url(nspkURL+serviceUrl)
                        .method(method, body)
                        .addHeader("X-REQUEST-ID", requestId)
                        .addHeader("X-JWS-SIGNATURE", jwtToken)
                        .addHeader("Authorization", apiKey)
                        .addHeader("Content-Type", "application/json")
                        .build();
            }
            else {
                request = new Request.Builder()
                        .url(megarURL+serviceUrl+"?X-CLIENT-ID="+megarClientId+"&X-API-KEY="+megarApiKey)
                        .method(method, body)
                        .addHeader("Content-Type", "application/json")
                        .build();
            }

            // execute blocks until the response headers arrive; a non-2xx status still yields a
            // Response, and only transport failures throw.
            response = client.newCall(request).execute();

        } catch (IOException | NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {
            // After a failure here response stays null, and callService turns that into its "no
            // response" IOException.
            e.printStackTrace();
        }
    }

    /**
     * Shared between callService and CallInThread; it is written and read only while the instance
     * monitor is held.
     */
    Response response;


    /**
     * Shows the pattern the nspk methods share: set cashboxId, serialize, POST with nspkCall true,
     * then parse a 2xx body or throw IOException.
     */
    public EchoResponse callEcho(EchoRequest request) throws IOException {
        // This writes into the caller's request object, so after the call it carries the
        // configured cashboxId.
        request.setCashboxId(cashboxId);
        String sRequest = JsonUtil.serialize(request);
        Log.d(TAG, "EchoRequest: " + sRequest);

        Response response = callService("/v1/echo","POST", sRequest, true);

        if (response != null && response.isSuccessful()) {
            // string() reads the whole body and closes it, so the body can be read only once; that
            // is why the text is kept in respBody for both logging and parsing.
            String respBody = Objects.requireNonNull(response.body()).string();
            Log.d(TAG, "EchoResponse: " + respBody);

            return JsonUtil.deserializeToObject(respBody, EchoResponse.class);
        }else
        {
            Log.d(TAG,"Неуспешный ответ: " + Objects.requireNonNull(response.body()).string());
            // The message uses the Response's string form, which includes the status code and URL
            // but not the body logged above.
            throw new IOException("Неуспешный ответ: " + response);
        }
    }

    /**
     * POSTs to /v1/purchase using the same set-serialize-check sequence as callEcho.
     */
    public PurchaseResponse callPurchase(PurchaseRequest request) throws IOException {
        request.setCashboxId(cashboxId);
        String sRequest = JsonUtil.serialize(request);
        Log.d(TAG, "PurchaseRequest: " + sRequest);
        Response response = callService("/v1/purchase","POST", sRequest, true);

        if (response != null && response.isSuccessful()) {
            String respBody = Objects.requireNonNull(response.body()).string();
            Log.d(TAG, "PurchaseResponse: " + respBody);
            return JsonUtil.deserializeToObject(respBody, PurchaseResponse.class);
        }else
        {
            Log.d(TAG,"Неуспешный ответ: " + Objects.requireNonNull(response.body()).string());
            throw new IOException("Неуспешный ответ: " + response);
        }
    }

    /**
     * Same sequence as callPurchase, against /v1/return.
     */
    public ReturnResponse callReturn(ReturnRequest request) throws IOException {
        request.setCashboxId(cashboxId);
        String sRequest = JsonUtil.serialize(request);
        Log.d(TAG, "ReturnRequest: " + sRequest);
        Response response = callService("/v1/return","POST", sRequest, true);

        if (response != null && response.isSuccessful()) {
            String respBody = Objects.requireNonNull(response.body()).string();
            Log.d(TAG, "ReturnResponse: " + respBody);
            return JsonUtil.deserializeToObject(respBody, ReturnResponse.class);
        }else
        {
            Log.d(TAG,"Неуспешный ответ: " + Objects.requireNonNull(response.body()).string());
            throw new IOException("Неуспешный ответ: " + response);
        }
    }

    /**
     * The fiscal endpoint's body is parsed into the general DefaultResponse model.
     */
    public DefaultResponse callFiscal(FiscalRequest request) throws IOException {
        request.setCashboxId(cashboxId);
        String sRequest = JsonUtil.serialize(request);
        Log.d(TAG, "FiscalRequest: " + sRequest);
        Response response = callService("/v1/fiscal","POST", sRequest, true);

        if (response != null && response.isSuccessful()) {
            String respBody = Objects.requireNonNull(response.body()).string();
            Log.d(TAG, "FiscalResponse: " + respBody);
            return JsonUtil.deserializeToObject(respBody, DefaultResponse.class);
        }else
        {
            Log.d(TAG,"Неуспешный ответ: " + Objects.requireNonNull(response.body()).string());
            throw new IOException("Неуспешный ответ: " + response);
        }
    }

    /**
     * The path lies under /v1/fiscal, but the request is still signed and carries cashboxId like
     * the other nspk calls.
     */
    public BasketIdResponse callBasketId(BasketIdRequest request) throws IOException {
        request.setCashboxId(cashboxId);
        String sRequest = JsonUtil.serialize(request);
        Log.d(TAG, "BasketIdRequest: " + sRequest);
        Response response = callService("/v1/fiscal/basket-id","POST", sRequest, true);

        if (response != null && response.isSuccessful()) {
            String respBody = Objects.requireNonNull(response.body()).string();
            Log.d(TAG, "BasketIdResponse: " + respBody);
            return JsonUtil.deserializeToObject(respBody, BasketIdResponse.class);
        }else
        {
            Log.d(TAG,"Неуспешный ответ: " + Objects.requireNonNull(response.body()).string());
            throw new IOException("Неуспешный ответ: " + response);
        }
    }

    /**
     * Same sequence as the other nspk calls, against /v1/basket.
     */
    public BasketResponse callBasket(BasketRequest request) throws IOException {
        request.setCashboxId(cashboxId);
        String sRequest = JsonUtil.serialize(request);
        Log.d(TAG, "BasketRequest: " + sRequest);
        Response response = callService("/v1/basket","POST", sRequest, true);

        if (response != null && response.isSuccessful()) {
            String respBody = Objects.requireNonNull(response.body()).string();
            Log.d(TAG, "BasketResponse: " + respBody);
            return JsonUtil.deserializeToObject(respBody, BasketResponse.class);
        }else
        {
            Log.d(TAG,"Неуспешный ответ: " + Objects.requireNonNull(response.body()).string());
            throw new IOException("Неуспешный ответ: " + response);
        }
    }

    /**
     * Checks the null and non-2xx cases separately so each gets its own log line and message.
     */
    public CertificateListResponse callCertificateList(CertificateListRequest request) throws IOException {
        request.setCashboxId(cashboxId);
        String sRequest = JsonUtil.serialize(request);
        Log.d(TAG, "CertificateListRequest: " + sRequest);
        Response response = callService("/v1/certificate/list","POST", sRequest, true);

        if (response != null) {
            if (response.isSuccessful()) {
                String respBody = Objects.requireNonNull(response.body()).string();
                Log.d(TAG, "CertificateListResponse: " + respBody);
                return JsonUtil.deserializeToObject(respBody, CertificateListResponse.class);
            } else {
                Log.d(TAG, "Неуспешный ответ: " + Objects.requireNonNull(response.body()).string());
                throw new IOException("Неуспешный ответ: " + response);
            }
        }else {
            Log.d(TAG, "Нет ответа");
            throw new IOException("Нет ответа");
        }
    }

    /**
     * Same sequence as the other nspk calls, against /v1/basket-purchase/list.
     */
    public BasketPurchaseListResponse callBasketPurchaseList(BasketPurchaseListRequest request) throws IOException {
        request.setCashboxId(cashboxId);
        String sRequest = JsonUtil.serialize(request);
        Log.d(TAG, "BasketPurchaseListRequest: " + sRequest);
        Response response = callService("/v1/basket-purchase/list","POST", sRequest, true);

        if (response != null && response.isSuccessful()) {
            String respBody = Objects.requireNonNull(response.body()).string();
            Log.d(TAG, "BasketPurchaseListResponse: " + respBody);
            return JsonUtil.deserializeToObject(respBody, BasketPurchaseListResponse.class);
        }else
        {
            Log.d(TAG,"Неуспешный ответ: " + Objects.requireNonNull(response.body()).string());
            throw new IOException("Неуспешный ответ: " + response);
        }
    }

    /**
     * Sends the whole list as one JSON array with nspkCall false, so no cashboxId is set and no
     * signature is added; the reply is parsed as a JSON array.
     */
    public InsertGoodsResponse[] callInsertGoods(List<InsertGoodsRequest> request) throws IOException {
        String sRequest = JsonUtil.serialize(request);
        Log.d(TAG, "InsertGoodsRequest: " + sRequest);
        Response response = callService("/v1/insert_goods","POST", sRequest, false);

        if (response != null) {
            if (response.isSuccessful()) {
                String respBody = Objects.requireNonNull(response.body()).string();
                Log.d(TAG, "InsertGoodsResponse: " + respBody);
                // Gson is used directly here, not JsonUtil, to map the top-level JSON array onto
                // InsertGoodsResponse[].
                Gson gson = new GsonBuilder().serializeNulls().create();
                return gson.fromJson(respBody, InsertGoodsResponse[].class);
            } else {
                Log.d(TAG, "Неуспешный ответ: " + Objects.requireNonNull(response.body()).string());
                throw new IOException("Неуспешный ответ: " + response);
            }
        }else {
            Log.d(TAG,"Неуспешный ответ: " + "ответ null");
            throw new IOException("Неуспешный ответ: " + response);
        }
    }

    /**
     * Same path as callInsertGoods, against /v1/delete_goods, with a single combined check for
     * null or non-2xx.
     */
    public DeleteGoodsResponse[] callDeleteGoods(List<DeleteGoodsRequest> request) throws IOException {
        String sRequest = JsonUtil.serialize(request);
        Log.d(TAG, "DeleteGoodsRequest: " + sRequest);
        Response response = callService("/v1/delete_goods","POST", sRequest, false);

        if (response != null && response.isSuccessful()) {
            String respBody = Objects.requireNonNull(response.body()).string();
            Log.d(TAG, "DeleteGoodsResponse: " + respBody);
            Gson gson = new GsonBuilder().serializeNulls().create();
            return gson.fromJson(respBody, DeleteGoodsResponse[].class);
        }else
        {
            Log.d(TAG,"Неуспешный ответ: " + Objects.requireNonNull(response.body()).string());
            throw new IOException("Неуспешный ответ: " + response);
        }
    }

    /**
     * Same path as callDeleteGoods, against /v1/check_goods; the reply is parsed into
     * CheckGoodsResponse[].
     */
    public CheckGoodsResponse[] callCheckList(List<CheckGoodsRequest> request) throws IOException {
        String sRequest = JsonUtil.serialize(request);
        Log.d(TAG, "CheckGoodsRequest: " + sRequest);
        Response response = callService("/v1/check_goods","POST", sRequest, false);

        if (response != null && response.isSuccessful()) {
            String respBody = Objects.requireNonNull(response.body()).string();
            Log.d(TAG, "CheckGoodsResponse: " + respBody);
            Gson gson = new GsonBuilder().serializeNulls().create();
            return gson.fromJson(respBody, CheckGoodsResponse[].class);
        }else
        {
            Log.d(TAG,"Неуспешный ответ: " + Objects.requireNonNull(response.body()).string());
            throw new IOException("Неуспешный ответ: " + response);
        }
    }
}
