/*
 * Turns an acceptor batch transfer response into a flat result: outcome, error code, total amount,
 * display texts and rejected transactions. The response arrives either as raw SOAP XML text or as
 * an already parsed SoapObject. The text constructor parses the envelope with ksoap2 and a
 * namespace-aware KXmlParser, and both constructors then reach constructFromSoapObject. That
 * method rebuilds an ISO 20022 caaa.012 Document through the recursive ParseSoapResult walk, where
 * doAction maps each element name onto a model object or setter, and then reads the first data
 * set. Display texts come from ErrorText, keyed by request type BTTR and the resulting error code.
 */
package com.torsavio.nfpsoaplib.model;

import android.util.Log;

import com.torsavio.nfpsoaplib.error.ErrorText;
import com.torsavio.nfpsoaplib.util.XmlGCUtil;

import iso.std.iso._20022.tech.xsd.caaa_012_001.AcceptorBatchTransferResponseV01;
import iso.std.iso._20022.tech.xsd.caaa_012_001.Algorithm1Code;
import iso.std.iso._20022.tech.xsd.caaa_012_001.AlgorithmIdentification1;
import iso.std.iso._20022.tech.xsd.caaa_012_001.AuthenticatedData1;
import iso.std.iso._20022.tech.xsd.caaa_012_001.CardPaymentDataSet2;
import iso.std.iso._20022.tech.xsd.caaa_012_001.CardPaymentDataSet3;
import iso.std.iso._20022.tech.xsd.caaa_012_001.ContentInformationType1;
import iso.std.iso._20022.tech.xsd.caaa_012_001.ContentType1Code;
import iso.std.iso._20022.tech.xsd.caaa_012_001.DataSetCategory1Code;
import iso.std.iso._20022.tech.xsd.caaa_012_001.DataSetIdentification1;
import iso.std.iso._20022.tech.xsd.caaa_012_001.Document;
import iso.std.iso._20022.tech.xsd.caaa_012_001.EncapsulatedContent1;
import iso.std.iso._20022.tech.xsd.caaa_012_001.GenericIdentification32;
import iso.std.iso._20022.tech.xsd.caaa_012_001.Header3;
import iso.std.iso._20022.tech.xsd.caaa_012_001.Recipient1Choice;
import iso.std.iso._20022.tech.xsd.caaa_012_001.Response1Code;
import iso.std.iso._20022.tech.xsd.caaa_012_001.ResponseType1;
import iso.std.iso._20022.tech.xsd.caaa_012_001.TransactionTotals1;
import iso.std.iso._20022.tech.xsd.caaa_012_001.TypeTransactionTotals1Code;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;

public class BatchTransferState {

