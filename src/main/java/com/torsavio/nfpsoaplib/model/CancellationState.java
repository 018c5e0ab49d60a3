/*
 * Turns an ISO 20022 acceptor cancellation response into a flat result of amount, outcome,
 * transaction time and reference, error code and two texts. The response can arrive as SOAP XML
 * text or as a ksoap2 SoapObject that is already parsed, and both constructors end in
 * constructFromSoapObject. That method has ParseSoapResult walk the SOAP tree recursively. For
 * each element name, doAction builds the matching model object and attaches it to its parent. The
 * needed values are then read out of the finished Document. A null SoapObject, or any exception in
 * the XML-string path, makes setTechnicalError fill the fields with a fixed TECH outcome instead.
 */
package com.torsavio.nfpsoaplib.model;

import android.util.Base64;
import android.util.Log;

import com.torsavio.nfpsoaplib.error.ErrorText;
import com.torsavio.nfpsoaplib.util.XmlGCUtil;

import iso.std.iso._20022.tech.xsd.caaa_006_001.AcceptorCancellationResponse1;
import iso.std.iso._20022.tech.xsd.caaa_006_001.AcceptorCancellationResponseV01;
import iso.std.iso._20022.tech.xsd.caaa_006_001.Algorithm1Code;
import iso.std.iso._20022.tech.xsd.caaa_006_001.AlgorithmIdentification1;
import iso.std.iso._20022.tech.xsd.caaa_006_001.AuthenticatedData1;
import iso.std.iso._20022.tech.xsd.caaa_006_001.AuthorisationResult1;
import iso.std.iso._20022.tech.xsd.caaa_006_001.CardPaymentEnvironment3;
import iso.std.iso._20022.tech.xsd.caaa_006_001.CardPaymentTransaction10;
import iso.std.iso._20022.tech.xsd.caaa_006_001.CardPaymentTransaction6;
import iso.std.iso._20022.tech.xsd.caaa_006_001.CardPaymentTransactionDetails6;
import iso.std.iso._20022.tech.xsd.caaa_006_001.ContentInformationType3;
import iso.std.iso._20022.tech.xsd.caaa_006_001.ContentType1Code;
import iso.std.iso._20022.tech.xsd.caaa_006_001.Document;
import iso.std.iso._20022.tech.xsd.caaa_006_001.EncapsulatedContent1;
import iso.std.iso._20022.tech.xsd.caaa_006_001.GenericIdentification32;
import iso.std.iso._20022.tech.xsd.caaa_006_001.Header1;
import iso.std.iso._20022.tech.xsd.caaa_006_001.MessageFunction1Code;
import iso.std.iso._20022.tech.xsd.caaa_006_001.PlainCardData3;
import iso.std.iso._20022.tech.xsd.caaa_006_001.Recipient1Choice;
import iso.std.iso._20022.tech.xsd.caaa_006_001.Response1Code;
import iso.std.iso._20022.tech.xsd.caaa_006_001.ResponseType1;
import iso.std.iso._20022.tech.xsd.caaa_006_001.TransactionIdentifier1;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import javax.xml.datatype.XMLGregorianCalendar;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;

public class CancellationState {

    /**
     * Set from TtlAmt only when the response code is APPR; null for every other code and after a
     * technical error.
     */
    protected BigDecimal totalAmount;
    /**
     * Outcome derived from the response code's constant name, or TECH on technical failure.
     */
    protected TransactionResult transactionResult;
    protected XMLGregorianCalendar transactionDateTime;
    protected String transactionId;
    /**
     * "0" for approval, the RspnRsn text for any other response, or the fixed technical code; it
     * is also the key for the ErrorText lookup that fills the two texts below.
     */
    protected String errorCode;
    /**
     * Both texts come from the ErrorText lookup as elements 0 and 1; if the lookup returns null
     * they keep whatever they held, which for a fresh object is null.
     */
    protected String responseText;
    protected String responseTextToClient;

    /*XML STRING TO SOAP OBJECT*/
    public CancellationState(String inputXML) {
        // Any failure here (parse error, cast, missing element) is printed and then reported as a
        // technical failure, like the TECH fallback of the SoapObject constructor.
        try {
            Log.d("com.torsavio.nfpsoaplib", "Creating Soap Object from XML String");

            // The text is encoded as UTF-8 bytes and setInput gets a null encoding, so the parser
            // determines the encoding itself.
            InputStream is = new ByteArrayInputStream(inputXML.getBytes(StandardCharsets.UTF_8));
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.implicitTypes = true;
            envelope.setAddAdornments(false);

            XmlPullParser xp = new KXmlParser();
            // With namespace processing the property names are the local element names, such as
            // TxRef, which is what the doAction switch matches.
            xp.setFeature(KXmlParser.FEATURE_PROCESS_NAMESPACES,true);
            xp.setInput(is, null);

            envelope.parse(xp);
            is.close();

            Log.d("com.torsavio.nfpsoaplib", "Created Soap Object from XML String");

            // bodyIn must be a SoapObject; any other body fails the cast, and the catch below
            // turns that into TECH.
            constructFromSoapObject((SoapObject)envelope.bodyIn);

        } catch (Exception e) {
            e.printStackTrace();
            setTechnicalError();
        }
    }

