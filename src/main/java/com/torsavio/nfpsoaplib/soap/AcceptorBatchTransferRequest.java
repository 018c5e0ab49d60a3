/*
 * Builds the ksoap2 request body for an acceptor batch transfer message in the caaa.011 namespace.
 * The message reports one card transaction, with a header, a data set and a security trailer
 * filled from the basket, card data, authorisation state and merchant settings. The main
 * constructor assembles the element tree and then serializes it. It passes that XML through
 * SmevTransformSpi and computes a MAC with HashUtil.sha512HMAC, keyed by the merchant salt. Only
 * after that does it attach the MAC block to the trailer. toXMLString serializes the finished
 * object inside a SOAP 1.1 envelope.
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

public class AcceptorBatchTransferRequest extends SoapObject {
    /**
     * These are instance fields, not static. NAMESPACE_MAIN qualifies only the outer request
     * element, and every element below it uses NAMESPACE_MESSAGE.
     */
    final String METHOD_NAME = "AcceptorBatchTransferRequest";
    final String NAMESPACE_MAIN = "http://schemas.bssys.com/iso20022/service/messages/v1";
    final String NAMESPACE_MESSAGE = "urn:iso:std:iso:20022:tech:xsd:caaa.011.001.01";

    /**
     * Leaves the object without any message content; none of the element tree is built.
     */
    public AcceptorBatchTransferRequest() {
    }

    /**
     * Order matters here: the whole tree, except the AuthntcdData block, is attached before the
     * MAC is computed. The MAC therefore covers everything in the message except the block that
     * carries it.
     */
    public AcceptorBatchTransferRequest(Basket basket, CardData cardData, AuthorisationState authorisationState, MerchantSettings merchantSettings) {
        name = METHOD_NAME;
        namespace = NAMESPACE_MAIN;

        SoapObject AccptrBtchTrf = new SoapObject(NAMESPACE_MESSAGE, "AccptrBtchTrf");

        //Header
        SoapObject Hdr = new SoapObject(NAMESPACE_MESSAGE, "Hdr");
        // Both CreDtTm values and TxDtTm come from separate getCurrentGCDate calls.
        Hdr.addProperty(NAMESPACE_MESSAGE, "DwnldTrf", "false");
        Hdr.addProperty(NAMESPACE_MESSAGE, "FrmtVrsn", NFPSOAPLib.protocolVersion);
        Hdr.addProperty(NAMESPACE_MESSAGE, "XchgId", NFPSOAPLib.getXchgId());
        // Each getCurrentGCDate call builds its own value, so the header, data set and transaction
        // timestamps are not guaranteed to match.
        Hdr.addProperty(NAMESPACE_MESSAGE, "CreDtTm", XmlGCUtil.getCurrentGCDate());

        SoapObject InitgPty = new SoapObject(NAMESPACE_MESSAGE, "InitgPty");
        InitgPty.addProperty(NAMESPACE_MESSAGE, "Id", merchantSettings.getInitgPty());
        Hdr.addSoapObject(InitgPty);

        AccptrBtchTrf.addSoapObject(Hdr);

        //DataSet
        SoapObject DataSet = new SoapObject(NAMESPACE_MESSAGE, "DataSet");
        SoapObject DataSetId = new SoapObject(NAMESPACE_MESSAGE, "DataSetId");
        DataSetId.addProperty(NAMESPACE_MESSAGE, "Nm", "Перечень транзакций");
        DataSetId.addProperty(NAMESPACE_MESSAGE, "Tp", "TXCP");
        DataSetId.addProperty(NAMESPACE_MESSAGE, "CreDtTm", XmlGCUtil.getCurrentGCDate());
        DataSet.addSoapObject(DataSetId);

        SoapObject TxTtls = new SoapObject(NAMESPACE_MESSAGE, "TxTtls");
        TxTtls.addProperty(NAMESPACE_MESSAGE, "Ccy", basket.getCurrency());
        TxTtls.addProperty(NAMESPACE_MESSAGE, "Tp", "DEBT");
        // TtlNb and TxSeqCntr are fixed at "1", so the batch always carries exactly one
        // transaction. CmltvAmt is taken from the basket total, while TxDtls later uses the
        // authorisation state's total.
        TxTtls.addProperty(NAMESPACE_MESSAGE, "TtlNb", "1");
        TxTtls.addProperty(NAMESPACE_MESSAGE, "CmltvAmt", basket.getTotalAmount().toString());
        DataSet.addSoapObject(TxTtls);

        SoapObject TxToCaptr = new SoapObject(NAMESPACE_MESSAGE, "TxToCaptr");
        TxToCaptr.addProperty(NAMESPACE_MESSAGE, "TxSeqCntr", "1");

        SoapObject Envt = new SoapObject(NAMESPACE_MESSAGE, "Envt");
        SoapObject Mrchnt = new SoapObject(NAMESPACE_MESSAGE, "Mrchnt");
        SoapObject MrchntId = new SoapObject(NAMESPACE_MESSAGE, "Id");
        MrchntId.addProperty(NAMESPACE_MESSAGE, "Id", merchantSettings.getMerchantId());
        Mrchnt.addSoapObject(MrchntId);

        Envt.addSoapObject(Mrchnt);

        SoapObject POI = new SoapObject(NAMESPACE_MESSAGE, "POI");
        SoapObject POIId = new SoapObject(NAMESPACE_MESSAGE, "Id");
        POIId.addProperty(NAMESPACE_MESSAGE, "Id", merchantSettings.getPoiId());
        POI.addSoapObject(POIId);

        Envt.addSoapObject(POI);

        SoapObject Card = new SoapObject(NAMESPACE_MESSAGE, "Card");
        SoapObject PlainCardData = new SoapObject(NAMESPACE_MESSAGE, "PlainCardData");
        String cardPDCTPrfl;
        String cardPAN;
        String addtlCardData;
        // Maps the authorisation type to a card product profile. CARD gives "0010" and BRCD gives
        // "0050", each with the identifier as PAN. HASH gives "0060", puts sixteen zeros in PAN
        // and moves the identifier to AddtlCardData. Any other type gives empty profile and PAN
        // strings.
        switch (cardData.getAuthorisationType()){
            case CARD:
                cardPDCTPrfl = "0010"; // CARD
                cardPAN = cardData.getIdentifier();
                addtlCardData = null;
                break;
            case BRCD:
                cardPDCTPrfl = "0050";
                cardPAN = cardData.getIdentifier();
                addtlCardData = null;
                break;
            case HASH:
                cardPDCTPrfl = "0060";
                cardPAN = "0000000000000000";
                addtlCardData = cardData.getIdentifier();
                break;
            default:
                cardPDCTPrfl = "";
                cardPAN = "";
                addtlCardData = null;
                break;
        }
        PlainCardData.addProperty(NAMESPACE_MESSAGE, "PAN", cardPAN);
        // The expiry source depends on the chosen profile, not on the type directly. For "0010" it
        // is the current year and month, for example the current date rendered by
        // getCurrentDateYYYYMM. Every other profile, including the empty default, uses
        // cardData.getExpireDate().
        String cardExpiryDate = "0010".equals(cardPDCTPrfl) ? XmlGCUtil.getCurrentDateYYYYMM() : cardData.getExpireDate();
        PlainCardData.addProperty(NAMESPACE_MESSAGE, "XpryDt", cardExpiryDate);
        Card.addSoapObject(PlainCardData);
        Card.addProperty(NAMESPACE_MESSAGE, "CardPdctPrfl", cardPDCTPrfl);
        // Only the HASH branch sets addtlCardData, so the element appears only for hashed
        // identifiers.
        if (addtlCardData != null) {
            Card.addProperty(NAMESPACE_MESSAGE, "AddtlCardData", addtlCardData);
        }

        Envt.addSoapObject(Card);
        TxToCaptr.addSoapObject(Envt);

        //Tx
        SoapObject Tx = new SoapObject(NAMESPACE_MESSAGE, "Tx");
        Tx.addProperty(NAMESPACE_MESSAGE, "TxTp", "CRDP");
        Tx.addProperty(NAMESPACE_MESSAGE, "SvcAttr", "IRES");
        Tx.addProperty(NAMESPACE_MESSAGE, "MrchntCtgyCd", merchantSettings.getMcc());

        SoapObject TxId = new SoapObject(NAMESPACE_MESSAGE, "TxId");
        TxId.addProperty(NAMESPACE_MESSAGE, "TxDtTm", XmlGCUtil.getCurrentGCDate());
        // A fresh random UUID with its hyphens removed gives 32 hex characters. Two requests built
        // from identical inputs therefore differ in TxRef, and so in their MAC.
        TxId.addProperty(NAMESPACE_MESSAGE, "TxRef", UUID.randomUUID().toString().replaceAll("-", ""));
        Tx.addSoapObject(TxId);

        // OrgnlTx points back to the authorised transaction through its recorded time, id, result
        // and auth code. It reuses the POI id from the merchant settings.
        SoapObject OrgnlTx = new SoapObject(NAMESPACE_MESSAGE, "OrgnlTx");
        SoapObject OrgnlTxId = new SoapObject(NAMESPACE_MESSAGE, "TxId");
        OrgnlTxId.addProperty(NAMESPACE_MESSAGE, "TxDtTm", authorisationState.getTransactionDateTime().toString());
        OrgnlTxId.addProperty(NAMESPACE_MESSAGE, "TxRef", authorisationState.getTransactionId());
        OrgnlTx.addSoapObject(OrgnlTxId);
        SoapObject OrgnlPOIId = new SoapObject(NAMESPACE_MESSAGE, "POIId");
        OrgnlPOIId.addProperty(NAMESPACE_MESSAGE, "Id", merchantSettings.getPoiId());
        OrgnlTx.addSoapObject(OrgnlPOIId);
        OrgnlTx.addProperty(NAMESPACE_MESSAGE, "TxTp", "CRDP");
        SoapObject TxRslt = new SoapObject(NAMESPACE_MESSAGE, "TxRslt");
        SoapObject RspnToAuthstn = new SoapObject(NAMESPACE_MESSAGE, "RspnToAuthstn");
        RspnToAuthstn.addProperty(NAMESPACE_MESSAGE, "Rspn", authorisationState.getTransactionResult().value());
        TxRslt.addSoapObject(RspnToAuthstn);
        TxRslt.addProperty(NAMESPACE_MESSAGE, "AuthstnCd", authorisationState.getAuthCode());

        OrgnlTx.addSoapObject(TxRslt);
        Tx.addSoapObject(OrgnlTx);
        Tx.addProperty(NAMESPACE_MESSAGE, "TxSucss", "true");

        SoapObject TxDtls = new SoapObject(NAMESPACE_MESSAGE, "TxDtls");
        TxDtls.addProperty(NAMESPACE_MESSAGE, "Ccy", basket.getCurrency());
        TxDtls.addProperty(NAMESPACE_MESSAGE, "TtlAmt", authorisationState.getTotalAmount().toString());
        Tx.addSoapObject(TxDtls);

        TxToCaptr.addSoapObject(Tx);

        DataSet.addSoapObject(TxToCaptr);

        AccptrBtchTrf.addSoapObject(DataSet);

        //SctyTrlr
        SoapObject SctyTrlr = new SoapObject(NAMESPACE_MESSAGE, "SctyTrlr");

        // Built now but attached to SctyTrlr only after the MAC is computed, so it stays out of
        // the XML that is hashed.
        SoapObject AuthntcdData = new SoapObject(NAMESPACE_MESSAGE, "AuthntcdData");

        SoapObject Rcpt = new SoapObject(NAMESPACE_MESSAGE, "Rcpt");
        AuthntcdData.addSoapObject(Rcpt);

        SoapObject MACAlgo = new SoapObject(NAMESPACE_MESSAGE, "MACAlgo");
        MACAlgo.addProperty(NAMESPACE_MESSAGE, "Algo", "MACC");
        AuthntcdData.addSoapObject(MACAlgo);

        SoapObject NcpsltdCntt = new SoapObject(NAMESPACE_MESSAGE, "NcpsltdCntt");
        NcpsltdCntt.addProperty(NAMESPACE_MESSAGE, "CnttTp", "SIGN");
        AuthntcdData.addSoapObject(NcpsltdCntt);

        // Because AuthntcdData is added later and ksoap2 keeps insertion order, CnttTp is written
        // before AuthntcdData in the trailer.
        SctyTrlr.addProperty(NAMESPACE_MESSAGE, "CnttTp", "DATA");

        AccptrBtchTrf.addSoapObject(SctyTrlr);

        // The assembled message becomes a child of this object; its name and namespace were set
        // above.
        addSoapObject(AccptrBtchTrf);

        //calc mac
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // Same serializer settings as toXMLString. The elements should then render the same
            // way in the MAC input as in the sent XML.
            envelope.implicitTypes = true;
            envelope.setAddAdornments(false);

            org.xmlpull.v1.XmlSerializer xw = new KXmlSerializer();
            ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
            xw.setOutput(bos, "UTF-8");

            // writeObjectBody writes the children of the object it is given. Wrapping this object
            // in an element of the same name makes the MAC input include the request element
            // itself.
            SoapObject objx = new SoapObject(NAMESPACE_MAIN, METHOD_NAME);
            objx.addSoapObject(this);

            Log.d("com.torsavio.nfpsoaplib", "SOAP object: "+METHOD_NAME);

            envelope.writeObjectBody(xw, objx);
            xw.flush();
            bos.flush();

            String bodyXML = bos.toString();

            Log.d("com.torsavio.nfpsoaplib", "Source XML for MAC calculation length: "+bodyXML.length());

            SmevTransformSpi transform = new SmevTransformSpi();
            // The buffer is reset only after bodyXML holds the serialized text. The transform
            // output then replaces it in the same stream.
            bos.reset();
            transform.process(new ByteArrayInputStream(bodyXML.getBytes(StandardCharsets.UTF_8)), bos);
            String transformedBodyXML = bos.toString();

            Log.d("com.torsavio.nfpsoaplib", "Transformed body length: "+transformedBodyXML.length());

            // The MAC is computed over the transformed text. Any change to the element values or
            // their order before this point changes the result.
            String stringMAC = HashUtil.sha512HMAC(transformedBodyXML, merchantSettings.getSalt());

            // MAC becomes the last child of AuthntcdData, after Rcpt, MACAlgo and NcpsltdCntt. The
            // block is then attached, completing the trailer.
            AuthntcdData.addProperty(NAMESPACE_MESSAGE, "MAC", stringMAC);
            SctyTrlr.addSoapObject(AuthntcdData);
        } catch (IOException | TransformationException e) {
            e.printStackTrace();
        }

        Log.d("com.torsavio.nfpsoaplib", "Created AcceptorBatchTransferRequest");
    }

    /**
     * Creates a bare named element through SoapObject; no message content is added.
     */
    public AcceptorBatchTransferRequest(String namespace, String name) {
        super(namespace, name);
    }


    /**
     * Unlike the MAC step, which writes only the body, this writes a full SOAP 1.1 envelope with
     * this object as its body content. It returns an empty string if serialization throws an
     * IOException.
     */
    public String toXMLString(){
        String outputXML= "";
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.implicitTypes = true;
            envelope.setAddAdornments(false);

            envelope.setOutputSoapObject(this);

            org.xmlpull.v1.XmlSerializer xw = new KXmlSerializer();
            ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
            xw.setOutput(bos, "UTF-8");

            envelope.write(xw);
            xw.flush();
            bos.flush();

            outputXML = bos.toString();

            Log.d("com.torsavio.nfpsoaplib", "OutputXML length: "+outputXML.length());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outputXML;
    }
}
