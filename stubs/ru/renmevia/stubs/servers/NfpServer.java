// Stand-in for the NFP card-transaction SOAP server (POST /ws/cardTransactionServicesMock) that NfpService sends the com.torsavio.nfpsoaplib requests to.
package ru.renmevia.stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;

import java.io.StringReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.XMLConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * SOAP 1.1, ISO 20022 caaa messages told apart by SOAPAction (urn:acceptorAuthorisation,
 * urn:acceptorCancellation, urn:acceptorBatchTransfer). Merchants (by merchant id) hold the MAC key
 * and their terminals (POI ids); cards (by the lowercase hex SHA-1 of the PAN that profile 0060
 * sends in AddtlCardData, or the PAN itself for 0010/0050) hold a balance in roubles and may list the
 * product codes allowed. The MAC is an HMAC-SHA512, keyed by the merchant key, of the request element
 * without its AuthntcdData, written out by the SMEV transform rules, in Base64; a wrong one, a
 * SOAPAction that does not fit the body or a broken envelope gets a SOAP Fault (HTTP 500). Everything
 * else is answered with HTTP 200: APPR, or DECL / PART with an NFP code of ErrorText in RspnRsn.
 * An authorisation reserves its total on the card; a cancellation gives back what an authorisation
 * reserved or captured; a batch transfer captures authorisations (the rest of a smaller capture and
 * a failed payment are given back) and is recorded.
 */
public class NfpServer extends StubServer {

    private static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String MAIN = "http://schemas.bssys.com/iso20022/service/messages/v1";
    private static final Map<String, String> ACTIONS = Map.of(
            "urn:acceptorAuthorisation", "AcceptorAuthorisationRequest",
            "urn:acceptorCancellation", "AcceptorCancellationRequest",
            "urn:acceptorBatchTransfer", "AcceptorBatchTransferRequest");

    private JsonObject merchants;
    private JsonObject cards;
    private final Map<String, Auth> auths = new HashMap<>();
    /** One line per batch transfer received: exchange id, captured count and amount, result. */
    private final List<String> batches = new ArrayList<>();
    private int authCodes;

    private static final class Auth {
        String merchant, card, authCode, state;
        BigDecimal amount, captured;
    }

    private static final class Decline extends RuntimeException {
        final String code;

        Decline(String code) {
            super(code, null, false, false);
            this.code = code;
        }
    }

    private static final class Fault extends RuntimeException {
        Fault(String message) {
            super(message, null, false, false);
        }
    }

    @Override
    protected String section() {
        return "nfp";
    }

