/*
 * Builds an authorisation result from a SOAP reply: the string constructor parses the envelope
 * with ksoap2, ParseSoapResult walks the body tree while doAction builds the caaa.002 model
 * objects element by element, and constructFromSoapObject copies the needed values into fields.
 * Response texts for the resulting error code come from ErrorText. Any exception while parsing or
 * copying is caught by the string constructor and replaced by a fixed technical-error state. After
 * construction the object is only read through its getters.
 */
package com.torsavio.nfpsoaplib.model;

import android.util.Base64;
import android.util.Log;

import com.torsavio.nfpsoaplib.error.ErrorText;
import com.torsavio.nfpsoaplib.util.XmlGCUtil;

import iso.std.iso._20022.tech.xsd.caaa_002_001.AcceptorAuthorisationResponse1;
import iso.std.iso._20022.tech.xsd.caaa_002_001.AcceptorAuthorisationResponseV01;
import iso.std.iso._20022.tech.xsd.caaa_002_001.Algorithm1Code;
import iso.std.iso._20022.tech.xsd.caaa_002_001.AlgorithmIdentification1;
import iso.std.iso._20022.tech.xsd.caaa_002_001.AuthenticatedData1;
import iso.std.iso._20022.tech.xsd.caaa_002_001.AuthorisationResult1;
import iso.std.iso._20022.tech.xsd.caaa_002_001.CardPaymentEnvironment3;
import iso.std.iso._20022.tech.xsd.caaa_002_001.CardPaymentTransaction2;
import iso.std.iso._20022.tech.xsd.caaa_002_001.CardPaymentTransaction9;
import iso.std.iso._20022.tech.xsd.caaa_002_001.CardPaymentTransactionDetails2;
import iso.std.iso._20022.tech.xsd.caaa_002_001.ContentInformationType3;
import iso.std.iso._20022.tech.xsd.caaa_002_001.ContentType1Code;
import iso.std.iso._20022.tech.xsd.caaa_002_001.Document;
import iso.std.iso._20022.tech.xsd.caaa_002_001.EncapsulatedContent1;
import iso.std.iso._20022.tech.xsd.caaa_002_001.GenericIdentification32;
import iso.std.iso._20022.tech.xsd.caaa_002_001.Header1;
import iso.std.iso._20022.tech.xsd.caaa_002_001.MessageFunction1Code;
import iso.std.iso._20022.tech.xsd.caaa_002_001.PlainCardData3;
import iso.std.iso._20022.tech.xsd.caaa_002_001.Recipient1Choice;
import iso.std.iso._20022.tech.xsd.caaa_002_001.Response1Code;
import iso.std.iso._20022.tech.xsd.caaa_002_001.ResponseType1;
import iso.std.iso._20022.tech.xsd.caaa_002_001.TransactionIdentifier1;
import iso.std.iso._20022.tech.xsd.caaa_002_001.TransactionVerificationResult1;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;

/**
 * Outcome of an authorisation, copied out of an ISO 20022 caaa.002 AcceptorAuthorisationResponse
 * into flat fields, in the way CancellationState reads a cancellation. The declined product codes
 * (TxVrfctnRslt/DclndPdctCd) become the black list.
 */
public class AuthorisationState {

    protected BigDecimal totalAmount;
    /**
     * TECH after any parse failure, otherwise derived from the reply's Rspn code.
     */
    protected TransactionResult transactionResult;
    protected XMLGregorianCalendar transactionDateTime;
    protected String transactionId;
    protected String authCode;
    protected String errorCode;
    /**
     * Null when the reply carries no TxDtls.
     */
    protected String currency;
    protected List<String> blackList;
    protected String responseText;
    protected String responseTextToClient;

    /**
     * Takes ready values; the two response texts are not set here and stay null.
     */
    public AuthorisationState(BigDecimal totalAmount, TransactionResult transactionResult,
                              XMLGregorianCalendar transactionDateTime, String transactionId, String authCode,
                              String errorCode, String currency, List<String> blackList) {
        this.totalAmount = totalAmount;
        this.transactionResult = transactionResult;
        this.transactionDateTime = transactionDateTime;
        this.transactionId = transactionId;
        this.authCode = authCode;
        this.errorCode = errorCode;
        this.currency = currency;
        this.blackList = blackList;
    }

