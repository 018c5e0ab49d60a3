/*
 * Builds a card-payment cancellation request as a tree of SOAP objects and seals it with an HMAC.
 * The main constructor fills a header, an environment (merchant, point of interaction, card), a
 * payment context and a transaction block that points back at the original authorisation. It then
 * serializes that body, passes it through SmevTransformSpi and computes a SHA-512 HMAC keyed by
 * the merchant salt. The MAC goes under the security trailer, the only element added after
 * hashing. toXMLString wraps the finished object in a SOAP 1.1 envelope with the same serializer
 * flags as the MAC step.
 */
package com.torsavio.nfpsoaplib.soap;

import android.util.Log;

import com.torsavio.nfpsoaplib.NFPSOAPLib;
import com.torsavio.nfpsoaplib.model.AuthorisationState;
import com.torsavio.nfpsoaplib.model.Basket;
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

public class AcceptorCancellationRequest extends SoapObject {
    final String NAMESPACE_MAIN = "http://schemas.bssys.com/iso20022/service/messages/v1";
    final String NAMESPACE_MESSAGE = "urn:iso:std:iso:20022:tech:xsd:caaa.005.001.01";
    final String METHOD_NAME = "AcceptorCancellationRequest";

    /**
     * Leaves the object with no namespace, name or children; only the four-argument constructor
     * produces a message carrying a MAC.
     */
    public AcceptorCancellationRequest() {
    }

