/*
 * Builds an ISO 20022 acceptor authorisation request as a ksoap2 SoapObject tree and adds a MAC to
 * it. The main constructor fills the header, environment, card, context and transaction elements
 * from the basket, card data and merchant settings, and attaches that tree to itself. It then
 * serializes the tree, passes the XML through SmevTransformSpi, and computes a MAC with
 * HashUtil.sha512HMAC keyed by the merchant salt. That MAC goes into the security trailer.
 * toXMLString later writes the finished object inside a SOAP 1.1 envelope.
 */
package com.torsavio.nfpsoaplib.soap;

import android.util.Log;

import com.torsavio.nfpsoaplib.NFPSOAPLib;
import com.torsavio.nfpsoaplib.model.Basket;
import com.torsavio.nfpsoaplib.model.BasketItem;
import com.torsavio.nfpsoaplib.model.CardData;
import com.torsavio.nfpsoaplib.model.MerchantSettings;
import com.torsavio.nfpsoaplib.util.HashUtil;
import com.torsavio.nfpsoaplib.util.SmevTransformSpi;
import com.torsavio.nfpsoaplib.util.XmlGCUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.apache.xml.security.transforms.TransformationException;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlSerializer;

/**
 * Represents whole Acceptor authorisation request xml with SOAP envelope
 */
public class AcceptorAuthorisationRequest extends SoapObject {

    /**
     * These are instance fields, not static. METHOD_NAME and NAMESPACE_MAIN name this object
     * itself, and NAMESPACE_MESSAGE qualifies every element beneath it.
     */
    final String METHOD_NAME = "AcceptorAuthorisationRequest";
    final String NAMESPACE_MAIN = "http://schemas.bssys.com/iso20022/service/messages/v1";
    final String NAMESPACE_MESSAGE = "urn:iso:std:iso:20022:tech:xsd:caaa.001.001.01";

    /**
     * Leaves the object empty, with no message tree and no MAC.
     */
    public AcceptorAuthorisationRequest() {
        super();
    }

