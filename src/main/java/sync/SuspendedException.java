/*
 * Unchecked exception carrying an owner; catch sites compare owner by identity before rethrowing.
 */
package sync;

/**
 * Stops a source once its receiver has what it waits for; owner tells whose stop it is.
 */
public final class SuspendedException extends RuntimeException {
   public final Object owner;

   public SuspendedException(Object owner) {
      this.owner = owner;
   }
}
