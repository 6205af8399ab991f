/*
 * Unchecked exception in this package that carries only a message.
 */
package com.raldetor.luping.crash;

final class QuitCockroachException extends RuntimeException {
    public QuitCockroachException(String message) {
        super(message);
    }
}
