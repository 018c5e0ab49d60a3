/*
 * Checks that the NFP answer parsers turn a whole SOAP answer text into state objects.
 * AuthorisationState, CancellationState and BatchTransferState each take that text. The helper
 * answer builds the envelope once. authAnswer, cancellationAnswer and batchAnswer fill in the
 * service, message, schema version, header and body, so only the response code and reason change
 * between cases. Each test parses an approved answer and a declined one. Each compares the
 * decline's response text with ErrorText's first text for the same request type and code.
 */
package com.torsavio.nfpsoaplib

import com.torsavio.nfpsoaplib.error.ErrorText
import com.torsavio.nfpsoaplib.model.AuthorisationState
import com.torsavio.nfpsoaplib.model.BatchTransferState
import com.torsavio.nfpsoaplib.model.CancellationState
import com.torsavio.nfpsoaplib.model.RequestType
import com.torsavio.nfpsoaplib.model.TransactionResult
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A plain Application is used instead of the app's own, so the parsers run with Android classes
 * present but without the app starting up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NfpAnswerParsingTest {

    // An answer as the NFP server sends it: the service element in the service namespace, the
    // ISO 20022 message inside it in the message's own namespace, then a MAC trailer.
    private fun answer(service: String, message: String, caaa: String, hdr: String, body: String) = """
        <?xml version="1.0" encoding="UTF-8"?>
        <soapenv:Envelope xmlns:soapenv="http://schemas.xmlsoap.org/soap/envelope/">
          <soapenv:Header/>
          <soapenv:Body>
            <ns2:$service xmlns:ns2="http://schemas.bssys.com/iso20022/service/messages/v1">
              <$message xmlns="urn:iso:std:iso:20022:tech:xsd:$caaa">
                <Hdr>$hdr<CreDtTm>2024-05-01T10:00:00.000+03:00</CreDtTm><InitgPty><Id>NFP</Id></InitgPty></Hdr>
                $body
                <SctyTrlr><CnttTp>DATA</CnttTp><AuthntcdData><Rcpt/><MACAlgo><Algo>MACC</Algo></MACAlgo>
                  <NcpsltdCntt><CnttTp>SIGN</CnttTp></NcpsltdCntt><MAC>bWFj</MAC></AuthntcdData></SctyTrlr>
              </$message>
            </ns2:$service>
          </soapenv:Body>
        </soapenv:Envelope>
    """.trimIndent()

    /**
     * Rspn is always written and RspnRsn only when rsn is not null. For example, result("DECL",
     * "3029") gives <Rspn>DECL</Rspn><RspnRsn>3029</RspnRsn>, while result("APPR", null) gives
     * just <Rspn>APPR</Rspn>.
     */
    private fun result(rspn: String, rsn: String?) =
        "<Rspn>$rspn</Rspn>" + (rsn?.let { "<RspnRsn>$it</RspnRsn>" } ?: "")

    /**
     * The authorisation answer carries amount 100.00, reference ref-1 and code 123456, plus two
     * DclndPdctCd entries that blackList is expected to keep in document order.
     */
    private fun authAnswer(rspn: String, rsn: String?) = answer(
        "AcceptorAuthorisationResponse", "AccptrAuthstnRspn", "caaa.002.001.01",
        "<MsgFctn>AUTP</MsgFctn><PrtcolVrsn>1.0</PrtcolVrsn><XchgId>42</XchgId>",
        """<AuthstnRspn>
             <Envt><MrchntId><Id>M-1</Id></MrchntId><POIId><Id>POI-7</Id></POIId></Envt>
             <Tx><TxId><TxDtTm>2024-05-01T10:00:01.000+03:00</TxDtTm><TxRef>ref-1</TxRef></TxId>
               <TxDtls><Ccy>643</Ccy><TtlAmt>100.00</TtlAmt></TxDtls></Tx>
             <TxRspn><AuthstnRslt><RspnToAuthstn>${result(rspn, rsn)}</RspnToAuthstn><AuthstnCd>123456</AuthstnCd></AuthstnRslt>
               <TxVrfctnRslt><DclndPdctCd>4600000000024</DclndPdctCd><DclndPdctCd>4600000000031</DclndPdctCd></TxVrfctnRslt></TxRspn>
           </AuthstnRspn>"""
    )

    /**
     * Unlike authAnswer, this answer carries card data in Envt and no AuthstnCd. The test
     * therefore reads only the result, amount, reference and error code from it.
     */
    private fun cancellationAnswer(rspn: String, rsn: String?) = answer(
        "AcceptorCancellationResponse", "AccptrCxlRspn", "caaa.006.001.01",
        "<MsgFctn>CCAP</MsgFctn><PrtcolVrsn>1.0</PrtcolVrsn><XchgId>43</XchgId>",
        """<CxlRspn>
             <Envt><MrchntId><Id>M-1</Id></MrchntId><POIId><Id>POI-7</Id></POIId>
               <PlainCardData><PAN>0000000000000000</PAN><XpryDt>2030-12</XpryDt></PlainCardData></Envt>
             <Tx><TxId><TxDtTm>2024-05-02T11:00:00.000+03:00</TxDtTm><TxRef>ref-2</TxRef></TxId>
               <TxDtls><Ccy>643</Ccy><TtlAmt>100.00</TtlAmt></TxDtls></Tx>
             <TxRspn><AuthstnRslt><RspnToAuthstn>${result(rspn, rsn)}</RspnToAuthstn></AuthstnRslt></TxRspn>
           </CxlRspn>"""
    )

    /**
     * DataSetRslt is passed in whole, built with result. The rejected-transaction elements follow
     * the totals, and an empty string gives a data set with no RjctdTx at all.
     */
    private fun batchAnswer(dataSetResult: String, rejected: String) = answer(
        "AcceptorBatchTransferResponse", "AccptrBtchTrfRspn", "caaa.012.001.01",
        "<DwnldTrf>false</DwnldTrf><FrmtVrsn>1.0</FrmtVrsn><XchgId>44</XchgId>",
        """<DataSet>
             <DataSetId><Nm>Перечень транзакций</Nm><Tp>TXCP</Tp><CreDtTm>2024-05-01T10:00:00.000+03:00</CreDtTm></DataSetId>
             <DataSetRslt>$dataSetResult</DataSetRslt>
             <TxTtls><Ccy>643</Ccy><Tp>DEBT</Tp><TtlNb>1</TtlNb><CmltvAmt>100.00</CmltvAmt></TxTtls>
             $rejected
           </DataSet>"""
    )

    /**
     * The expected text is the first entry of ErrorText's list for the type and code, so these
     * tests hold only if the parser picks that same entry.
     */
    private fun text(type: RequestType, code: String) = ErrorText.getErrorTextByCode(type, code)[0]

    @Test
    fun authorisationAnswers() {
        val ok = AuthorisationState(authAnswer("APPR", null))
        assertEquals(TransactionResult.APPR, ok.transactionResult)
        assertEquals(BigDecimal("100.00"), ok.totalAmount)
        assertEquals("ref-1", ok.transactionId)
        assertEquals("2024-05-01T10:00:01.000+03:00", ok.transactionDateTime.toXMLFormat())
        assertEquals("123456", ok.authCode)
        // With no RspnRsn in the answer, errorCode is expected to be "0" rather than null or
        // empty.
        assertEquals("0", ok.errorCode)
        assertEquals(listOf("4600000000024", "4600000000031"), ok.blackList)

        // The declined answer still contains TtlAmt 100.00.
        val declined = AuthorisationState(authAnswer("DECL", "3029"))
        assertEquals(TransactionResult.DECL, declined.transactionResult)
        // The amount is expected only on approval: although the answer has TtlAmt, totalAmount
        // must be null here.
        assertNull(declined.totalAmount)
        assertEquals("3029", declined.errorCode)
        // The decline code 3029 is looked up under AUTH.
        assertEquals(text(RequestType.AUTH, "3029"), declined.responseText)
    }

    @Test
    fun cancellationAnswers() {
        val ok = CancellationState(cancellationAnswer("APPR", null))
        assertEquals(TransactionResult.APPR, ok.transactionResult)
        assertEquals(BigDecimal("100.00"), ok.totalAmount)
        assertEquals("ref-2", ok.transactionId)
        assertEquals("0", ok.errorCode)

        // Reason 3021 is looked up under CNCL, so the cancellation parser must use its own request
        // type for the text.
        val declined = CancellationState(cancellationAnswer("DECL", "3021"))
        assertEquals(TransactionResult.DECL, declined.transactionResult)
        assertNull(declined.totalAmount)
        assertEquals("3021", declined.errorCode)
        assertEquals(text(RequestType.CNCL, "3021"), declined.responseText)
    }

    @Test
    fun batchTransferAnswers() {
        // An empty rejected string gives an approved data set with no RjctdTx. It still gets a
        // responseText, namely the BTTR text for code "0".
        val ok = BatchTransferState(batchAnswer(result("APPR", null), ""))
        assertEquals(TransactionResult.APPR, ok.transactionResult)
        assertEquals(BigDecimal("100.00"), ok.totalAmount)
        assertEquals("0", ok.errorCode)
        assertEquals(text(RequestType.BTTR, "0"), ok.responseText)
        assertTrue(ok.rejectedTransactions.isEmpty())

        // The data set is declined with reason 305, while its one rejected transaction carries a
        // different reason, 3029, inside its own TxRspn.
        val declined = BatchTransferState(batchAnswer(
            result("DECL", "305"),
            "<RjctdTx><TxSeqCntr>1</TxSeqCntr><TxRspn>${result("DECL", "3029")}</TxRspn></RjctdTx>"
        ))
        assertEquals(TransactionResult.DECL, declined.transactionResult)
        assertNull(declined.totalAmount)
        assertEquals("305", declined.errorCode)
        assertEquals(text(RequestType.BTTR, "305"), declined.responseText)
        // single() fails unless exactly one RjctdTx was parsed.
        val rejected = declined.rejectedTransactions.single()
        assertEquals(1, rejected.transactionNumberInBatch)
        assertEquals(TransactionResult.DECL, rejected.transactionResult)
        // The rejected transaction's responseText is expected to be the raw reason code, not the
        // ErrorText lookup used for the data set.
        assertEquals("3029", rejected.responseText)
    }
}