    @Override
    protected void load(JsonObject data) {
        merchants = data.getAsJsonObject("merchants").deepCopy();
        cards = new JsonObject();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("cards").entrySet()) {
            cards.add(e.getKey().toLowerCase(Locale.ROOT), e.getValue().deepCopy());
        }
        auths.clear();
        batches.clear();
        authCodes = 0;
    }

    @Override
    protected Reply handle(String method, String path, Map<String, String> query, Headers headers, String body) {
        if (!"/ws/cardTransactionServicesMock".equals(path)) return Reply.text(404, "Not found");
        if (!"POST".equals(method)) return Reply.text(405, "Method not allowed");
        String action = String.valueOf(headers.getFirst("SOAPAction")).replace("\"", "");
        try {
            Element envelope;
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newDefaultInstance();
                factory.setNamespaceAware(true);
                envelope = factory.newDocumentBuilder().parse(new InputSource(new StringReader(body))).getDocumentElement();
            } catch (Exception e) {
                throw new Fault("Not XML: " + e.getMessage());
            }
            Element op = first(child(envelope, "Body"));
            if (!SOAP.equals(envelope.getNamespaceURI()) || !"Envelope".equals(envelope.getLocalName()) || op == null
                    || !MAIN.equals(op.getNamespaceURI()) || first(op) == null) {
                throw new Fault("Not a SOAP 1.1 envelope with a request");
            }
            if (!op.getLocalName().equals(ACTIONS.get(action))) {
                throw new Fault("SOAPAction " + action + " does not fit " + op.getLocalName());
            }
            switch (op.getLocalName()) {
                case "AcceptorAuthorisationRequest":
                    return xml(authorise(op, first(op)));
                case "AcceptorCancellationRequest":
                    return xml(cancel(op, first(op)));
                default:
                    return xml(capture(op, first(op)));
            }
        } catch (Fault f) {
            return new Reply(500, "text/xml; charset=utf-8", envelope("<soap:Fault><faultcode>soap:Client</faultcode><faultstring>"
                    + esc(f.getMessage(), false) + "</faultstring></soap:Fault>"));
        }
    }

    private String authorise(Element op, Element msg) {
        Element req = child(msg, "AuthstnReq");
        Element tx = child(req, "Tx");
        String txRef = text(tx, "TxId", "TxRef");
        List<String> declined = new ArrayList<>();
        String code = null;
        String authCode = null;
        try {
            Auth a = new Auth();
            a.merchant = text(req, "Envt", "Mrchnt", "Id", "Id");
            check(op, a.merchant, text(req, "Envt", "POI", "Id", "Id"));
            a.card = card(child(child(req, "Envt"), "Card"));
            BigDecimal total = amount(text(tx, "TxDtls", "TtlAmt"));
            if (total == null || txRef == null || text(tx, "TxId", "TxDtTm") == null) throw new Decline("90002");
            if (auths.containsKey(txRef)) throw new Decline("331");
            List<Element> products = children(child(tx, "TxDtls"), "Pdct");
            if (products.isEmpty()) throw new Decline("369");
            BigDecimal sum = BigDecimal.ZERO;
            JsonObject card = cards.getAsJsonObject(a.card);
            for (Element p : products) {
                BigDecimal amount = amount(text(p, "PdctAmt"));
                if (amount == null) throw new Decline("90002");
                sum = sum.add(amount);
                if (card.has("products") && !card.getAsJsonArray("products").contains(new JsonPrimitive(String.valueOf(text(p, "PdctCd"))))) {
                    declined.add(text(p, "PdctCd"));
                }
            }
            if (sum.compareTo(total) != 0) throw new Decline("3014");
            // Authorisation declines carry the codes the app sorts them by (utils mapError): 214 black list, 263 low balance.
            if (!declined.isEmpty()) throw new Decline("214");
            if (total.compareTo(card.get("balance").getAsBigDecimal()) > 0) throw new Decline("263");
            credit(a.card, total.negate());
            a.amount = total;
            a.state = "authorised";
            a.authCode = authCode = String.format(Locale.ROOT, "%06d", ++authCodes);
            auths.put(txRef, a);
        } catch (Decline d) {
            code = d.code;
        }
        String verification = "";
        for (String p : declined) verification += leaf("DclndPdctCd", p);
        return "<AcceptorAuthorisationResponse xmlns=\"" + MAIN + "\"><AccptrAuthstnRspn xmlns=\"urn:iso:std:iso:20022:tech:xsd:caaa.002.001.01\">"
                + header(msg, "AUTP")
                + el("AuthstnRspn",
                    environment(child(req, "Envt")),
                    el("Tx", el("TxId", leaf("TxDtTm", text(tx, "TxId", "TxDtTm")), leaf("TxRef", txRef)),
                            el("TxDtls", leaf("Ccy", text(tx, "TxDtls", "Ccy")), leaf("TtlAmt", text(tx, "TxDtls", "TtlAmt")))),
                    el("TxRspn", el("AuthstnRslt", result(code), leaf("AuthstnCd", authCode)),
                            declined.isEmpty() ? "" : el("TxVrfctnRslt", verification)))
                + "</AccptrAuthstnRspn></AcceptorAuthorisationResponse>";
    }

    private String cancel(Element op, Element msg) {
        Element req = child(msg, "CxlReq");
        Element tx = child(req, "Tx");
        String code = null;
        try {
            String merchant = text(req, "Envt", "Mrchnt", "Id", "Id");
            check(op, merchant, text(req, "Envt", "POI", "Id", "Id"));
            String card = card(child(child(req, "Envt"), "Card"));
            Auth a = original(tx, merchant, card);
            BigDecimal total = amount(text(tx, "TxDtls", "TtlAmt"));
            if (total == null || total.compareTo(a.amount) != 0) throw new Decline("373");
            if ("cancelled".equals(a.state)) throw new Decline("374");
            credit(a.card, "captured".equals(a.state) ? a.captured : a.amount);
            a.state = "cancelled";
        } catch (Decline d) {
            code = d.code;
        }
        return "<AcceptorCancellationResponse xmlns=\"" + MAIN + "\"><AccptrCxlRspn xmlns=\"urn:iso:std:iso:20022:tech:xsd:caaa.006.001.01\">"
                + header(msg, "CCAP")
                + el("CxlRspn",
                    environment(child(req, "Envt")),
                    el("Tx", el("TxId", leaf("TxDtTm", text(tx, "TxId", "TxDtTm")), leaf("TxRef", text(tx, "TxId", "TxRef"))),
                            el("TxDtls", leaf("Ccy", text(tx, "TxDtls", "Ccy")), leaf("TtlAmt", text(tx, "TxDtls", "TtlAmt")))),
                    el("TxRspn", el("AuthstnRslt", result(code))))
                + "</AccptrCxlRspn></AcceptorCancellationResponse>";
    }

    private String capture(Element op, Element msg) {
        Element set = child(msg, "DataSet");
        List<Element> txs = children(set, "TxToCaptr");
        String code = null;
        StringBuilder rejected = new StringBuilder();
        int rejects = 0, count = 0;
        BigDecimal captured = BigDecimal.ZERO;
        try {
            if (txs.isEmpty()) throw new Decline("90002");
            String merchant = text(txs.get(0), "Envt", "Mrchnt", "Id", "Id");
            check(op, merchant, text(txs.get(0), "Envt", "POI", "Id", "Id"));
            if (!String.valueOf(txs.size()).equals(text(set, "TxTtls", "TtlNb"))) throw new Decline("322");
            BigDecimal sum = BigDecimal.ZERO;
            for (Element t : txs) {
                BigDecimal amount = amount(text(t, "Tx", "TxDtls", "TtlAmt"));
                if (amount == null) throw new Decline("90002");
                sum = sum.add(amount);
            }
            BigDecimal total = amount(text(set, "TxTtls", "CmltvAmt"));
            if (total == null || sum.compareTo(total) != 0) throw new Decline("323");
            for (Element t : txs) {
                try {
                    if (!merchant.equals(text(t, "Envt", "Mrchnt", "Id", "Id"))) throw new Decline("327");
                    Element tx = child(t, "Tx");
                    Auth a = original(tx, merchant, card(child(child(t, "Envt"), "Card")));
                    if ("captured".equals(a.state)) throw new Decline("331");
                    BigDecimal amount = amount(text(tx, "TxDtls", "TtlAmt"));
                    if ("cancelled".equals(a.state) || amount.compareTo(a.amount) > 0) throw new Decline("389");
                    if ("false".equals(text(tx, "TxSucss"))) {
                        credit(a.card, a.amount);
                        a.state = "cancelled";
                        continue;
                    }
                    credit(a.card, a.amount.subtract(amount));
                    a.captured = amount;
                    a.state = "captured";
                    captured = captured.add(amount);
                    count++;
                } catch (Decline d) {
                    if (code == null) code = d.code;
                    rejects++;
                    rejected.append(el("RjctdTx", leaf("TxSeqCntr", text(t, "TxSeqCntr")),
                            el("TxRspn", leaf("Rspn", "DECL"), leaf("RspnRsn", d.code))));
                }
            }
        } catch (Decline d) {
            code = d.code;
            rejects = txs.size();
        }
        String rspn = code == null ? "APPR" : rejects < txs.size() ? "PART" : "DECL";
        batches.add(text(msg, "Hdr", "XchgId") + " " + count + " " + captured + " " + rspn + (code == null ? "" : " " + code));
        String created = text(set, "DataSetId", "CreDtTm");
        return "<AcceptorBatchTransferResponse xmlns=\"" + MAIN + "\"><AccptrBtchTrfRspn xmlns=\"urn:iso:std:iso:20022:tech:xsd:caaa.012.001.01\">"
                + el("Hdr", leaf("DwnldTrf", "false"), leaf("FrmtVrsn", text(msg, "Hdr", "FrmtVrsn")),
                    leaf("XchgId", text(msg, "Hdr", "XchgId")), leaf("CreDtTm", now()),
                    el("RcptPty", leaf("Id", text(msg, "Hdr", "InitgPty", "Id"))))
                + el("DataSet",
                    el("DataSetId", leaf("Nm", text(set, "DataSetId", "Nm")), leaf("Tp", "TXCP"),
                            leaf("CreDtTm", created == null ? now() : created)),
                    el("DataSetRslt", leaf("Rspn", rspn), leaf("RspnRsn", code)),
                    leaf("RmvDataSet", "true"),
                    el("TxTtls", leaf("Ccy", text(set, "TxTtls", "Ccy")), leaf("Tp", "DEBT"),
                            leaf("TtlNb", count), leaf("CmltvAmt", captured)),
                    rejected.toString())
                + "</AccptrBtchTrfRspn></AcceptorBatchTransferResponse>";
    }

    /** The merchant must be known, the MAC right (else a Fault) and the terminal the merchant's. */
    private void check(Element op, String merchantId, String poi) {
        JsonElement m = merchantId == null ? null : merchants.get(merchantId);
        if (m == null || !m.isJsonObject()) throw new Decline("328");
        verify(op, m.getAsJsonObject().get("key").getAsString());
        JsonArray terminals = m.getAsJsonObject().getAsJsonArray("terminals");
        if (terminals != null && !terminals.contains(new JsonPrimitive(String.valueOf(poi)))) throw new Decline("325");
    }

    private static void verify(Element op, String key) {
        Element copy = (Element) op.cloneNode(true);
        Element trailer = child(first(copy), "SctyTrlr");
        String sent = null;
        for (Element data : children(trailer, "AuthntcdData")) {
            if (sent == null) sent = text(data, "MAC");
            trailer.removeChild(data);
        }
        StringBuilder canonical = new StringBuilder();
        smev(copy, new HashMap<>(), new int[1], canonical);
        try {
            Mac mac = Mac.getInstance("HmacSHA512");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA512"));
            byte[] expected = Base64.getEncoder().encode(mac.doFinal(canonical.toString().getBytes(StandardCharsets.UTF_8)));
            if (sent == null || !MessageDigest.isEqual(expected, sent.trim().getBytes(StandardCharsets.UTF_8))) {
                throw new Fault("MAC check failed");
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The SMEV transform (urn://smev-gov-ru/xmldsig/transform): prefixes ns1, ns2, ... in order of
     * first use, declared where first needed; attributes sorted (qualified first, by namespace, then
     * local name); whitespace-only text dropped; every element written with start and end tag.
     */
    private static void smev(Element e, Map<String, String> parentScope, int[] counter, StringBuilder out) {
        Map<String, String> scope = new HashMap<>(parentScope);
        StringBuilder decls = new StringBuilder();
        String name = qualified(e.getNamespaceURI(), e.getLocalName(), scope, counter, decls);
        List<Attr> attrs = new ArrayList<>();
        NamedNodeMap map = e.getAttributes();
        for (int i = 0; i < map.getLength(); i++) {
            Attr a = (Attr) map.item(i);
            if (!XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(a.getNamespaceURI())) attrs.add(a);
        }
        attrs.sort((a, b) -> {
            String na = a.getNamespaceURI() == null ? "" : a.getNamespaceURI(), nb = b.getNamespaceURI() == null ? "" : b.getNamespaceURI();
            return na.isEmpty() != nb.isEmpty() ? (na.isEmpty() ? 1 : -1)
                    : na.equals(nb) ? a.getLocalName().compareTo(b.getLocalName()) : na.compareTo(nb);
        });
        StringBuilder attrText = new StringBuilder();
        for (Attr a : attrs) {
            attrText.append(' ').append(qualified(a.getNamespaceURI(), a.getLocalName(), scope, counter, decls))
                    .append("=\"").append(esc(a.getValue(), true)).append('"');
        }
        out.append('<').append(name).append(decls).append(attrText).append('>');
        StringBuilder text = new StringBuilder();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
                text.append(n.getNodeValue());
            } else if (n.getNodeType() == Node.ELEMENT_NODE) {
                flush(text, out);
                smev((Element) n, scope, counter, out);
            }
        }
        flush(text, out);
        out.append("</").append(name).append('>');
    }

    private static String qualified(String ns, String local, Map<String, String> scope, int[] counter, StringBuilder decls) {
        if (ns == null || ns.isEmpty()) return local;
        if (!scope.containsKey(ns)) {
            scope.put(ns, "ns" + (++counter[0]));
            decls.append(" xmlns:").append(scope.get(ns)).append("=\"").append(esc(ns, true)).append('"');
        }
        return scope.get(ns) + ":" + local;
    }

    private static void flush(StringBuilder text, StringBuilder out) {
        if (!text.toString().trim().isEmpty()) out.append(esc(text.toString(), false));
        text.setLength(0);
    }

    /** The card a request names; 0060 sends the PAN hash in AddtlCardData, 0010 / 0050 the PAN. */
    private String card(Element card) {
        String profile = text(card, "CardPdctPrfl");
        String id;
        if ("0060".equals(profile)) id = text(card, "AddtlCardData");
        else if ("0010".equals(profile) || "0050".equals(profile)) id = text(card, "PlainCardData", "PAN");
        else throw new Decline("333");
        if (id == null || id.trim().isEmpty()) throw new Decline("332");
        id = id.toLowerCase(Locale.ROOT);
        if (!cards.has(id)) throw new Decline("334");
        return id;
    }

    /** The authorisation that OrgnlTx names, checked against its merchant, code and card. */
    private Auth original(Element tx, String merchant, String card) {
        Auth a = auths.get(String.valueOf(text(tx, "OrgnlTx", "TxId", "TxRef")));
        if (a == null || !a.merchant.equals(merchant)) throw new Decline("341");
        String authCode = text(tx, "OrgnlTx", "TxRslt", "AuthstnCd");
        if (authCode == null || authCode.isEmpty()) throw new Decline("386");
        if (!authCode.equals(a.authCode)) throw new Decline("388");
        if (!a.card.equals(card)) throw new Decline("385");
        return a;
    }

    private void credit(String card, BigDecimal amount) {
        JsonObject c = cards.getAsJsonObject(card);
        c.addProperty("balance", c.get("balance").getAsBigDecimal().add(amount));
    }

    private static String header(Element msg, String function) {
        return el("Hdr", leaf("MsgFctn", function), leaf("PrtcolVrsn", text(msg, "Hdr", "PrtcolVrsn")),
                leaf("XchgId", text(msg, "Hdr", "XchgId")), leaf("CreDtTm", now()),
                el("RcptPty", leaf("Id", text(msg, "Hdr", "InitgPty", "Id"))));
    }

    private static String environment(Element envt) {
        return el("Envt", el("MrchntId", leaf("Id", text(envt, "Mrchnt", "Id", "Id"))),
                el("POIId", leaf("Id", text(envt, "POI", "Id", "Id"))));
    }

    private static String result(String code) {
        return el("RspnToAuthstn", leaf("Rspn", code == null ? "APPR" : "DECL"), leaf("RspnRsn", code));
    }

    private static Reply xml(String body) {
        return new Reply(200, "text/xml; charset=utf-8", envelope(body));
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"" + SOAP + "\"><soap:Body>" + body
                + "</soap:Body></soap:Envelope>";
    }

    private static String el(String name, String... inner) {
        return "<" + name + ">" + String.join("", inner) + "</" + name + ">";
    }

    /** An element with text; nothing when the value is null. */
    private static String leaf(String name, Object value) {
        return value == null ? "" : "<" + name + ">" + esc(value.toString(), false) + "</" + name + ">";
    }

    private static String esc(String s, boolean attribute) {
        String r = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return attribute ? r.replace("\"", "&quot;") : r;
    }

    private static String now() {
        try {
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar()).toXMLFormat();
        } catch (javax.xml.datatype.DatatypeConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BigDecimal amount(String s) {
        try {
            return s == null ? null : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            throw new Decline("90002");
        }
    }

    private static Element first(Element e) {
        for (Node n = e == null ? null : e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) return (Element) n;
        }
        return null;
    }

    private static Element child(Element e, String name) {
        List<Element> list = children(e, name);
        return list.isEmpty() ? null : list.get(0);
    }

    private static List<Element> children(Element e, String name) {
        List<Element> list = new ArrayList<>();
        for (Node n = e == null ? null : e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && name.equals(n.getLocalName())) list.add((Element) n);
        }
        return list;
    }

    /** The text of the element at the path of child names below e, or null. */
    private static String text(Element e, String... path) {
        for (String name : path) e = child(e, name);
        return e == null ? null : e.getTextContent();
    }
}
