package sinks;

import messaging.PendingResult;

/** Holds the result that a request waits for. */
public final class ResultSink {

    public final PendingResult result;

    public ResultSink(PendingResult result) {
        this.result = result;
    }
}