    /**
     * Set only when the data set response is APPR, taken from the first totals entry; it stays
     * null for any other response and is cleared by the technical error.
     */
    protected BigDecimal totalAmount;
    protected TransactionResult transactionResult;
    /**
     * "0" on approval, the data set's RspnRsn text otherwise (which can be null when the element
     * is absent), or "90001" for the technical error.
     */
    protected String errorCode;
    protected String responseText;
    protected String responseTextToClient;
    /**
     * Stays null unless the data set's rejected-transaction list is non-null; setTechnicalError
     * never touches it.
     */
    protected List<RejectedTransaction> rejectedTransactions;
    /**
     * Parses a raw SOAP envelope. Any failure is printed and yields the same technical-error state
     * as a null response.
     */
    public BatchTransferState(String inputXML) {
        try {
            Log.d("com.torsavio.nfpsoaplib", "Creating Soap Object from XML String");
            // The text is encoded as UTF-8 bytes, and setInput is given a null encoding, so the
            // pull parser works out the encoding from the stream itself.
            InputStream is = new ByteArrayInputStream( inputXML.getBytes( StandardCharsets.UTF_8 ) );

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.implicitTypes = true;
            envelope.setAddAdornments(false);

            XmlPullParser xp = new KXmlParser();
            // With namespace processing on, elements are reported by local name without a prefix,
            // which is the form the case labels in doAction compare against.
            xp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);

            xp.setInput(is,null);
            envelope.parse(xp);
            is.close();

            Log.d("com.torsavio.nfpsoaplib", "Created Soap Object from XML String");

            // A body that is not a SoapObject, such as a SOAP fault, fails this cast. Like any
            // other exception thrown here or in the mapping, that ends in the catch block and the
            // technical-error state.
            constructFromSoapObject((SoapObject) envelope.bodyIn);
        } catch (Exception e) {
            e.printStackTrace();
            setTechnicalError();
        }
    }
    /**
     * Only a null argument is turned into the technical error here; exceptions thrown while
     * mapping a malformed response are not caught and reach the caller.
     */
    public BatchTransferState(final SoapObject batchTransferResponse) {
        if (batchTransferResponse == null) {
            setTechnicalError();
        } else {
            constructFromSoapObject(batchTransferResponse);
        }
    }

    /**
     * Both texts are fixed Russian strings rather than an ErrorText lookup, and the result is TECH
     * with code "90001", whatever caused the failure.
     */
    private void setTechnicalError() {
        totalAmount = null;
        transactionResult = TransactionResult.TECH;
        errorCode = "90001";
        responseText = "Системная ошибка";
        responseTextToClient = "Операция невозможна. Повторите операцию позже или обратитесь в службу поддержки социального процессинга";
    }

    /**
     * Assumes the response holds AccptrBtchTrfRspn, at least one DataSet with a DataSetRslt, and
     * on approval at least one TxTtls; if any is missing, the getters or get(0) below throw.
     */
    void constructFromSoapObject(final SoapObject batchTransferResponse) {

        Document acceptorBatchTransferResponse = new Document();

        // The root is always mapped under the fixed name AcceptorBatchTransferResponse, whatever
        // the element is really called, because doAction returns the Document itself for that name
        // so its children attach to it.
        ParseSoapResult(batchTransferResponse, "AcceptorBatchTransferResponse",acceptorBatchTransferResponse);

        // Only the first data set is read; any further DataSet elements are parsed but ignored.
        CardPaymentDataSet2 dataSet = acceptorBatchTransferResponse.getAccptrBtchTrfRspn().getDataSet().get(0);
        final Response1Code nfpResponse = dataSet.getDataSetRslt().getRspn();
        // The outcome is matched to TransactionResult by the Response1Code constant name.
        transactionResult = TransactionResult.fromValue(nfpResponse.name());
        if (nfpResponse == Response1Code.APPR) {
            totalAmount = dataSet.getTxTtls().get(0).getCmltvAmt();
            errorCode = "0";
        } else {
            // On any non-approved response the reason text from the data set becomes the error
            // code used for the ErrorText lookup below.
            errorCode = dataSet.getDataSetRslt().getRspnRsn();
        }

        if (dataSet.getRjctdTx() != null) {
            if (rejectedTransactions == null) {
                rejectedTransactions = new ArrayList<>();
            }
            for (CardPaymentDataSet3 ds : dataSet.getRjctdTx()) {
                RejectedTransaction rt = new RejectedTransaction();
                rt.setTransactionNumberInBatch(parseSequenceCounter(ds.getTxSeqCntr()));
                // For each rejected transaction the response code's value fills both the result
                // and the error code, and the reason text goes into responseText, unlike the data
                // set level, where the reason becomes the error code.
                rt.transactionResult = TransactionResult.fromValue(ds.getTxRspn().getRspn().value());
                rt.setErrorCode(ds.getTxRspn().getRspn().value());
                rt.setResponseText(ds.getTxRspn().getRspnRsn());
                rejectedTransactions.add(rt);
            }
        }

        // Index 0 is the internal response text and index 1 the text for the client; on approval
        // the lookup key is "0".
        String[] errors = ErrorText.getErrorTextByCode(RequestType.BTTR, errorCode);
        responseText = errors[0];
        responseTextToClient = errors[1];

    }

    // Returns null when the counter is missing or not a number.
    private static Integer parseSequenceCounter(String counter) {
        try {
            // Surrounding whitespace is trimmed first, so " 7 " gives 7, while "7a" throws
            // NumberFormatException and gives null.
            return counter == null ? null : Integer.valueOf(counter.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // Walks the SOAP tree recursively, mapping each element onto the document model via doAction.
    private void ParseSoapResult(SoapObject soapObject,String name, Object parentObject){

        Log.d("com.torsavio.nfpsoaplib" , String.format("SoapObject : %s" , name));
        // A complex element is mapped with an empty value, and the returned object becomes the
        // parent of its children. An unknown element yields null, and its children are skipped.
        Object preObj = doAction(name,"" ,parentObject);
        if (preObj == null) {
            return;
        }

        // Children are visited in document order, so repeated DataSet, TxTtls or RjctdTx elements
        // are appended in that order, and the get(0) reads in constructFromSoapObject see the
        // first one in the XML.
        for(int i = 0 ; i < soapObject.getPropertyCount() ; i++) {
            PropertyInfo propertyInfo = soapObject.getPropertyInfo(i);
            Object property = soapObject.getProperty(i);
            String propertyName = propertyInfo.getName();

            // A nested SoapObject is walked with the object returned for the current element as
            // its parent, so its children are cast against that model type.
            if (property instanceof SoapObject) {
                ParseSoapResult((SoapObject) property, propertyName , preObj);
            }

            if (property instanceof SoapPrimitive){
                String value = ((SoapPrimitive) property).getValue().toString();
                Log.d("com.torsavio.nfpsoaplib" , String.format("Primitive: %s." , propertyName));
                // The return value is discarded, because primitive mappings only set a field on
                // preObj.
                doAction(propertyName, value, preObj);
            }
        }
    }

    // Complex elements create and attach a child object and return it; primitive elements set a value and return null.
    protected Object doAction( String actionName, String value, Object obj) {
        // Each case casts obj to the parent type it expects; an element under an unexpected
        // parent, for example Rspn outside a DataSetRslt or TxRspn, throws ClassCastException, and
        // the text constructor turns that into the technical error.
        switch (actionName) {
            // The root passes the given object through unchanged, so the walk can start from a
            // Document built by the caller.
            case "AcceptorBatchTransferResponse":
                return obj;
            case "AccptrBtchTrfRspn":
                AcceptorBatchTransferResponseV01 accptrBtchTrfRspn = new AcceptorBatchTransferResponseV01();
                ((Document) obj).setAccptrBtchTrfRspn(accptrBtchTrfRspn);
                return accptrBtchTrfRspn;
            case "Hdr":
                Header3 requestHeader = new Header3();
                ((AcceptorBatchTransferResponseV01) obj).setHdr(requestHeader);
                return requestHeader;
            case "InitgPty":
                GenericIdentification32 InitgPty = new GenericIdentification32();
                ((Header3) obj).setInitgPty(InitgPty);
                return InitgPty;
            case "RcptPty":
                GenericIdentification32 RcptPty = new GenericIdentification32();
                ((Header3) obj).setRcptPty(RcptPty);
                return RcptPty;
            // Data sets are added to a list instead of being set, so every DataSet element is kept
            // in order.
            case "DataSet":
                CardPaymentDataSet2 dataSet = new CardPaymentDataSet2();
                ((AcceptorBatchTransferResponseV01) obj).getDataSet().add(dataSet);
                return dataSet;
            case "DataSetId":
                DataSetIdentification1 dataSetId = new DataSetIdentification1();
                ((CardPaymentDataSet2) obj).setDataSetId(dataSetId);
                return dataSetId;
            case "DataSetRslt":
                ResponseType1 dataSetRslt = new ResponseType1();
                ((CardPaymentDataSet2) obj).setDataSetRslt(dataSetRslt);
                return dataSetRslt;
            case "TxTtls":
                TransactionTotals1 txTtls = new TransactionTotals1();
                ((CardPaymentDataSet2) obj).getTxTtls().add(txTtls);
                return txTtls;
            case "RjctdTx":
                CardPaymentDataSet3 rjctdTx = new CardPaymentDataSet3();
                ((CardPaymentDataSet2) obj).getRjctdTx().add(rjctdTx);
                return rjctdTx;
            case "TxRspn":
                ResponseType1 txRspn = new ResponseType1();
                ((CardPaymentDataSet3) obj).setTxRspn(txRspn);
                return txRspn;
            case "SctyTrlr":
                ContentInformationType1 sctyTrlr = new ContentInformationType1();
                ((AcceptorBatchTransferResponseV01) obj).setSctyTrlr(sctyTrlr);
                return sctyTrlr;
            case "AuthntcdData":
                AuthenticatedData1 authntcdData = new AuthenticatedData1();
                ((ContentInformationType1) obj).setAuthntcdData(authntcdData);
                return authntcdData;
            case "Rcpt":
                Recipient1Choice rcpt = new Recipient1Choice();
                ((AuthenticatedData1) obj).getRcpt().add(rcpt);
                return rcpt;
            case "MACAlgo":
                AlgorithmIdentification1 macAlgo = new AlgorithmIdentification1();
                ((AuthenticatedData1) obj).setMACAlgo(macAlgo);
                return macAlgo;
            case "NcpsltdCntt":
                EncapsulatedContent1 ncpsltdCntt = new EncapsulatedContent1();
                ((AuthenticatedData1) obj).setNcpsltdCntt(ncpsltdCntt);
                return ncpsltdCntt;
            // Boolean.parseBoolean gives true only for "true" in any letter case; "1" or an empty
            // value gives false.
            case "DwnldTrf":
                ((Header3) obj).setDwnldTrf(Boolean.parseBoolean(value));
                return null;
            case "FrmtVrsn":
                ((Header3) obj).setFrmtVrsn(value);
                return null;
            case "XchgId":
                ((Header3) obj).setXchgId(value);
                return null;
            // CreDtTm occurs both in the header and in the data set identification, so the target
            // is chosen by the parent's runtime type; any other parent is only logged and the
            // value is dropped.
            case "CreDtTm":
                if (obj instanceof Header3) {
                    ((Header3) obj).setCreDtTm(XmlGCUtil.StringToXmlGC(value));
                } else if (obj instanceof DataSetIdentification1) {
                    ((DataSetIdentification1) obj).setCreDtTm(XmlGCUtil.StringToXmlGC(value));
                } else
                    Log.e("com.torsavio.nfpsoaplib", "Неверный тип родительского элемента");
                return null;
            case "Id":
                ((GenericIdentification32) obj).setId(value);
                return null;
            case "ShrtNm":
                ((GenericIdentification32) obj).setShrtNm(value);
                return null;
            case "Nm":
                ((DataSetIdentification1) obj).setNm(value);
                return null;
            // Tp is shared the same way: under DataSetId it is read as a data set category, under
            // TxTtls as a totals type.
            case "Tp":
                if (obj instanceof DataSetIdentification1) {
                    ((DataSetIdentification1) obj).setTp(DataSetCategory1Code.fromValue(value));
                } else if (obj instanceof TransactionTotals1) {
                    ((TransactionTotals1) obj).setTp(TypeTransactionTotals1Code.fromValue(value));
                } else
                    Log.e("com.torsavio.nfpsoaplib", "Неверный тип родительского элемента");
                return null;
            case "Rspn":
                ((ResponseType1) obj).setRspn(Response1Code.fromValue(value));
                return null;
            case "RspnRsn":
                ((ResponseType1) obj).setRspnRsn(value);
                return null;
            case "TxSeqCntr":
                ((CardPaymentDataSet3) obj).setTxSeqCntr(value);
                return null;
            case "RmvDataSet":
                ((CardPaymentDataSet2) obj).setRmvDataSet(Boolean.parseBoolean(value));
                return null;
            case "POIGrpId":
                ((TransactionTotals1) obj).setPOIGrpId(value);
                return null;
            case "Ccy":
                ((TransactionTotals1) obj).setCcy(value);
                return null;
            case "TtlNb":
                ((TransactionTotals1) obj).setTtlNb(value);
                return null;
            // The decimal text keeps its scale, so "12.50" becomes 12.50 with scale 2; text that
            // is not a number throws NumberFormatException.
            case "CmltvAmt":
                ((TransactionTotals1) obj).setCmltvAmt(new BigDecimal(value));
                return null;
            case "CnttTp":
                // CnttTp is accepted both on the security trailer and on its encapsulated content,
                // with the same code type for both.
                if (obj instanceof ContentInformationType1) {
                    ((ContentInformationType1) obj).setCnttTp(ContentType1Code.fromValue(value));
                } else if (obj instanceof EncapsulatedContent1) {
                    ((EncapsulatedContent1) obj).setCnttTp(ContentType1Code.fromValue(value));
                } else
                    Log.e("com.torsavio.nfpsoaplib", "Неверный тип родительского элемента");
                return null;
            case "Algo":
                ((AlgorithmIdentification1) obj).setAlgo(Algorithm1Code.fromValue(value));
                return null;
            // The MAC keeps the UTF-8 bytes of the element text exactly as received, with no
            // decoding of its content.
            case "MAC":
                ((AuthenticatedData1) obj).setMAC(value.getBytes(StandardCharsets.UTF_8));
                return null;
            default:
                // Unknown primitive elements are only logged; for an unknown complex element the
                // null return also makes ParseSoapResult skip its whole subtree.
                Log.e("com.torsavio.nfpsoaplib", "Неизвестное значение элемента.");
                return null;
        }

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

    public void setTransactionResult(TransactionResult transactionResult) {
        this.transactionResult = transactionResult;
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

    /**
     * Returns the field itself, which is null when the response had no rejected-transaction list
     * and after a technical error.
     */
    public List<RejectedTransaction> getRejectedTransactions() {
        return rejectedTransactions;
    }

    public void setRejectedTransactions(List<RejectedTransaction> rejectedTransactions) {
        this.rejectedTransactions = rejectedTransactions;
    }

}
