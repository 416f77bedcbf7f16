package app.flow2;

import java.util.concurrent.CancellationException;

public final class FlowCancellationException extends CancellationException {
   // The stack trace is left empty for this control-flow exception
   @Override
   public final Throwable fillInStackTrace() {
      this.setStackTrace(new StackTraceElement[0]);
      return this;
   }

   /**
    * Only the message is kept, and ProducerCoroutine treats this type as already handled.
    */
   public FlowCancellationException(String message) {
      super(message);
   }
}
