// Stand-in for the NSPK social-certificate server that com.torsavio.nspksplib.NSPKSPLib calls (POST /v1/...).
package ru.renmevia.stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Certificates are held per card, keyed by the lowercase hex SHA-256 of the PAN (clientData.hashPan,
 * algorithm SHA256); amounts are in kopecks. Each request needs Authorization = apiKey (else 401) and
 * X-JWS-SIGNATURE = an HS256 JWS whose payload is the exact body, keyed by the MAC key's UTF-8 bytes
 * (else 403). Business outcomes come with HTTP 200 and result.code: "0" done, "100" the card holds no
 * valid certificate, "101" nothing of the basket is covered, "102" basket not found, "103" basket in
 * the wrong state, "104" return beyond what was bought, "105" another card, "106" fiscal data that do
 * not fit the basket, "107" fiscal data missing.
 * A purchase reserves, per article, whole units at min(price, TRU or certificate limitMoney) from
 * the valid certificates in file order (plus one part-unit when money runs short; articles nothing
 * covers are left out); a new purchase of the same card and cashbox releases an unconfirmed one;
 * /v1/fiscal confirms a purchase or return basket; a return gives back units of a confirmed purchase.
 */
public class NspkServer extends StubServer {

    private static final String DATE = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    private static final List<String> PATHS = Arrays.asList("/v1/echo", "/v1/purchase", "/v1/fiscal",
            "/v1/fiscal/basket-id", "/v1/basket", "/v1/return", "/v1/certificate/list", "/v1/basket-purchase/list");

    private String apiKey;
    private byte[] macKey;
    /** Card hash to its certificates; balances change as baskets are reserved, released and returned. */
    private final Map<String, JsonArray> cards = new HashMap<>();
    private final Map<String, Basket> baskets = new LinkedHashMap<>();

    private static final class Cover {
        final JsonObject cert;
        final String tru;
        final int count;
        final long maxPrice;
        final long price;
        int returned;

        Cover(JsonObject cert, String tru, int count, long maxPrice, long price) {
            this.cert = cert;
            this.tru = tru;
            this.count = count;
            this.maxPrice = maxPrice;
            this.price = price;
        }
    }

    private static final class Article {
        final Integer number;
        final String tru;
        final String code;
        final long price;
        final List<Cover> covers = new ArrayList<>();

        Article(Integer number, String tru, String code, long price) {
            this.number = number;
            this.tru = tru;
            this.code = code;
            this.price = price;
        }

        int left() {
            return covers.stream().mapToInt(c -> c.count - c.returned).sum();
        }
    }

    private static final class Basket {
        final String id = UUID.randomUUID().toString();
        final String card;
        final String cashbox;
        /** The purchase a return basket gives back; null for a purchase. */
        final Basket purchase;
        final List<Article> articles = new ArrayList<>();
        String state = "reserved";
        String fn, fd, fp;

        Basket(String card, String cashbox, Basket purchase) {
            this.card = card;
            this.cashbox = cashbox;
            this.purchase = purchase;
        }

        long total() {
            return articles.stream().flatMap(a -> a.covers.stream()).mapToLong(c -> c.count * c.price).sum();
        }
    }

    @Override
    protected String section() {
        return "nspk";
    }