    public AcceptorCancellationRequest(Basket basket, CardData cardData, AuthorisationState authorisationState,
                                       MerchantSettings merchantSettings) {
        super("http://schemas.bssys.com/iso20022/service/messages/v1", "AcceptorCancellationRequest");

        // Root of the message. Children are added in schema order (Hdr, CxlReq, SctyTrlr) because
        // ksoap2 writes a SoapObject's properties in the order they were added.
        SoapObject accptrCxlReq = new SoapObject(NAMESPACE_MESSAGE, "AccptrCxlReq");

        /*
         * AccptrCxlReq.Hdr 1 1 (m) M
         */
        SoapObject hdr = new SoapObject(NAMESPACE_MESSAGE, "Hdr");
        hdr.addProperty(NAMESPACE_MESSAGE, "MsgFctn", "CCAQ");
        hdr.addProperty(NAMESPACE_MESSAGE, "PrtcolVrsn", NFPSOAPLib.protocolVersion);
        // The exchange id comes from NFPSOAPLib and the creation time is taken when the object is
        // built, so a request built earlier and sent later still carries its build time.
        hdr.addProperty(NAMESPACE_MESSAGE, "XchgId", NFPSOAPLib.getXchgId());
        hdr.addProperty(NAMESPACE_MESSAGE, "CreDtTm", XmlGCUtil.getCurrentGCDate());
        // Initgpty 1 1 (m) M
        SoapObject initgPty = new SoapObject(NAMESPACE_MESSAGE, "InitgPty");
        initgPty.addProperty(NAMESPACE_MESSAGE, "Id", merchantSettings.getInitgPty());
        hdr.addSoapObject(initgPty);
        accptrCxlReq.addSoapObject(hdr);

        SoapObject cxlReq = new SoapObject(NAMESPACE_MESSAGE, "CxlReq");

        // Entry mode used when the authorisation type is not recognised.
        String cardEntryMode = "MGST";

        SoapObject envt = new SoapObject(NAMESPACE_MESSAGE, "Envt");

        SoapObject mrchnt = new SoapObject(NAMESPACE_MESSAGE, "Mrchnt");
        {
            SoapObject mrchntId = new SoapObject(NAMESPACE_MESSAGE, "Id");
            mrchntId.addProperty(NAMESPACE_MESSAGE, "Id", merchantSettings.getMerchantId());
            mrchnt.addSoapObject(mrchntId);
        }
        envt.addSoapObject(mrchnt);

        SoapObject poi = new SoapObject(NAMESPACE_MESSAGE, "POI");
        {
            SoapObject poiId = new SoapObject(NAMESPACE_MESSAGE, "Id");
            poiId.addProperty(NAMESPACE_MESSAGE, "Id", merchantSettings.getPoiId());
            poi.addSoapObject(poiId);
        }
        envt.addSoapObject(poi);

        SoapObject card = new SoapObject(NAMESPACE_MESSAGE, "Card");
        String cardProfile = "";
        String PAN = "";
        String addCardData = null;
        {
            SoapObject plainCardData = new SoapObject(NAMESPACE_MESSAGE, "PlainCardData");
                // Each authorisation type sets the card profile, PAN and entry mode. For example,
                // HASH gives profile 0060 and a sixteen-zero PAN, moves the identifier into
                // AddtlCardData and sets entry mode CTLS. A type that matches none of the three
                // cases leaves the profile and PAN empty, keeps MGST and adds no AddtlCardData.
                switch (cardData.getAuthorisationType()) {
                case CARD:
                    cardProfile = "0010";
                    PAN = cardData.getIdentifier();
                    cardEntryMode = "BRCD";
                    break;
                case BRCD:
                    cardProfile = "0050";
                    PAN = cardData.getIdentifier();
                    cardEntryMode = "BRCD";
                    break;
                case HASH:
                    cardProfile = "0060";
                    PAN = "0000000000000000"; // Zero PAN, the hash goes into AddtlCardData.
                    addCardData = cardData.getIdentifier();
                    cardEntryMode = "CTLS";
                    break;
            }


            plainCardData.addProperty(NAMESPACE_MESSAGE, "PAN", PAN);
            String expiry = "";
            // Only profile 0010, which is set only by the CARD case, takes the current year and
            // month as expiry. BRCD, HASH and unmatched types use the expiry stored in cardData.
            if ("0010".equals(cardProfile)) {
                // Expiry date taken from the current date
                expiry = XmlGCUtil.getCurrentDateYYYYMM();
            } else {
                // Card expiry date from cardData
                expiry = cardData.getExpireDate();
            }
            plainCardData.addProperty(NAMESPACE_MESSAGE, "XpryDt", expiry);

            card.addSoapObject(plainCardData);
        }
        card.addProperty(NAMESPACE_MESSAGE, "CardPdctPrfl", cardProfile);
        // HASH is the only case that sets addCardData, so only hashed identifiers produce this
        // element.
        if (addCardData != null) {
            card.addProperty(NAMESPACE_MESSAGE, "AddtlCardData", addCardData);
        }
        envt.addSoapObject(card);
        cxlReq.addSoapObject(envt);

        SoapObject cntxt = new SoapObject(NAMESPACE_MESSAGE, "Cntxt");
        SoapObject pmtCntxt = new SoapObject(NAMESPACE_MESSAGE, "PmtCntxt");
        // Takes the entry mode chosen in the switch above, so the Envt block has to be built
        // before this context.
        pmtCntxt.addProperty(NAMESPACE_MESSAGE, "CardDataNtryMd", cardEntryMode);
        cntxt.addSoapObject(pmtCntxt);
        cxlReq.addSoapObject(cntxt);

           /*
         * CxlReq.Tx 1 1 (m) M
         */
        SoapObject tx = new SoapObject(NAMESPACE_MESSAGE, "Tx");

        tx.addProperty(NAMESPACE_MESSAGE, "TxCaptr", "true");

        tx.addProperty(NAMESPACE_MESSAGE, "MrchntCtgyCd", merchantSettings.getMcc());

        // Tx.TxId 1 1 (m) M
        SoapObject txId = new SoapObject(NAMESPACE_MESSAGE, "TxId");
        txId.addProperty(NAMESPACE_MESSAGE, "TxDtTm", XmlGCUtil.getCurrentGCDate());
        // A new reference for each message: the 36-character random UUID string loses its four
        // hyphens, leaving 32 hex digits.
        txId.addProperty(NAMESPACE_MESSAGE, "TxRef", UUID.randomUUID().toString().replaceAll("-", ""));
        tx.addSoapObject(txId);

        // Tx.OrgnlTx 1 1 (m) M
        SoapObject orgnlTx = new SoapObject(NAMESPACE_MESSAGE, "OrgnlTx");

        SoapObject txId2 = new SoapObject(NAMESPACE_MESSAGE, "TxId");
        // Unlike the TxId above, which describes this new message, OrgnlTx identifies the
        // authorisation being cancelled by its recorded time and reference.
        txId2.addProperty(NAMESPACE_MESSAGE, "TxDtTm", authorisationState.getTransactionDateTime().toString());
        txId2.addProperty(NAMESPACE_MESSAGE, "TxRef", authorisationState.getTransactionId());
        orgnlTx.addSoapObject(txId2);

        // Tx.OrgnlTx.POiId 1 1 (m) M
        SoapObject origPoiID = new SoapObject(NAMESPACE_MESSAGE, "POIId");
        // Reuses the same POI id sent in Envt for the original transaction.
        origPoiID.addProperty(NAMESPACE_MESSAGE, "Id", merchantSettings.getPoiId());
        orgnlTx.addSoapObject(origPoiID);

        orgnlTx.addProperty(NAMESPACE_MESSAGE, "TxTp", "CRDP");

        // Tx.OrgnlTx.TxRslt 1 1 (m) M
        SoapObject txRslt = new SoapObject(NAMESPACE_MESSAGE, "TxRslt");
        SoapObject rspnToAuthstn = new SoapObject(NAMESPACE_MESSAGE, "RspnToAuthstn");
        // The original response code and authorisation code are copied from authorisationState
        // rather than recomputed.
        rspnToAuthstn.addProperty(NAMESPACE_MESSAGE, "Rspn", authorisationState.getTransactionResult().value());
        txRslt.addSoapObject(rspnToAuthstn);
        txRslt.addProperty(NAMESPACE_MESSAGE, "AuthstnCd", authorisationState.getAuthCode());
        orgnlTx.addSoapObject(txRslt);
        tx.addSoapObject(orgnlTx);

        // Tx.TxDtls 1 1 (m) M
        SoapObject txDtls = new SoapObject(NAMESPACE_MESSAGE, "TxDtls");
        txDtls.addProperty(NAMESPACE_MESSAGE, "Ccy", basket.getCurrency());
        // The amount cancelled is the authorised total from authorisationState, not a figure from
        // the basket; only the currency is taken from the basket.
        txDtls.addProperty(NAMESPACE_MESSAGE, "TtlAmt", authorisationState.getTotalAmount().toString());
        tx.addSoapObject(txDtls);

        cxlReq.addSoapObject(tx);

        accptrCxlReq.addSoapObject(cxlReq);

        SoapObject sctyTrlr = new SoapObject(NAMESPACE_MESSAGE, "SctyTrlr");
        // The trailer is attached with only CnttTp. AuthntcdData is added to this same object
        // after the MAC is computed, so the hashed XML contains the trailer without it.
        sctyTrlr.addProperty(NAMESPACE_MESSAGE, "CnttTp", "DATA");

        // Closing body SoapObject.
        accptrCxlReq.addSoapObject(sctyTrlr);


        // Add accptrCxlReq before serialization.
        addSoapObject(accptrCxlReq);
        // XMLization and MAC generation.
        try {

            // The same envelope flags as CallSoap. Every element must already be in place here.
            // Anything added later except AuthntcdData would be sent but left out of the MAC.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.implicitTypes = true;
            envelope.setAddAdornments(false);

            XmlSerializer xw = new KXmlSerializer();
            ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
            xw.setOutput(bos, "UTF-8");

            // writeObjectBody writes only an object's children. Wrapping this object in a
            // throwaway element of the same name makes the request's own tag part of the hashed
            // XML, with no Envelope or Body around it.
            SoapObject body = new SoapObject(NAMESPACE_MAIN, METHOD_NAME);
            body.addSoapObject(this);
            envelope.writeObjectBody(xw, body);
            xw.flush();
            bos.flush();

            String bodyXML = bos.toString();
            Log.d("com.torsavio.nfpsoaplib", "Source XML for MAC calculation length: " + bodyXML.length());

            SmevTransformSpi transform = new SmevTransformSpi();
            // Reset clears the serialized bytes so the same buffer can take the transformed
            // output; bodyXML already holds its own copy.
            bos.reset();
            transform.process(new ByteArrayInputStream(bodyXML.getBytes(StandardCharsets.UTF_8)), bos);
            String transformedBodyXML = bos.toString();
            Log.d("com.torsavio.nfpsoaplib", "Transformed body length: " + transformedBodyXML.length());

            // The HMAC input is the transformed text, not bodyXML, and the key is the merchant
            // salt. The returned string goes into the MAC element unchanged.
            String MAC = HashUtil.sha512HMAC(transformedBodyXML, merchantSettings.getSalt());

            // AuthntcdData
            SoapObject authntcdData = new SoapObject("urn:iso:std:iso:20022:tech:xsd:caaa.005.001.01", "AuthntcdData");

            // AuthntcdData.Rcpt
            SoapObject rcpt = new SoapObject("urn:iso:std:iso:20022:tech:xsd:caaa.005.001.01", "Rcpt");
            // Children of AuthntcdData are appended in the order Rcpt (left empty), MACAlgo,
            // NcpsltdCntt, then the MAC value.
            authntcdData.addSoapObject(rcpt);


            // AuthntcdData.MACAlgo
            SoapObject macAlgo = new SoapObject("urn:iso:std:iso:20022:tech:xsd:caaa.005.001.01", "MACAlgo");
            macAlgo.addProperty("urn:iso:std:iso:20022:tech:xsd:caaa.005.001.01", "Algo", "MACC");
            authntcdData.addSoapObject(macAlgo);

            // AuthntcdData.NcpsltdCntt
            SoapObject ncpsltdCntt = new SoapObject("urn:iso:std:iso:20022:tech:xsd:caaa.005.001.01", "NcpsltdCntt");
            ncpsltdCntt.addProperty("urn:iso:std:iso:20022:tech:xsd:caaa.005.001.01", "CnttTp", "SIGN");
            authntcdData.addSoapObject(ncpsltdCntt);

            // AuthntcdData.MAC VALUE
            authntcdData.addProperty("urn:iso:std:iso:20022:tech:xsd:caaa.005.001.01", "MAC", MAC);

            // AuthntcdData
            sctyTrlr.addSoapObject(authntcdData);

        } catch (IOException | TransformationException e) {
            // A serialization or transform failure is only printed. The constructor still
            // completes, and the message is left without AuthntcdData or any MAC.
            e.printStackTrace();
        }
        Log.d("com.torsavio.nfpsoaplib", "Created AcceptorCancellationRequest");
    }

    /**
     * Sets only the namespace and name, with no children and no MAC.
     */
    public AcceptorCancellationRequest(String namespace, String name) {
        super(namespace, name);
    }

    /**
     * Serializes the whole object inside a SOAP 1.1 Envelope and Body, unlike the MAC step, which
     * writes only the body content.
     */
    public String toXMLString() {
        String outputXML = "";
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
            Log.d("com.torsavio.nfpsoaplib", "OutputXML length: " + outputXML.length());

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns an empty string if writing fails, because the catch only prints the stack trace.
        return outputXML;
    }
}