    /**
     * Parses a raw SOAP envelope. Any failure is printed and yields the technical-error state of the
     * other library answers.
     */
    public AuthorisationState(String inputXML) {
        try {
            Log.d("com.torsavio.nfpsoaplib", "Creating Soap Object from XML String");
            // The XML is fed as UTF-8 bytes, and the null encoding passed below lets the parser
            // take it from the document.
            InputStream is = new ByteArrayInputStream(inputXML.getBytes(StandardCharsets.UTF_8));
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.implicitTypes = true;
            envelope.setAddAdornments(false);

            XmlPullParser xp = new KXmlParser();
            // With namespace processing on, element names arrive without prefixes and match the
            // plain names doAction switches on.
            xp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            xp.setInput(is, null);
            envelope.parse(xp);
            is.close();

            Log.d("com.torsavio.nfpsoaplib", "Created Soap Object from XML String");
            // bodyIn must be a SoapObject; a SOAP fault body fails this cast and ends in the catch
            // below, as does any missing required element that makes constructFromSoapObject
            // dereference null.
            constructFromSoapObject((SoapObject) envelope.bodyIn);
        } catch (Exception e) {
            // Fields set before the failure, such as transactionId, keep their values; amount,
            // result, code and both texts are replaced.
            e.printStackTrace();
            this.totalAmount = null;
            this.transactionResult = TransactionResult.TECH;
            this.errorCode = "90001";
            this.responseText = "Системная ошибка";
            this.responseTextToClient = "Операция невозможна. Повторите операцию позже или обратитесь в службу поддержки социального процессинга";
        }
    }

    /**
     * Package-private with no catch of its own: called directly, a reply missing
     * AccptrAuthstnRspn, AuthstnRspn, TxRspn, AuthstnRslt or RspnToAuthstn throws
     * NullPointerException to the caller.
     */
    void constructFromSoapObject(SoapObject authorisationResponse) {
        Document document = new Document();
        // The body is treated as the AcceptorAuthorisationResponse root, which doAction maps onto
        // this empty Document, so the body's children attach straight to it.
        ParseSoapResult(authorisationResponse, "AcceptorAuthorisationResponse", document);

        AcceptorAuthorisationResponse1 authstnRspn = document.getAccptrAuthstnRspn().getAuthstnRspn();
        AuthorisationResult1 authstnRslt = authstnRspn.getTxRspn().getAuthstnRslt();
        Response1Code nfpResponse = authstnRslt.getRspnToAuthstn().getRspn();

        // The enum constant's name, e.g. APPR, is handed to TransactionResult, so both must use
        // the same codes.
        this.transactionResult = TransactionResult.fromValue(nfpResponse.name());
        this.transactionDateTime = authstnRspn.getTx().getTxId().getTxDtTm();
        this.transactionId = authstnRspn.getTx().getTxId().getTxRef();
        this.authCode = authstnRslt.getAuthstnCd();
        // Tx and TxId are read unconditionally above, while TxDtls and TxVrfctnRslt may be absent.
        if (authstnRspn.getTx().getTxDtls() != null) {
            this.currency = authstnRspn.getTx().getTxDtls().getCcy();
        }
        if (authstnRspn.getTxRspn().getTxVrfctnRslt() != null) {
            this.blackList = authstnRspn.getTxRspn().getTxVrfctnRslt().getDclndPdctCd();
        }
        // Only APPR yields an amount and code "0"; any other response, e.g. a decline, clears the
        // amount and takes RspnRsn as the code, which is null if the reply has none.
        if (nfpResponse == Response1Code.APPR) {
            this.totalAmount = authstnRspn.getTx().getTxDtls() != null ? authstnRspn.getTx().getTxDtls().getTtlAmt() : null;
            this.errorCode = "0";
        } else {
            this.totalAmount = null;
            this.errorCode = authstnRslt.getRspnToAuthstn().getRspnRsn();
        }
        // Looked up under the AUTH request type; the first entry fills responseText and the second
        // responseTextToClient.
        String[] errors = ErrorText.getErrorTextByCode(RequestType.AUTH, this.errorCode);
        if (errors != null) {
            this.responseText = errors[0];
            this.responseTextToClient = errors[1];
        }
    }

    // Walks the SOAP tree in document order, mapping each element onto the document model.
    private void ParseSoapResult(SoapObject soapObject, String name, Object parentObject) {
        // Creates or fetches the model object for this element; null means a value element or an
        // unknown name, and then the whole subtree is skipped.
        Object preObj = doAction(name, "", parentObject);
        if (preObj == null) {
            return;
        }
        // Children are handled in order with this element's object as parent: nested SoapObjects
        // recurse, SoapPrimitives set a value, and other property kinds are ignored.
        for (int i = 0; i < soapObject.getPropertyCount(); i++) {
            PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
            Object property = soapObject.getProperty(i);
            if (property instanceof SoapObject) {
                ParseSoapResult((SoapObject) property, propertyInfo.getName(), preObj);
            }
            if (property instanceof SoapPrimitive) {
                doAction(propertyInfo.getName(), ((SoapPrimitive) property).getValue().toString(), preObj);
            }
        }
    }