    /*CONSTRUCTOR FROM SOAP OBJECTS*/
    public CancellationState(SoapObject cancellationResponse) {

        // Only a null argument falls back to TECH here; there is no catch, so an exception from
        // constructFromSoapObject reaches the caller.
        if (cancellationResponse != null) {
            constructFromSoapObject(cancellationResponse);
        } else {
            setTechnicalError();
        }
    }

    /**
     * Resets every field, so an object partly filled before a failure keeps no leftover values:
     * TECH, code "90001" and two fixed texts, with amount, time and reference null.
     */
    private void setTechnicalError() {
        this.totalAmount = null;
        this.transactionResult = TransactionResult.TECH;
        this.transactionDateTime = null;
        this.transactionId = null;
        this.errorCode = "90001";
        this.responseText = "Системная ошибка";
        this.responseTextToClient =
            "Операция невозможна. Повторите операцию позже или обратитесь в службу поддержки социального процессинга";
    }

    /**
     * Builds a Document from the SOAP tree and then reads fixed paths out of it: the response code
     * under TxRspn/AuthstnRslt/RspnToAuthstn and the reference and time under Tx/TxId. Every
     * element on those paths must be present, or the getter chains throw NullPointerException.
     */
    void constructFromSoapObject(SoapObject cancellationResponse) {
        Document acceptorCancellationResponse = new Document();

        // The root name AcceptorCancellationResponse makes doAction return the Document itself, so
        // the response's children attach directly to it.
        ParseSoapResult(cancellationResponse,"AcceptorCancellationResponse",acceptorCancellationResponse);

        CardPaymentTransaction10 txRspn = acceptorCancellationResponse.getAccptrCxlRspn().getCxlRspn().getTxRspn();
        Response1Code nfpResponse = txRspn.getAuthstnRslt().getRspnToAuthstn().getRspn();

        // Goes through valueOf on the constant name, so the response code must share its name with
        // a TransactionResult constant (APPR maps to APPR); any other name throws
        // IllegalArgumentException.
        this.transactionResult = TransactionResult.fromValue(nfpResponse.name());
        this.transactionDateTime = acceptorCancellationResponse.getAccptrCxlRspn().getCxlRspn().getTx().getTxId().getTxDtTm();
        this.transactionId = acceptorCancellationResponse.getAccptrCxlRspn().getCxlRspn().getTx().getTxId().getTxRef();

        // Example: Rspn APPR with TtlAmt 150.00 gives totalAmount 150.00 and errorCode "0"; any
        // other code with RspnRsn "05" gives totalAmount null and errorCode "05".
        if(nfpResponse == Response1Code.APPR) {
            this.totalAmount = acceptorCancellationResponse.getAccptrCxlRspn().getCxlRspn().getTx().getTxDtls().getTtlAmt();
            this.errorCode = "0";
        } else {
            this.totalAmount = null;
            this.errorCode = txRspn.getAuthstnRslt().getRspnToAuthstn().getRspnRsn();
        }
        // Texts are looked up by request kind CNCL together with the code chosen above.
        String[] errors = ErrorText.getErrorTextByCode(RequestType.CNCL, this.errorCode);
        if(errors != null) {
            this.responseText = errors[0];
            this.responseTextToClient = errors[1];
        }
    }


    /**
     * Depth-first walk. doAction is first called for this element with an empty value to create
     * its model object, then each child is handled in order. Child SoapObjects recurse with that
     * object as their parent, SoapPrimitives set a field on it, and properties of any other type
     * are ignored.
     */
    private void ParseSoapResult(SoapObject soapObject, String name, Object parentObject) {
        String primitiveProp, primitiveValue;

        Log.d("com.torsavio.nfpsoaplib", String.format("SoapObject : %s", name));
        // An unrecognised element yields null, and its children are skipped.
        Object preObj = doAction(name, "", parentObject);
        if (preObj == null) {
            return;
        }


        for (int i = 0; i < soapObject.getPropertyCount(); i++) {

            PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
            Object property = soapObject.getProperty(i);
            primitiveProp = propertyInfo.getName();

            if (property instanceof SoapObject){
                ParseSoapResult((SoapObject)property, primitiveProp, preObj);
            }
            if (property instanceof SoapPrimitive) {
                SoapPrimitive innerResult = (SoapPrimitive) property;
                primitiveValue = innerResult.getValue().toString();
                Log.d("com.torsavio.nfpsoaplib", String.format("Primitive: %s.", primitiveProp));

                // The return value is ignored, because value elements never produce a child
                // object.
                doAction(primitiveProp, primitiveValue, preObj);
            }
        }
    }