    /**
     *
     * @param cardData - card info
     */
    public AcceptorAuthorisationRequest(Basket basket, CardData cardData, MerchantSettings merchantSettings) {

        // All three arguments are dereferenced without null checks, so a null argument throws
        // NullPointerException. A failure during MAC calculation surfaces as
        // IllegalStateException.
        super();
        this.name = METHOD_NAME;
        this.namespace = NAMESPACE_MAIN;

        // Hdr, AuthstnReq and SctyTrlr are added to this root in that order, and ksoap2 writes
        // children in the order they were added.
        SoapObject accptrAuthstnReq = new SoapObject(NAMESPACE_MESSAGE, "AccptrAuthstnReq");

        SoapObject hdr = new SoapObject(NAMESPACE_MESSAGE, "Hdr");
        hdr.addProperty(NAMESPACE_MESSAGE,"MsgFctn", "AUTQ");
        hdr.addProperty(NAMESPACE_MESSAGE,"PrtcolVrsn", NFPSOAPLib.protocolVersion);
        hdr.addProperty(NAMESPACE_MESSAGE,"XchgId", NFPSOAPLib.getXchgId());
        // CreDtTm is read here and TxDtTm is read separately further down, so the two timestamps
        // may differ slightly.
        hdr.addProperty(NAMESPACE_MESSAGE,"CreDtTm", XmlGCUtil.getCurrentGCDate());
        SoapObject initgPty = new SoapObject(NAMESPACE_MESSAGE, "InitgPty");
        initgPty.addProperty(NAMESPACE_MESSAGE,"Id", merchantSettings.getInitgPty());
        hdr.addSoapObject(initgPty);
        accptrAuthstnReq.addSoapObject(hdr);

        SoapObject authstnReq = new SoapObject(NAMESPACE_MESSAGE, "AuthstnReq");

        SoapObject envt = new SoapObject(NAMESPACE_MESSAGE, "Envt");
        SoapObject mrchnt = new SoapObject(NAMESPACE_MESSAGE, "Mrchnt");
        SoapObject mrchntId = new SoapObject(NAMESPACE_MESSAGE, "Id");
        mrchntId.addProperty(NAMESPACE_MESSAGE,"Id", merchantSettings.getMerchantId());
        mrchnt.addSoapObject(mrchntId);
        envt.addSoapObject(mrchnt);
        SoapObject poi = new SoapObject(NAMESPACE_MESSAGE, "POI");
        SoapObject poiId = new SoapObject(NAMESPACE_MESSAGE, "Id");
        poiId.addProperty(NAMESPACE_MESSAGE,"Id", merchantSettings.getPoiId());
        poi.addSoapObject(poiId);
        envt.addSoapObject(poi);
        SoapObject card = new SoapObject(NAMESPACE_MESSAGE, "Card");
        SoapObject plainCardData = new SoapObject(NAMESPACE_MESSAGE, "PlainCardData");
        String cardProfileCode, cardPAN, xpryDt, cardDataNtryMd;
        String addtlCardData = null;
        // Each branch sets the profile code, PAN, expiry and entry mode, and only HASH sets
        // addtlCardData. A null authorisation type makes the enum switch throw
        // NullPointerException.
        switch (cardData.getAuthorisationType()) {
            case CARD -> {
                cardProfileCode = "0010";
                cardPAN  = cardData.getIdentifier();
                xpryDt  = cardData.getExpireDate();
                cardDataNtryMd = "BRCD";
            }
            case HASH -> {
                cardProfileCode = "0060";
                // HASH sends a fixed PAN of sixteen zeros and carries the card identifier in
                // AddtlCardData instead.
                cardPAN  = "0000000000000000";
                xpryDt  = cardData.getExpireDate();
                addtlCardData = cardData.getIdentifier();
                cardDataNtryMd = "CTLS";
            }
            case BRCD -> {
                cardProfileCode = "0050";
                cardPAN  = cardData.getIdentifier();
                xpryDt  = cardData.getExpireDate();
                cardDataNtryMd = "BRCD";
            }
            // Any other authorisation type sends an empty profile code and PAN, with entry mode
            // MGST.
            default -> {
                cardProfileCode = "";
                cardPAN  = "";
                xpryDt  = cardData.getExpireDate();
                cardDataNtryMd = "MGST";
            }
        }
        plainCardData.addProperty(NAMESPACE_MESSAGE,"PAN", cardPAN);
        // Only the CARD branch sets profile 0010. For that branch, the expiry read from cardData
        // is overwritten with the current year and month.
        if ("0010".equals(cardProfileCode)) {
            xpryDt  = XmlGCUtil.getCurrentDateYYYYMM();
        }
        plainCardData.addProperty(NAMESPACE_MESSAGE,"XpryDt", xpryDt);
        card.addSoapObject(plainCardData);
        card.addProperty(NAMESPACE_MESSAGE,"CardPdctPrfl", cardProfileCode);
        // AddtlCardData is written only for HASH, and it comes after CardPdctPrfl inside Card.
        if (addtlCardData != null)
            card.addProperty(NAMESPACE_MESSAGE,"AddtlCardData", addtlCardData);
        envt.addSoapObject(card);
        authstnReq.addSoapObject(envt);

        SoapObject cntxt = new SoapObject(NAMESPACE_MESSAGE, "Cntxt");
        SoapObject pmtCntxt = new SoapObject(NAMESPACE_MESSAGE, "PmtCntxt");
        // The entry mode chosen in the switch is reported here under the payment context, not
        // inside Card.
        pmtCntxt.addProperty(NAMESPACE_MESSAGE,"CardDataNtryMd", cardDataNtryMd);
        cntxt.addSoapObject(pmtCntxt);
        authstnReq.addSoapObject(cntxt);

        SoapObject tx = new SoapObject(NAMESPACE_MESSAGE, "Tx");
        tx.addProperty(NAMESPACE_MESSAGE,"TxCaptr", "true");
        tx.addProperty(NAMESPACE_MESSAGE,"TxTp", "CRDP");
        tx.addProperty(NAMESPACE_MESSAGE,"SvcAttr", "IRES");
        tx.addProperty(NAMESPACE_MESSAGE,"MrchntCtgyCd", merchantSettings.getMcc());
        SoapObject txId = new SoapObject(NAMESPACE_MESSAGE, "TxId");
        String authDateTime = XmlGCUtil.getCurrentGCDate();
        // A UUID string has 36 characters including four hyphens, so removing the hyphens leaves
        // 32 hex characters. A fresh value is generated for each request.
        String authRef = UUID.randomUUID().toString().replaceAll("-", ""); //32 char without "-"
        txId.addProperty(NAMESPACE_MESSAGE,"TxDtTm", authDateTime);
        txId.addProperty(NAMESPACE_MESSAGE,"TxRef", authRef);
        tx.addSoapObject(txId);
        SoapObject txDtls = new SoapObject(NAMESPACE_MESSAGE, "TxDtls");
        txDtls.addProperty(NAMESPACE_MESSAGE,"Ccy", basket.getCurrency());
        txDtls.addProperty(NAMESPACE_MESSAGE,"TtlAmt",basket.getTotalAmount().toString());
        // An empty basket yields TxDtls with only Ccy and TtlAmt. For each item, unit, count and
        // unit price are omitted when null. PdctCd and PdctAmt are always written, so getAmount
        // must not return null.
        for (BasketItem basketItem : basket.getBasketItems()) {
            SoapObject pdct = new SoapObject(NAMESPACE_MESSAGE, "Pdct");
            pdct.addProperty(NAMESPACE_MESSAGE,"PdctCd", basketItem.getCode());
            if(basketItem.getUnits()!=null)
                pdct.addProperty(NAMESPACE_MESSAGE,"UnitOfMeasr", basketItem.getUnits().value());
            if(basketItem.getCount()!=null)
                pdct.addProperty(NAMESPACE_MESSAGE,"PdctQty", basketItem.getCount().toString());
            if(basketItem.getUnitPrice()!=null)
                pdct.addProperty(NAMESPACE_MESSAGE,"UnitPric", basketItem.getUnitPrice().toString());
            pdct.addProperty(NAMESPACE_MESSAGE,"PdctAmt", basketItem.getAmount().toString());
            txDtls.addSoapObject(pdct);
        }
        tx.addSoapObject(txDtls);
        authstnReq.addSoapObject(tx);
        accptrAuthstnReq.addSoapObject(authstnReq);

        SoapObject sctyTrlr = new SoapObject(NAMESPACE_MESSAGE, "SctyTrlr");
        sctyTrlr.addProperty(NAMESPACE_MESSAGE,"CnttTp", "DATA");
        // The trailer is attached now, with only CnttTp, so it falls inside the hashed XML.
        // AuthntcdData is added to it only after the MAC is computed.
        accptrAuthstnReq.addSoapObject(sctyTrlr);

        // The whole tree must be attached before the next step, because the MAC is computed over
        // this object's serialization. Anything added later is not covered.
        this.addSoapObject(accptrAuthstnReq);

        //Calculate MAC
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.implicitTypes = true;
            envelope.setAddAdornments(false);
            XmlSerializer xw = new KXmlSerializer();
            ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
            xw.setOutput(bos, "UTF-8");
            // writeObjectBody writes the children of the object it is given. Wrapping this object
            // in a same-named element therefore makes this object's own element the root of the
            // hashed XML.
            SoapObject body = new SoapObject(NAMESPACE_MAIN, METHOD_NAME);
            body.addSoapObject(this);
            envelope.writeObjectBody(xw, body);
            xw.flush();
            bos.flush();
            String bodyXML = bos.toString();
            Log.d("com.torsavio.nfpsoaplib","Source XML for MAC calculation prepared, length: "+bodyXML.length());
            SmevTransformSpi transform= new SmevTransformSpi();
            // The buffer is reused for the transformed output. This is safe because bodyXML has
            // already been copied into a String.
            bos.reset();
            transform.process(new ByteArrayInputStream(bodyXML.getBytes(StandardCharsets.UTF_8)),bos);
            bos.flush();
            String transformedBodyXML = bos.toString();
            Log.d("com.torsavio.nfpsoaplib","Transformed body prepared, length: "+transformedBodyXML.length());
            // The MAC is computed over the transformed text, not the raw serialization.
            String stringMAC = HashUtil.sha512HMAC(transformedBodyXML, merchantSettings.getSalt());

            // The authentication block holding the MAC is built after hashing, so the MAC does not
            // cover its own container.
            SoapObject authntcdData = new SoapObject(NAMESPACE_MESSAGE, "AuthntcdData");
            SoapObject rcpt = new SoapObject(NAMESPACE_MESSAGE, "Rcpt");
            authntcdData.addSoapObject(rcpt);
            SoapObject macAlgo = new SoapObject(NAMESPACE_MESSAGE, "MACAlgo");
            macAlgo.addProperty(NAMESPACE_MESSAGE,"Algo", "MACC");
            authntcdData.addSoapObject(macAlgo);
            SoapObject ncpsltdCntt = new SoapObject(NAMESPACE_MESSAGE, "NcpsltdCntt");
            ncpsltdCntt.addProperty(NAMESPACE_MESSAGE,"CnttTp", "SIGN");
            authntcdData.addSoapObject(ncpsltdCntt);
            authntcdData.addProperty(NAMESPACE_MESSAGE,"MAC", stringMAC);
            sctyTrlr.addSoapObject(authntcdData);

        } catch (IOException | TransformationException e) {
            e.printStackTrace();
            throw new IllegalStateException("MAC calculation failed", e);
        }

        Log.d("com.torsavio.nfpsoaplib","Created AcceptorAuthorisationRequest");

    }

    /**
     * Creates an empty object with the given namespace and name. No message tree or MAC is built.
     */
    public AcceptorAuthorisationRequest(String namespace, String name) {
        super(namespace, name);
    }

    /**
     * Writes a full SOAP 1.1 envelope with this object as the body. On IOException the stack trace
     * is printed and an empty string is returned.
     */
    public String toXMLString() {
        String outputXML =  "";
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.implicitTypes = true;
            envelope.setAddAdornments(false);
            envelope.setOutputSoapObject(this);
            XmlSerializer xw = new KXmlSerializer();
            ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
            xw.setOutput(bos, "UTF-8");
            envelope.write(xw);
            xw.flush();
            bos.flush();
            outputXML = bos.toString();
            Log.d("com.torsavio.nfpsoaplib","OutputXML length: "+outputXML.length());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outputXML;
    }

}