    @Override
    protected void load(JsonObject data) {
        apiKey = data.get("apiKey").getAsString();
        macKey = data.get("macKey").getAsString().getBytes(StandardCharsets.UTF_8);
        cards.clear();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("cards").entrySet()) {
            cards.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue().getAsJsonArray().deepCopy());
        }
        baskets.clear();
    }

    @Override
    protected Reply handle(String method, String path, Map<String, String> query, Headers headers, String body) {
        if (!PATHS.contains(path)) return Reply.text(404, "Not found");
        if (!"POST".equals(method)) return Reply.text(405, "Method not allowed");
        if (!apiKey.equals(headers.getFirst("Authorization"))) return error(401, "Неверный ключ API");
        if (blank(headers.getFirst("X-REQUEST-ID"))) return error(400, "Нет X-REQUEST-ID");
        if (!signed(headers.getFirst("X-JWS-SIGNATURE"), body)) return error(403, "Неверная подпись запроса");
        JsonObject req;
        try {
            req = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return error(400, "Тело запроса не JSON-объект");
        }
        switch (path) {
            case "/v1/echo": {
                JsonObject r = result("0", "Успешно");
                r.addProperty("text", str(req, "text"));
                return Reply.json(200, r);
            }
            case "/v1/certificate/list":
                return certificates(req);
            case "/v1/purchase":
                return purchase(req);
            case "/v1/fiscal":
                return fiscal(req);
            case "/v1/fiscal/basket-id":
                return basketId(req);
            case "/v1/basket":
                return basket(req);
            case "/v1/return":
                return giveBack(req);
            default:
                return purchases(req);
        }
    }

    private boolean signed(String jws, String body) {
        if (jws == null) return false;
        String[] part = jws.split("\\.", -1);
        if (part.length != 3) return false;
        try {
            Base64.Decoder b64 = Base64.getUrlDecoder();
            JsonObject header = JsonParser.parseString(new String(b64.decode(part[0]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!"HS256".equals(str(header, "alg"))) return false;
            if (!Arrays.equals(b64.decode(part[1]), body.getBytes(StandardCharsets.UTF_8))) return false;
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(macKey, "HmacSHA256"));
            byte[] expected = mac.doFinal((part[0] + "." + part[1]).getBytes(StandardCharsets.US_ASCII));
            return MessageDigest.isEqual(expected, b64.decode(part[2]));
        } catch (RuntimeException | GeneralSecurityException e) {
            return false;
        }
    }

    private Reply certificates(JsonObject req) {
        String card = card(req);
        if (card == null) return error(400, "Нет данных карты");
        JsonArray list = new JsonArray();
        for (JsonObject cert : valid(card)) {
            JsonObject copy = cert.deepCopy();
            if (!copy.has("tru")) copy.add("tru", new JsonArray());
            list.add(copy);
        }
        JsonObject r = list.size() == 0 ? result("100", "На карте нет действующих сертификатов") : result("0", "Успешно");
        r.add("certificates", list);
        return Reply.json(200, r);
    }

    private Reply purchase(JsonObject req) {
        String card = card(req);
        JsonArray articles = arr(req, "article");
        if (card == null || articles == null) return error(400, "Нет данных карты или позиций");
        String cashbox = str(req, "cashboxId");
        for (Basket b : baskets.values()) {
            if (b.purchase == null && "reserved".equals(b.state) && b.card.equals(card) && Objects.equals(b.cashbox, cashbox)) {
                release(b);
            }
        }
        List<JsonObject> certs = valid(card);
        if (certs.isEmpty()) return Reply.json(200, result("100", "На карте нет действующих сертификатов"));
        Basket basket = new Basket(card, cashbox, null);
        for (JsonElement e : articles) {
            JsonObject art = e.getAsJsonObject();
            String tru = str(art, "truCode");
            Long count = num(art, "count");
            Long price = num(art, "price");
            if (tru == null || count == null || count <= 0 || price == null || price <= 0) continue;
            Article article = new Article(num(art, "articleNumber") == null ? null : num(art, "articleNumber").intValue(),
                    tru, str(art, "articleCode"), price);
            long left = count;
            for (JsonObject cert : certs) {
                JsonObject t = tru(cert, tru);
                if (left == 0 || t == null) continue;
                long max = Math.min(price, or(num(t, "limitMoney"), or(num(cert, "limitMoney"), price)));
                if (max <= 0) continue;
                long money = Math.min(or(num(cert, "balanceMoney"), Long.MAX_VALUE), or(num(t, "balanceMoney"), Long.MAX_VALUE));
                long units = Math.min(left, Math.min(or(num(cert, "balanceCount"), left), or(num(t, "balanceCount"), left)));
                long whole = Math.min(units, money / max);
                if (whole > 0) article.covers.add(take(cert, tru, (int) whole, max, max));
                long rest = money - whole * max;
                if (whole < units && rest > 0) article.covers.add(take(cert, tru, 1, max, rest));
                left -= whole < units && rest > 0 ? whole + 1 : whole;
            }
            if (!article.covers.isEmpty()) basket.articles.add(article);
        }
        if (basket.articles.isEmpty()) return Reply.json(200, result("101", "Сертификаты карты не покрывают товары корзины"));
        baskets.put(basket.id, basket);
        JsonObject b = new JsonObject();
        b.addProperty("purchaseBasketId", basket.id);
        b.addProperty("totalCertAmount", basket.total());
        b.add("article", articles(basket, true));
        JsonObject r = result("0", "Успешно");
        r.add("basket", b);
        return Reply.json(200, r);
    }

    private Reply fiscal(JsonObject req) {
        Basket basket = baskets.get(str(req, "basketId"));
        if (basket == null) return Reply.json(200, result("102", "Корзина не найдена"));
        JsonObject data = req.has("fiscalData") && req.get("fiscalData").isJsonObject() ? req.getAsJsonObject("fiscalData") : null;
        String fn = str(data, "fn"), fd = str(data, "fd"), fp = str(data, "fp");
        if (blank(fn) || blank(fd) || blank(fp) || num(data, "type") == null || str(data, "sum") == null) {
            return Reply.json(200, result("107", "Не переданы фискальные данные"));
        }
        if (num(data, "type") != (basket.purchase == null ? 1 : 3)) {
            return Reply.json(200, result("106", "Тип фискального документа не соответствует корзине"));
        }
        if (new BigDecimal(str(data, "sum")).movePointRight(2).compareTo(BigDecimal.valueOf(basket.total())) > 0) {
            return Reply.json(200, result("106", "Сумма фискального документа больше суммы корзины"));
        }
        if ("confirmed".equals(basket.state)) {
            return Reply.json(200, fn.equals(basket.fn) && fd.equals(basket.fd) && fp.equals(basket.fp)
                    ? result("0", "Успешно") : result("103", "Корзина уже подтверждена другим документом"));
        }
        if (!"reserved".equals(basket.state)) return Reply.json(200, result("103", "Корзина отменена"));
        basket.state = "confirmed";
        basket.fn = fn;
        basket.fd = fd;
        basket.fp = fp;
        return Reply.json(200, result("0", "Успешно"));
    }

    private Reply basketId(JsonObject req) {
        for (Basket b : baskets.values()) {
            if (b.purchase == null && "confirmed".equals(b.state) && Objects.equals(b.fn, str(req, "fn"))
                    && Objects.equals(b.fd, str(req, "fd")) && Objects.equals(b.fp, str(req, "fp"))) {
                JsonObject r = result("0", "Успешно");
                r.addProperty("purchaseBasketId", b.id);
                return Reply.json(200, r);
            }
        }
        return Reply.json(200, result("102", "Корзина по фискальным данным не найдена"));
    }

    private Reply basket(JsonObject req) {
        Basket basket = baskets.get(str(req, "purchaseBasketId"));
        if (basket == null || basket.purchase != null) return Reply.json(200, result("102", "Корзина не найдена"));
        if (!"confirmed".equals(basket.state)) return Reply.json(200, result("103", "Корзина не подтверждена"));
        JsonObject b = new JsonObject();
        b.addProperty("purchaseBasketId", basket.id);
        JsonArray list = new JsonArray();
        for (Article a : basket.articles) {
            JsonObject art = new JsonObject();
            art.addProperty("articleNumber", a.number);
            art.addProperty("truCode", a.tru);
            art.addProperty("articleCode", a.code);
            art.addProperty("price", a.price);
            art.add("certificate", covers(a, false));
            list.add(art);
        }
        b.add("article", list);
        JsonObject r = result("0", "Успешно");
        r.add("basket", b);
        return Reply.json(200, r);
    }

    private Reply giveBack(JsonObject req) {
        String card = card(req);
        JsonArray articles = arr(req, "article");
        if (card == null || articles == null) return error(400, "Нет данных карты или позиций");
        Basket purchase = baskets.get(str(req, "purchaseBasketId"));
        if (purchase == null || purchase.purchase != null) return Reply.json(200, result("102", "Корзина покупки не найдена"));
        if (!"confirmed".equals(purchase.state)) return Reply.json(200, result("103", "Корзина покупки не подтверждена"));
        if (!purchase.card.equals(card)) return Reply.json(200, result("105", "Карта не совпадает с картой покупки"));
        Map<Article, Long> asked = new HashMap<>();
        for (JsonElement e : articles) {
            JsonObject art = e.getAsJsonObject();
            Article a = article(purchase, num(art, "originalArticleNumber"));
            long count = or(num(art, "count"), 0L);
            if (a == null || !a.tru.equals(str(art, "truCode")) || count < 0) {
                return Reply.json(200, result("104", "Позиция " + num(art, "originalArticleNumber") + " не найдена в корзине покупки"));
            }
            asked.merge(a, count, Long::sum);
            if (asked.get(a) > a.left()) {
                return Reply.json(200, result("104", "По позиции " + a.number + " возвращается больше, чем куплено"));
            }
        }
        Basket back = new Basket(card, str(req, "cashboxId"), purchase);
        for (JsonElement e : articles) {
            JsonObject art = e.getAsJsonObject();
            Article a = article(purchase, num(art, "originalArticleNumber"));
            Article r = new Article(num(art, "articleNumber") == null ? null : num(art, "articleNumber").intValue(), a.tru, null, a.price);
            long left = or(num(art, "count"), 0L);
            for (int i = a.covers.size() - 1; i >= 0 && left > 0; i--) {
                Cover c = a.covers.get(i);
                int n = (int) Math.min(left, c.count - c.returned);
                if (n == 0) continue;
                c.returned += n;
                change(c.cert, c.tru, n, n * c.price);
                r.covers.add(new Cover(c.cert, c.tru, n, c.price, c.price));
                left -= n;
            }
            back.articles.add(r);
        }
        baskets.put(back.id, back);
        JsonObject b = new JsonObject();
        b.addProperty("returnBasketId", back.id);
        b.addProperty("totalCertAmount", back.total());
        JsonArray list = new JsonArray();
        for (Article a : back.articles) {
            JsonObject art = new JsonObject();
            art.addProperty("articleNumber", a.number);
            art.addProperty("truCode", a.tru);
            art.add("certificate", covers(a, false));
            list.add(art);
        }
        b.add("article", list);
        JsonObject r = result("0", "Успешно");
        r.add("basket", b);
        return Reply.json(200, r);
    }

    private Reply purchases(JsonObject req) {
        String card = card(req);
        if (card == null) return error(400, "Нет данных карты");
        String tru = str(req, "truCode");
        JsonArray list = new JsonArray();
        for (Basket b : baskets.values()) {
            if (b.purchase == null && "confirmed".equals(b.state) && b.card.equals(card)
                    && (tru == null || b.articles.stream().anyMatch(a -> a.tru.equals(tru)))) {
                JsonObject o = new JsonObject();
                o.addProperty("basketId", b.id);
                list.add(o);
            }
        }
        JsonObject r = result("0", "Успешно");
        r.add("baskets", list);
        return Reply.json(200, r);
    }

    private static Article article(Basket basket, Long number) {
        for (Article a : basket.articles) {
            if (number != null && a.number != null && a.number == number.intValue()) return a;
        }
        return null;
    }

    private static JsonArray articles(Basket basket, boolean withMax) {
        JsonArray list = new JsonArray();
        for (Article a : basket.articles) {
            JsonObject art = new JsonObject();
            art.addProperty("articleNumber", a.number);
            art.addProperty("truCode", a.tru);
            art.addProperty("articleCode", a.code);
            art.add("certificate", covers(a, withMax));
            list.add(art);
        }
        return list;
    }

    private static JsonArray covers(Article a, boolean withMax) {
        JsonArray list = new JsonArray();
        for (Cover c : a.covers) {
            JsonObject o = new JsonObject();
            o.addProperty("certificateId", str(c.cert, "id"));
            o.addProperty("certCount", c.count);
            if (withMax) o.addProperty("certMaxPrice", c.maxPrice);
            o.addProperty("certPrice", c.price);
            list.add(o);
        }
        return list;
    }

    private Cover take(JsonObject cert, String tru, int count, long maxPrice, long price) {
        change(cert, tru, -count, -count * price);
        return new Cover(cert, tru, count, maxPrice, price);
    }

    private void release(Basket basket) {
        for (Article a : basket.articles) {
            for (Cover c : a.covers) change(c.cert, c.tru, c.count, c.count * c.price);
        }
        basket.state = "released";
    }

    /** Adds count and amount to the certificate's and its TRU's balances that are set. */
    private static void change(JsonObject cert, String tru, long count, long amount) {
        for (JsonObject o : Arrays.asList(cert, tru(cert, tru))) {
            if (num(o, "balanceCount") != null) o.addProperty("balanceCount", num(o, "balanceCount") + count);
            if (num(o, "balanceMoney") != null) o.addProperty("balanceMoney", num(o, "balanceMoney") + amount);
        }
    }

    private static JsonObject tru(JsonObject cert, String truCode) {
        JsonArray list = arr(cert, "tru");
        if (list == null) return null;
        for (JsonElement e : list) {
            if (truCode.equals(str(e.getAsJsonObject(), "truCode"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The card's certificates valid now, in file order. */
    private List<JsonObject> valid(String card) {
        List<JsonObject> list = new ArrayList<>();
        Date now = new Date();
        for (JsonElement e : cards.getOrDefault(card, new JsonArray())) {
            JsonObject cert = e.getAsJsonObject();
            Date start = date(str(cert, "startDate"));
            Date end = date(str(cert, "expiryDate"));
            if ((start == null || !start.after(now)) && (end == null || !end.before(now))) list.add(cert);
        }
        return list;
    }

    private static String card(JsonObject req) {
        JsonObject data = req.has("clientData") && req.get("clientData").isJsonObject() ? req.getAsJsonObject("clientData") : null;
        String hash = str(data, "hashPan");
        return blank(hash) || !"SHA256".equals(str(data, "hashAlgorithm")) ? null : hash.toLowerCase(Locale.ROOT);
    }

    private static JsonObject result(String code, String description) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("description", description);
        JsonObject r = new JsonObject();
        r.addProperty("responseTime", utc().format(new Date()));
        r.add("result", result);
        return r;
    }

    private static Reply error(int status, String description) {
        return Reply.json(status, result(String.valueOf(status), description));
    }

    /** The protocol's dates end in Z: they are UTC. */
    private static SimpleDateFormat utc() {
        SimpleDateFormat format = new SimpleDateFormat(DATE, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    private static Date date(String s) {
        try {
            return s == null ? null : utc().parse(s);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Bad date in the data file: " + s, e);
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Long num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsLong();
    }

    private static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    private static long or(Long value, long otherwise) {
        return value == null ? otherwise : value;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