    /**
     * Dispatches on the element's local name. Container names create an empty model object, attach
     * it to obj and return it as the parent for the element's children. Value names parse value
     * into a field of obj and return null. Each cast assumes the element sits under its schema
     * parent; under any other parent the cast throws ClassCastException.
     */
    protected  Object doAction(String action, String value, Object obj) {
        Object result = null;

        /*Элементы*/

        switch (action) {
            // The root maps to the Document passed in rather than to a new object.
            case "AcceptorCancellationResponse":
                result = obj;
                break;
            // Setter-based containers keep only the last occurrence of a repeated element, because
            // each occurrence builds a fresh object that replaces the previous one.
            case "AccptrCxlRspn":
                AcceptorCancellationResponseV01 accptrCxlRspn = new AcceptorCancellationResponseV01();
                ((Document)obj).setAccptrCxlRspn(accptrCxlRspn);
                result = accptrCxlRspn;
                break;
            case "Hdr":
                Header1 requestHeader = new Header1();
                ((AcceptorCancellationResponseV01)obj).setHdr(requestHeader);
                result = requestHeader;
                break;
            // InitgPty and RcptPty share GenericIdentification32 with MrchntId and POIId, so the
            // Id and ShrtNm cases below serve all four.
            case "InitgPty":
                GenericIdentification32 initgPty = new GenericIdentification32();
                ((Header1)obj).setInitgPty(initgPty);
                result = initgPty;
                break;
            case "RcptPty":
                GenericIdentification32 rcptPty = new GenericIdentification32();
                ((Header1)obj).setRcptPty(rcptPty);
                result = rcptPty;
                break;
            case "CxlRspn":
                AcceptorCancellationResponse1 acceptorCancellationResponse = new AcceptorCancellationResponse1();
                ((AcceptorCancellationResponseV01)obj).setCxlRspn(acceptorCancellationResponse);
                result = acceptorCancellationResponse;
                break;
            case "Envt":
                CardPaymentEnvironment3 envt = new CardPaymentEnvironment3();
                ((AcceptorCancellationResponse1)obj).setEnvt(envt);
                result = envt;
                break;
            case "MrchntId":
                GenericIdentification32 mrchntId = new GenericIdentification32();
                ((CardPaymentEnvironment3)obj).setMrchntId(mrchntId);
                result = mrchntId;
                break;
            case "POIId":
                GenericIdentification32 poiId = new GenericIdentification32();
                ((CardPaymentEnvironment3)obj).setPOIId(poiId);
                result = poiId;
                break;
            case "PlainCardData":
                PlainCardData3 plainCardData = new PlainCardData3();
                ((CardPaymentEnvironment3)obj).setPlainCardData(plainCardData);
                result = plainCardData;
                break;
            case "Tx":
                CardPaymentTransaction6 tx = new CardPaymentTransaction6();
                ((AcceptorCancellationResponse1)obj).setTx(tx);
                result = tx;
                break;
            case "TxId":
                TransactionIdentifier1 txId = new TransactionIdentifier1();
                ((CardPaymentTransaction6)obj).setTxId(txId);
                result = txId;
                break;
            case "TxDtls":
                CardPaymentTransactionDetails6 txDtls = new CardPaymentTransactionDetails6();
                ((CardPaymentTransaction6)obj).setTxDtls(txDtls);
                result = txDtls;
                break;
            case "TxRspn":
                CardPaymentTransaction10 txRspn = new CardPaymentTransaction10();
                ((AcceptorCancellationResponse1)obj).setTxRspn(txRspn);
                result = txRspn;
                break;
            case "AuthstnRslt":
                AuthorisationResult1 authstnRslt = new AuthorisationResult1();
                ((CardPaymentTransaction10)obj).setAuthstnRslt(authstnRslt);
                result = authstnRslt;
                break;
            case "RspnToAuthstn":
                ResponseType1 rspnToAuthstn = new ResponseType1();
                ((AuthorisationResult1)obj).setRspnToAuthstn(rspnToAuthstn);
                result = rspnToAuthstn;
                break;
            case "SctyTrlr":
                ContentInformationType3 sctyTrlr = new ContentInformationType3();
                ((AcceptorCancellationResponseV01)obj).setSctyTrlr(sctyTrlr);
                result = sctyTrlr;
                break;
            case "AuthntcdData":
                // AuthntcdData and Rcpt are repeatable: each occurrence is appended to the
                // parent's list instead of replacing it.
                AuthenticatedData1 authntcdData = new AuthenticatedData1();
                ((ContentInformationType3)obj).getAuthntcdData().add(authntcdData);
                result = authntcdData;
                break;
            case "Rcpt":
                Recipient1Choice rcpt = new Recipient1Choice();
                ((AuthenticatedData1)obj).getRcpt().add(rcpt);
                result = rcpt;
                break;
            case "MACAlgo":
                AlgorithmIdentification1 macAlgo = new AlgorithmIdentification1();
                ((AuthenticatedData1)obj).setMACAlgo(macAlgo);
                result = macAlgo;
                break;
            case "NcpsltdCntt":
                EncapsulatedContent1 ncpsltdCntt = new EncapsulatedContent1();
                ((AuthenticatedData1)obj).setNcpsltdCntt(ncpsltdCntt);
                result = ncpsltdCntt;
                break;

            /*Элементы содержащие значение*/
            case "MsgFctn":
                ((Header1)obj).setMsgFctn(MessageFunction1Code.fromValue(value));
                break;
            case "PrtcolVrsn":
                ((Header1)obj).setPrtcolVrsn(value);
                break;
            case "XchgId":
                ((Header1)obj).setXchgId(value);
                break;
            case "CreDtTm":
                ((Header1)obj).setCreDtTm(XmlGCUtil.StringToXmlGC(value));
                break;
            // Id and ShrtNm write into whichever GenericIdentification32 is the current parent.
            case "Id":
                ((GenericIdentification32)obj).setId(value);
                break;
            case "ShrtNm":
                ((GenericIdentification32)obj).setShrtNm(value);
                break;
            case "PAN":
                ((PlainCardData3)obj).setPAN(value);
                break;
            case "XpryDt":
                ((PlainCardData3)obj).setXpryDt(XmlGCUtil.StringToXmlGC(value));
                break;
            case "TxDtTm":
                ((TransactionIdentifier1)obj).setTxDtTm(XmlGCUtil.StringToXmlGC(value));
                break;
            case "TxRef":
                ((TransactionIdentifier1)obj).setTxRef(value);
                break;
            case "Ccy":
                ((CardPaymentTransactionDetails6)obj).setCcy(value);
                break;
            // new BigDecimal keeps the text's scale, so "150.00" stays 150.00 with scale 2;
            // non-numeric text throws NumberFormatException.
            case "TtlAmt":
                ((CardPaymentTransactionDetails6)obj).setTtlAmt(new BigDecimal(value));
                break;
            case "Rspn":
                ((ResponseType1)obj).setRspn(Response1Code.fromValue(value));
                break;
            case "RspnRsn":
                ((ResponseType1)obj).setRspnRsn(value);
                break;
            case "CnttTp":
                // CnttTp occurs both directly under SctyTrlr and under NcpsltdCntt, so the
                // parent's runtime type decides which setter gets it; any other parent only logs.
                if(obj instanceof ContentInformationType3) {
                    ((ContentInformationType3)obj).setCnttTp(ContentType1Code.fromValue(value));
                } else if(obj instanceof EncapsulatedContent1) {
                    ((EncapsulatedContent1)obj).setCnttTp(ContentType1Code.fromValue(value));
                } else {
                    Log.e("com.torsavio.nfpsoaplib", "Неверный тип родительского элемента");
                }
                break;
            case "Algo":
                ((AlgorithmIdentification1)obj).setAlgo(Algorithm1Code.fromValue(value));
                break;
            case "MAC":
                ((AuthenticatedData1)obj).setMAC(Base64.decode(value, Base64.DEFAULT));
                break;

            default:
                // Unknown names only log and return null, so unknown value elements are dropped
                // without error.
                Log.e("com.torsavio.nfpsoaplib", "Неизвестное значение элемента.");
                break;
        }

        return result;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public TransactionResult getTransactionResult() {
        return transactionResult;
    }

    /**
     * Setters only store the value; they don't recompute errorCode or the texts, so changing one
     * field leaves the others as they were.
     */
    public void setTransactionResult(TransactionResult transactionResult) {
        this.transactionResult = transactionResult;
    }

    public XMLGregorianCalendar getTransactionDateTime() {
        return transactionDateTime;
    }

    public void setTransactionDateTime(XMLGregorianCalendar transactionDateTime) {
        this.transactionDateTime = transactionDateTime;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getResponseText() {
        return responseText;
    }

    public void setResponseText(String responseText) {
        this.responseText = responseText;
    }

    public String getResponseTextToClient() {
        return responseTextToClient;
    }

    public void setResponseTextToClient(String responseTextToClient) {
        this.responseTextToClient = responseTextToClient;
    }
}