    // Container elements create, attach and return a model object; value elements set a field.
    protected Object doAction(String action, String value, Object obj) {
        // Each cast of obj assumes the element sits under its usual parent; any other nesting
        // throws ClassCastException, which the string constructor turns into the technical-error
        // state.
        Object result = null;
        switch (action) {
            case "AcceptorAuthorisationResponse":
                // The root returns the Document passed in rather than creating a new object.
                result = obj;
                break;
            case "AccptrAuthstnRspn":
                AcceptorAuthorisationResponseV01 accptrAuthstnRspn = new AcceptorAuthorisationResponseV01();
                ((Document) obj).setAccptrAuthstnRspn(accptrAuthstnRspn);
                result = accptrAuthstnRspn;
                break;
            case "Hdr":
                Header1 hdr = new Header1();
                ((AcceptorAuthorisationResponseV01) obj).setHdr(hdr);
                result = hdr;
                break;
            case "InitgPty":
                GenericIdentification32 initgPty = new GenericIdentification32();
                ((Header1) obj).setInitgPty(initgPty);
                result = initgPty;
                break;
            case "RcptPty":
                GenericIdentification32 rcptPty = new GenericIdentification32();
                ((Header1) obj).setRcptPty(rcptPty);
                result = rcptPty;
                break;
            case "AuthstnRspn":
                AcceptorAuthorisationResponse1 authstnRspn = new AcceptorAuthorisationResponse1();
                ((AcceptorAuthorisationResponseV01) obj).setAuthstnRspn(authstnRspn);
                result = authstnRspn;
                break;
            case "Envt":
                CardPaymentEnvironment3 envt = new CardPaymentEnvironment3();
                ((AcceptorAuthorisationResponse1) obj).setEnvt(envt);
                result = envt;
                break;
            case "MrchntId":
                GenericIdentification32 mrchntId = new GenericIdentification32();
                ((CardPaymentEnvironment3) obj).setMrchntId(mrchntId);
                result = mrchntId;
                break;
            case "POIId":
                GenericIdentification32 poiId = new GenericIdentification32();
                ((CardPaymentEnvironment3) obj).setPOIId(poiId);
                result = poiId;
                break;
            case "PlainCardData":
                PlainCardData3 plainCardData = new PlainCardData3();
                ((CardPaymentEnvironment3) obj).setPlainCardData(plainCardData);
                result = plainCardData;
                break;
            case "Tx":
                CardPaymentTransaction2 tx = new CardPaymentTransaction2();
                ((AcceptorAuthorisationResponse1) obj).setTx(tx);
                result = tx;
                break;
            case "TxId":
                TransactionIdentifier1 txId = new TransactionIdentifier1();
                ((CardPaymentTransaction2) obj).setTxId(txId);
                result = txId;
                break;
            case "TxDtls":
                CardPaymentTransactionDetails2 txDtls = new CardPaymentTransactionDetails2();
                ((CardPaymentTransaction2) obj).setTxDtls(txDtls);
                result = txDtls;
                break;
            case "TxRspn":
                CardPaymentTransaction9 txRspn = new CardPaymentTransaction9();
                ((AcceptorAuthorisationResponse1) obj).setTxRspn(txRspn);
                result = txRspn;
                break;
            case "AuthstnRslt":
                AuthorisationResult1 authstnRslt = new AuthorisationResult1();
                ((CardPaymentTransaction9) obj).setAuthstnRslt(authstnRslt);
                result = authstnRslt;
                break;
            case "RspnToAuthstn":
                ResponseType1 rspnToAuthstn = new ResponseType1();
                ((AuthorisationResult1) obj).setRspnToAuthstn(rspnToAuthstn);
                result = rspnToAuthstn;
                break;
            case "TxVrfctnRslt":
                TransactionVerificationResult1 txVrfctnRslt = new TransactionVerificationResult1();
                ((CardPaymentTransaction9) obj).setTxVrfctnRslt(txVrfctnRslt);
                result = txVrfctnRslt;
                break;
            case "SctyTrlr":
                ContentInformationType3 sctyTrlr = new ContentInformationType3();
                ((AcceptorAuthorisationResponseV01) obj).setSctyTrlr(sctyTrlr);
                result = sctyTrlr;
                break;
            case "AuthntcdData":
                // AuthntcdData and Rcpt may repeat, so each is appended to its parent's list
                // rather than set.
                AuthenticatedData1 authntcdData = new AuthenticatedData1();
                ((ContentInformationType3) obj).getAuthntcdData().add(authntcdData);
                result = authntcdData;
                break;
            case "Rcpt":
                Recipient1Choice rcpt = new Recipient1Choice();
                ((AuthenticatedData1) obj).getRcpt().add(rcpt);
                result = rcpt;
                break;
            case "MACAlgo":
                AlgorithmIdentification1 macAlgo = new AlgorithmIdentification1();
                ((AuthenticatedData1) obj).setMACAlgo(macAlgo);
                result = macAlgo;
                break;
            case "NcpsltdCntt":
                EncapsulatedContent1 ncpsltdCntt = new EncapsulatedContent1();
                ((AuthenticatedData1) obj).setNcpsltdCntt(ncpsltdCntt);
                result = ncpsltdCntt;
                break;

            // From here on, value elements: each sets a field on obj and returns null, which ends
            // the walk for that branch.
            case "MsgFctn":
                ((Header1) obj).setMsgFctn(MessageFunction1Code.fromValue(value));
                break;
            case "PrtcolVrsn":
                ((Header1) obj).setPrtcolVrsn(value);
                break;
            case "XchgId":
                ((Header1) obj).setXchgId(value);
                break;
            case "CreDtTm":
                ((Header1) obj).setCreDtTm(XmlGCUtil.StringToXmlGC(value));
                break;
            case "Id":
                ((GenericIdentification32) obj).setId(value);
                break;
            case "ShrtNm":
                ((GenericIdentification32) obj).setShrtNm(value);
                break;
            case "PAN":
                ((PlainCardData3) obj).setPAN(value);
                break;
            case "XpryDt":
                ((PlainCardData3) obj).setXpryDt(XmlGCUtil.StringToXmlGC(value));
                break;
            case "TxDtTm":
                ((TransactionIdentifier1) obj).setTxDtTm(XmlGCUtil.StringToXmlGC(value));
                break;
            case "TxRef":
                ((TransactionIdentifier1) obj).setTxRef(value);
                break;
            case "Ccy":
                ((CardPaymentTransactionDetails2) obj).setCcy(value);
                break;
            case "TtlAmt":
                ((CardPaymentTransactionDetails2) obj).setTtlAmt(new BigDecimal(value));
                break;
            case "Rspn":
                ((ResponseType1) obj).setRspn(Response1Code.fromValue(value));
                break;
            case "RspnRsn":
                ((ResponseType1) obj).setRspnRsn(value);
                break;
            case "AuthstnCd":
                ((AuthorisationResult1) obj).setAuthstnCd(value);
                break;
            case "DclndPdctCd":
                ((TransactionVerificationResult1) obj).getDclndPdctCd().add(value);
                break;
            case "CnttTp":
                // CnttTp occurs under both the security trailer and encapsulated content, so the
                // parent's type picks the setter; any other parent is only logged.
                if (obj instanceof ContentInformationType3) {
                    ((ContentInformationType3) obj).setCnttTp(ContentType1Code.fromValue(value));
                } else if (obj instanceof EncapsulatedContent1) {
                    ((EncapsulatedContent1) obj).setCnttTp(ContentType1Code.fromValue(value));
                } else {
                    Log.e("com.torsavio.nfpsoaplib", "Неверный тип родительского элемента");
                }
                break;
            case "Algo":
                ((AlgorithmIdentification1) obj).setAlgo(Algorithm1Code.fromValue(value));
                break;
            case "MAC":
                ((AuthenticatedData1) obj).setMAC(Base64.decode(value, Base64.DEFAULT));
                break;
            // Unknown names are logged and return null, so an unrecognised container's children
            // are never read.
            default:
                Log.e("com.torsavio.nfpsoaplib", "Неизвестное значение элемента.");
                break;
        }
        return result;
    }

    /**
     * Null unless the reply was approved and carried TxDtls, and after any parse failure.
     */
    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public TransactionResult getTransactionResult() {
        return transactionResult;
    }

    public XMLGregorianCalendar getTransactionDateTime() {
        return transactionDateTime;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getAuthCode() {
        return authCode;
    }

    /**
     * "0" when approved, the reply's reason code otherwise, "90001" after a parse failure.
     */
    public String getErrorCode() {
        return errorCode;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Null when the reply has no verification result; otherwise the declined product codes in
     * reply order.
     */
    public List<String> getBlackList() {
        return blackList;
    }

    /**
     * Null when ErrorText has no entry for the error code.
     */
    public String getResponseText() {
        return responseText;
    }

    public String getResponseTextToClient() {
        return responseTextToClient;
    }
}
