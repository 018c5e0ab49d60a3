/*
 * Holds the outcome for one transaction in a batch: its position, result, error code and the same
 * pair of texts that CancellationState keeps.
 */
package com.torsavio.nfpsoaplib.model;

/**
 * There is no constructor beyond the default, so every field stays null until its setter is
 * called.
 */
public class RejectedTransaction {

    /**
     * A boxed Integer, so an unset position reads as null rather than 0.
     */
    protected Integer transactionNumberInBatch;
    protected TransactionResult transactionResult;
    protected String errorCode;
    protected String responseText;
    protected String responseTextToClient;

    public Integer getTransactionNumberInBatch() {
        return transactionNumberInBatch;
    }

    public void setTransactionNumberInBatch(Integer transactionNumberInBatch) {
        this.transactionNumberInBatch = transactionNumberInBatch;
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
}
