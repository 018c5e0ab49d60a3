/*
 * Provides one Gson setup for the model classes: null fields are written out, and java.util.Date
 * values are written as UTC strings such as 1970-01-01T00:00:00Z and read back from that form or
 * from other ISO 8601 forms. The static block fills the shared builder once at class load. Each
 * getGson call then builds a fresh Gson from it, and serialize and both deserialize methods go
 * through getGson. The deserialize methods turn a Class into a Gson Type by matching its simple
 * name, ignoring case, against the imported model classes, and fall back to Object or List<Object>
 * for any other name.
 */
package com.torsavio.nspksplib;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.reflect.TypeToken;
import com.torsavio.nspksplib.model.AdditionalInfo;
import com.torsavio.nspksplib.model.ArticleBasketInfo;
import com.torsavio.nspksplib.model.ArticlePurchaseRequest;
import com.torsavio.nspksplib.model.ArticlePurchaseResponse;
import com.torsavio.nspksplib.model.ArticleReturnRequest;
import com.torsavio.nspksplib.model.ArticleReturnResponse;
import com.torsavio.nspksplib.model.BasketIdRequest;
import com.torsavio.nspksplib.model.BasketIdResponse;
import com.torsavio.nspksplib.model.BasketInfo;
import com.torsavio.nspksplib.model.BasketPurchase;
import com.torsavio.nspksplib.model.BasketPurchaseListBaskets;
import com.torsavio.nspksplib.model.BasketPurchaseListRequest;
import com.torsavio.nspksplib.model.BasketPurchaseListResponse;
import com.torsavio.nspksplib.model.BasketRequest;
import com.torsavio.nspksplib.model.BasketResponse;
import com.torsavio.nspksplib.model.BasketReturn;
import com.torsavio.nspksplib.model.CertificateBasketInfo;
import com.torsavio.nspksplib.model.CertificateListCertificate;
import com.torsavio.nspksplib.model.CertificateListRequest;
import com.torsavio.nspksplib.model.CertificateListResponse;
import com.torsavio.nspksplib.model.CertificateListTru;
import com.torsavio.nspksplib.model.CertificatePurchaseResponse;
import com.torsavio.nspksplib.model.CertificateReturnResponse;
import com.torsavio.nspksplib.model.ClientData;
import com.torsavio.nspksplib.model.DefaultResponse;
import com.torsavio.nspksplib.model.EchoRequest;
import com.torsavio.nspksplib.model.EchoResponse;
import com.torsavio.nspksplib.model.FiscalData;
import com.torsavio.nspksplib.model.FiscalRequest;
import com.torsavio.nspksplib.model.PurchaseRequest;
import com.torsavio.nspksplib.model.PurchaseResponse;
import com.torsavio.nspksplib.model.Result;
import com.torsavio.nspksplib.model.ReturnRequest;
import com.torsavio.nspksplib.model.ReturnResponse;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class JsonUtil {

    /**
     * This field is public and mutable, so settings or adapters that other code adds to it later
     * apply to every Gson built by getGson from then on. Gson instances that were already created
     * are not affected.
     */
    public static GsonBuilder gsonBuilder;

    static {
        gsonBuilder = new GsonBuilder();
        // With serializeNulls, a null field is written as "field": null instead of being left out
        // of the JSON.
        gsonBuilder.serializeNulls();
        // The quoted Z marks UTC, so dates are written and read in UTC whatever the JVM's zone.
        gsonBuilder.registerTypeAdapter(Date.class, (JsonSerializer<Date>) (date, type, context) ->
                new JsonPrimitive(utcDateFormat().format(date)));
        // Gson calls neither date lambda for null values: a null Date is written as JSON null, and
        // a JSON null is read as a null Date.
        gsonBuilder.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) -> {
            // getAsString also returns the text of a JSON number or boolean, so those values go
            // through the same two parsers as a string does.
            String date = json.getAsString();
            try {
                // SimpleDateFormat.parse reads from the start and ignores any text after the
                // literal Z, so "1970-01-01T00:00:00Z" gives epoch 0. Fractional seconds or an
                // offset make this parse fail at the character where Z is expected.
                return utcDateFormat().parse(date);
            } catch (ParseException e) {
                // Other ISO 8601 forms are read as Gson's own date adapter reads them.
                try {
                    // For example, "1970-01-01T00:00:00+01:00" fails the first parser at the + and
                    // is read here as 1969-12-31T23:00:00Z. This parser also accepts fractional
                    // seconds and date-only text.
                    return ISO8601Utils.parse(date, new ParsePosition(0));
                } catch (ParseException iso) {
                    // The caller's fromJson then fails with a JsonSyntaxException whose message is
                    // the rejected text and whose cause is the ISO parse error.
                    throw new JsonSyntaxException(date, iso);
                }
            }
        });
    }

    /**
     * Returns a new formatter on each call because SimpleDateFormat keeps mutable parsing state
     * and is not safe to share across threads. Both date lambdas, and concurrent toJson or
     * fromJson calls, rely on getting their own instance.
     */
    private static SimpleDateFormat utcDateFormat() {
        // Locale.US keeps the digits and calendar fields independent of the device locale, and the
        // UTC zone set below is what makes the literal Z true. Epoch 0 formats as
        // 1970-01-01T00:00:00Z, and milliseconds are dropped when writing, so a written Date reads
        // back truncated to the second.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * Builds a new Gson on every call, so serialize and both deserialize methods each pay that
     * setup cost. A caller that keeps the returned instance keeps the settings that were in force
     * when it was built.
     */
    public static Gson getGson() {
        return gsonBuilder.create();
    }

    /**
     * Gson uses the object's runtime class, so a subclass's extra fields are written too. A null
     * object yields the text "null".
     */
    public static String serialize(Object object) {
        return getGson().toJson(object);
    }

    /**
     * T is inferred from the caller's assignment and is never checked. For a known model the
     * result is a list of that model, and assigning it to a list of another type fails only when
     * an element is used. Null or empty JSON text makes fromJson return null.
     */
    public static <T> T deserializeToList(String json, Class clazz) {
        return getGson().fromJson(json, getListTypeForDeserialization(clazz));
    }

    /**
     * T is just as unchecked here. For a class outside the known names the result is a plain Gson
     * tree value (a map, list, string, Double or boolean) rather than an instance of clazz, so
     * assigning it to clazz's type throws ClassCastException.
     */
    public static <T> T deserializeToObject(String json, Class clazz) {
        return getGson().fromJson(json, getTypeForDeserialization(clazz));
    }


    /**
     * Each anonymous TypeToken subclass keeps the list's element type, which erasure would
     * otherwise drop, so Gson builds elements of that model class rather than maps. Only the
     * simple name is compared, ignoring case, so a class in another package that has one of these
     * names also gets the model type listed here.
     */
    public static Type getListTypeForDeserialization(Class clazz) {
        // A null clazz throws NullPointerException here. An array class has a simple name ending
        // in "[]", so arrays never match any branch.
        String className = clazz.getSimpleName();
        if ("AdditionalInfo".equalsIgnoreCase(className)) {
            return new TypeToken<List<AdditionalInfo>>() {
            }.getType();
        }
        if ("ArticleBasketInfo".equalsIgnoreCase(className)) {
            return new TypeToken<List<ArticleBasketInfo>>() {
            }.getType();
        }
        if ("ArticlePurchaseRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<ArticlePurchaseRequest>>() {
            }.getType();
        }
        if ("ArticlePurchaseResponse".equalsIgnoreCase(className)) {
            return new TypeToken<List<ArticlePurchaseResponse>>() {
            }.getType();
        }
        if ("ArticleReturnRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<ArticleReturnRequest>>() {
            }.getType();
        }
        if ("ArticleReturnResponse".equalsIgnoreCase(className)) {
            return new TypeToken<List<ArticleReturnResponse>>() {
            }.getType();
        }
        if ("BasketIdRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<BasketIdRequest>>() {
            }.getType();
        }
        if ("BasketIdResponse".equalsIgnoreCase(className)) {
            return new TypeToken<List<BasketIdResponse>>() {
            }.getType();
        }
        // Whole names are compared, so "BasketInfo" matches only this branch and not
        // ArticleBasketInfo or CertificateBasketInfo. The same holds for BasketPurchase against
        // the BasketPurchaseList names.
        if ("BasketInfo".equalsIgnoreCase(className)) {
            return new TypeToken<List<BasketInfo>>() {
            }.getType();
        }
        if ("BasketPurchase".equalsIgnoreCase(className)) {
            return new TypeToken<List<BasketPurchase>>() {
            }.getType();
        }
        if ("BasketPurchaseListBaskets".equalsIgnoreCase(className)) {
            return new TypeToken<List<BasketPurchaseListBaskets>>() {
            }.getType();
        }
        if ("BasketPurchaseListRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<BasketPurchaseListRequest>>() {
            }.getType();
        }
        if ("BasketPurchaseListResponse".equalsIgnoreCase(className)) {
            return new TypeToken<List<BasketPurchaseListResponse>>() {
            }.getType();
        }
        if ("BasketRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<BasketRequest>>() {
            }.getType();
        }
        if ("BasketResponse".equalsIgnoreCase(className)) {
            return new TypeToken<List<BasketResponse>>() {
            }.getType();
        }
        if ("BasketReturn".equalsIgnoreCase(className)) {
            return new TypeToken<List<BasketReturn>>() {
            }.getType();
        }
        if ("CertificateBasketInfo".equalsIgnoreCase(className)) {
            return new TypeToken<List<CertificateBasketInfo>>() {
            }.getType();
        }
        if ("CertificateListCertificate".equalsIgnoreCase(className)) {
            return new TypeToken<List<CertificateListCertificate>>() {
            }.getType();
        }
        if ("CertificateListRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<CertificateListRequest>>() {
            }.getType();
        }
        if ("CertificateListResponse".equalsIgnoreCase(className)) {
            return new TypeToken<List<CertificateListResponse>>() {
            }.getType();
        }
        if ("CertificateListTru".equalsIgnoreCase(className)) {
            return new TypeToken<List<CertificateListTru>>() {
            }.getType();
        }
        if ("CertificatePurchaseResponse".equalsIgnoreCase(className)) {
            return new TypeToken<List<CertificatePurchaseResponse>>() {
            }.getType();
        }
        if ("CertificateReturnResponse".equalsIgnoreCase(className)) {
            return new TypeToken<List<CertificateReturnResponse>>() {
            }.getType();
        }
        if ("ClientData".equalsIgnoreCase(className)) {
            return new TypeToken<List<ClientData>>() {
            }.getType();
        }
        if ("DefaultResponse".equalsIgnoreCase(className)) {
            return new TypeToken<List<DefaultResponse>>() {
            }.getType();
        }
        if ("EchoRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<EchoRequest>>() {
            }.getType();
        }
        if ("EchoResponse".equalsIgnoreCase(className)) {
            return new TypeToken<List<EchoResponse>>() {
            }.getType();
        }
        if ("FiscalData".equalsIgnoreCase(className)) {
            return new TypeToken<List<FiscalData>>() {
            }.getType();
        }
        if ("FiscalRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<FiscalRequest>>() {
            }.getType();
        }
        if ("PurchaseRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<PurchaseRequest>>() {
            }.getType();
        }
        if ("PurchaseResponse".equalsIgnoreCase(className)) {
            return new TypeToken<List<PurchaseResponse>>() {
            }.getType();
        }
        // Result is a common simple name, so any class called Result, from any package, is read as
        // a list of this model's Result.
        if ("Result".equalsIgnoreCase(className)) {
            return new TypeToken<List<Result>>() {
            }.getType();
        }
        if ("ReturnRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<ReturnRequest>>() {
            }.getType();
        }
        if ("ReturnResponse".equalsIgnoreCase(className)) {
            return new TypeToken<List<ReturnResponse>>() {
            }.getType();
        }
        // Any other simple name gets List<Object>: each JSON object becomes a map, each number a
        // Double and each nested array a list, whatever element type the caller expects.
        return new TypeToken<List<Object>>() {
        }.getType();
    }

    /**
     * This method mirrors getListTypeForDeserialization for a single value, with the same names in
     * the same order. A model added to only one of the two methods falls to the Object case in the
     * other.
     */
    public static Type getTypeForDeserialization(Class clazz) {
        // The null and array cases behave as in the list method.
        String className = clazz.getSimpleName();
        // For these non-generic models the TypeToken's Type is the class itself, so each branch
        // hands Gson the model class unchanged.
        if ("AdditionalInfo".equalsIgnoreCase(className)) {
            return new TypeToken<AdditionalInfo>() {
            }.getType();
        }
        if ("ArticleBasketInfo".equalsIgnoreCase(className)) {
            return new TypeToken<ArticleBasketInfo>() {
            }.getType();
        }
        if ("ArticlePurchaseRequest".equalsIgnoreCase(className)) {
            return new TypeToken<ArticlePurchaseRequest>() {
            }.getType();
        }
        if ("ArticlePurchaseResponse".equalsIgnoreCase(className)) {
            return new TypeToken<ArticlePurchaseResponse>() {
            }.getType();
        }
        if ("ArticleReturnRequest".equalsIgnoreCase(className)) {
            return new TypeToken<ArticleReturnRequest>() {
            }.getType();
        }
        if ("ArticleReturnResponse".equalsIgnoreCase(className)) {
            return new TypeToken<ArticleReturnResponse>() {
            }.getType();
        }
        if ("BasketIdRequest".equalsIgnoreCase(className)) {
            return new TypeToken<BasketIdRequest>() {
            }.getType();
        }
        if ("BasketIdResponse".equalsIgnoreCase(className)) {
            return new TypeToken<BasketIdResponse>() {
            }.getType();
        }
        if ("BasketInfo".equalsIgnoreCase(className)) {
            return new TypeToken<BasketInfo>() {
            }.getType();
        }
        if ("BasketPurchase".equalsIgnoreCase(className)) {
            return new TypeToken<BasketPurchase>() {
            }.getType();
        }
        if ("BasketPurchaseListBaskets".equalsIgnoreCase(className)) {
            return new TypeToken<BasketPurchaseListBaskets>() {
            }.getType();
        }
        if ("BasketPurchaseListRequest".equalsIgnoreCase(className)) {
            return new TypeToken<BasketPurchaseListRequest>() {
            }.getType();
        }
        if ("BasketPurchaseListResponse".equalsIgnoreCase(className)) {
            return new TypeToken<BasketPurchaseListResponse>() {
            }.getType();
        }
        if ("BasketRequest".equalsIgnoreCase(className)) {
            return new TypeToken<BasketRequest>() {
            }.getType();
        }
        if ("BasketResponse".equalsIgnoreCase(className)) {
            return new TypeToken<BasketResponse>() {
            }.getType();
        }
        if ("BasketReturn".equalsIgnoreCase(className)) {
            return new TypeToken<BasketReturn>() {
            }.getType();
        }
        if ("CertificateBasketInfo".equalsIgnoreCase(className)) {
            return new TypeToken<CertificateBasketInfo>() {
            }.getType();
        }
        if ("CertificateListCertificate".equalsIgnoreCase(className)) {
            return new TypeToken<CertificateListCertificate>() {
            }.getType();
        }
        if ("CertificateListRequest".equalsIgnoreCase(className)) {
            return new TypeToken<CertificateListRequest>() {
            }.getType();
        }
        if ("CertificateListResponse".equalsIgnoreCase(className)) {
            return new TypeToken<CertificateListResponse>() {
            }.getType();
        }
        if ("CertificateListTru".equalsIgnoreCase(className)) {
            return new TypeToken<CertificateListTru>() {
            }.getType();
        }
        if ("CertificatePurchaseResponse".equalsIgnoreCase(className)) {
            return new TypeToken<CertificatePurchaseResponse>() {
            }.getType();
        }
        if ("CertificateReturnResponse".equalsIgnoreCase(className)) {
            return new TypeToken<CertificateReturnResponse>() {
            }.getType();
        }
        if ("ClientData".equalsIgnoreCase(className)) {
            return new TypeToken<ClientData>() {
            }.getType();
        }
        if ("DefaultResponse".equalsIgnoreCase(className)) {
            return new TypeToken<DefaultResponse>() {
            }.getType();
        }
        if ("EchoRequest".equalsIgnoreCase(className)) {
            return new TypeToken<EchoRequest>() {
            }.getType();
        }
        if ("EchoResponse".equalsIgnoreCase(className)) {
            return new TypeToken<EchoResponse>() {
            }.getType();
        }
        if ("FiscalData".equalsIgnoreCase(className)) {
            return new TypeToken<FiscalData>() {
            }.getType();
        }
        if ("FiscalRequest".equalsIgnoreCase(className)) {
            return new TypeToken<FiscalRequest>() {
            }.getType();
        }
        if ("PurchaseRequest".equalsIgnoreCase(className)) {
            return new TypeToken<PurchaseRequest>() {
            }.getType();
        }
        if ("PurchaseResponse".equalsIgnoreCase(className)) {
            return new TypeToken<PurchaseResponse>() {
            }.getType();
        }
        // As in the list method, any class with the simple name Result, from any package, maps to
        // this model's Result.
        if ("Result".equalsIgnoreCase(className)) {
            return new TypeToken<Result>() {
            }.getType();
        }
        if ("ReturnRequest".equalsIgnoreCase(className)) {
            return new TypeToken<ReturnRequest>() {
            }.getType();
        }
        if ("ReturnResponse".equalsIgnoreCase(className)) {
            return new TypeToken<ReturnResponse>() {
            }.getType();
        }
        // Unknown names give Object, so Gson reads the JSON as a tree value rather than building
        // clazz, even when clazz has fields that Gson could fill.
        return new TypeToken<Object>() {
        }.getType();

    }
}
