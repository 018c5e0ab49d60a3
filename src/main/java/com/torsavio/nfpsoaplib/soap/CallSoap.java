/*
 * Makes a blocking SOAP 1.1 call over HTTP. callSOAP starts a worker thread that performs the
 * call, waits for it to finish, then returns the answer the worker left in a static field. Because
 * that field is shared, callSOAP is synchronized so that only one call at a time writes and reads
 * it. A fault, a non-object answer or any other failure leaves the field null, so callSOAP returns
 * null.
 */
package com.torsavio.nfpsoaplib.soap;

import android.util.Log;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class CallSoap {
    /**
     * Written by the worker thread and read by callSOAP after join; join makes the worker's write
     * visible to the waiting thread.
     */
    private static SoapObject result;

    public static synchronized SoapObject callSOAP(final String URL, final String soapAction, final SoapObject request)
    {
        // Exceptions are printed here and never reach the caller, including a SoapFault rethrown
        // by CallInThread.
        Thread thread = new Thread(() -> {
            try
            {
                CallInThread(URL, soapAction, request);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        });

        thread.start();

        boolean interrupted = false;
        while (true)
        {
            try
            {
                thread.join();
                break;
            } catch (InterruptedException e)
            {
                // Keep waiting for the worker, then restore the interrupt status.
                interrupted = true;
            }
        }
        if (interrupted)
        {
            Thread.currentThread().interrupt();
        }
        return result;

    }


    /**
     * Being protected and static, this can also be run directly on the current thread. In that
     * case a SoapFault reaches the caller, whereas through callSOAP it is only printed.
     */
    protected static void CallInThread (String URL, String soapAction, SoapObject request) throws SoapFault {
        // Drop the previous call's answer so a failed call does not return it.
        result = null;
        Log.d("com.torsavio.nfpsoaplib", "Calling web service, url = " + URL + ", soapAction = " + soapAction);

        //
        // Prepare and start transport
        //
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.setAddAdornments(false);

        envelope.setOutputSoapObject(request);

        HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
        // Leaves requestDump and responseDump empty so message bodies are not logged.
        httpTransportSE.debug = false;

       try {
            httpTransportSE.call(soapAction, envelope);
            Log.d("com.torsavio.nfpsoaplib", "Transport called.");
            Log.d("com.torsavio.nfpsoaplib", "Out message: " + httpTransportSE.requestDump);
            Log.d("com.torsavio.nfpsoaplib", "In message: " + httpTransportSE.responseDump);

            // Only a SoapObject body is stored. A fault body is rethrown, and anything else leaves
            // result null.
            if(envelope.bodyIn instanceof SoapObject)
            {
                result = (SoapObject) envelope.bodyIn;
            }
            else if (envelope.bodyIn instanceof SoapFault)
            {
                Log.d("com.torsavio.nfpsoaplib", "SoapFault: " + ((SoapFault)envelope.bodyIn).toString());
                throw (SoapFault) envelope.bodyIn;
            }
            else
            {
                result = null;
                Log.d("com.torsavio.nfpsoaplib", "Unknown answer: " + envelope.bodyIn.toString());
            }

        }
        catch (SoapFault e)
        {
            // Rethrown so the generic catch below does not absorb faults.
            throw e;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
