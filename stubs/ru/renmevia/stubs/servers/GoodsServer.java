// Stand-in for the goods (nomenclature, "Megar") server that NSPKSPLib calls for NomenclatureRepository (POST /v1/*_goods).
package ru.renmevia.stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps goods by code with their NSPK TRU code. The client id and API key come as the query
 * parameters X-CLIENT-ID and X-API-KEY: an unknown client id gives 401, a wrong key 403.
 * check_goods answers [{code, nspk_tru_code}] for the asked goods it holds; insert_goods stores or
 * replaces goods and delete_goods removes them by code, each answering one {code, result} per good.
 */
public class GoodsServer extends StubServer {

    private String clientId;
    private String apiKey;
    private final Map<String, JsonObject> goods = new LinkedHashMap<>();

    @Override
    protected String section() {
        return "goods";
    }

    @Override
    protected void load(JsonObject data) {
        clientId = data.get("clientId").getAsString();
        apiKey = data.get("apiKey").getAsString();
        goods.clear();
        for (JsonElement e : data.getAsJsonArray("items")) {
            goods.put(e.getAsJsonObject().get("code").getAsString(), e.getAsJsonObject().deepCopy());
        }
    }

    @Override
    protected Reply handle(String method, String path, Map<String, String> query, Headers headers, String body) {
        if (!path.equals("/v1/check_goods") && !path.equals("/v1/insert_goods") && !path.equals("/v1/delete_goods")) {
            return Reply.text(404, "Not found");
        }
        if (!"POST".equals(method)) return Reply.text(405, "Method not allowed");
        if (!clientId.equals(query.get("X-CLIENT-ID"))) return error(401, "Unknown client");
        if (!apiKey.equals(query.get("X-API-KEY"))) return error(403, "Wrong API key");
        JsonArray items;
        try {
            items = JsonParser.parseString(body).getAsJsonArray();
        } catch (RuntimeException e) {
            return error(400, "The body is not a JSON array");
        }
        for (JsonElement e : items) {
            JsonElement c = e.isJsonObject() ? e.getAsJsonObject().get("code") : null;
            if (c == null || c.isJsonNull()) return error(400, "A good without code");
        }
        JsonArray answer = new JsonArray();
        for (JsonElement e : items) {
            String code = e.getAsJsonObject().get("code").getAsString();
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            if (path.equals("/v1/check_goods")) {
                if (!goods.containsKey(code)) continue;
                o.add("nspk_tru_code", goods.get(code).get("nspk_tru_code"));
            } else if (path.equals("/v1/insert_goods")) {
                o.addProperty("result", goods.put(code, e.getAsJsonObject().deepCopy()) == null ? "inserted" : "updated");
            } else {
                o.addProperty("result", goods.remove(code) == null ? "not found" : "deleted");
            }
            answer.add(o);
        }
        return Reply.json(200, answer);
    }

    private static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return Reply.json(status, o);
    }
}
