package app.flow2;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {
   public final transient Object result;

   /**
    * The collector is kept in result; that field is transient, so it is skipped on serialization.
    */
   public AbortFlowException(Eb.f collector) {
      super("Flow was aborted, no more elements needed");
      this.result = collector;
   }

   // The stack trace is left empty for this control-flow exception
   @Override
   public final Throwable fillInStackTrace() {
      this.setStackTrace(new StackTraceElement[0]);
      return this;
   }
}
