/*
 * Unchecked exception for invoice-pool business errors that carries only a message.
 */
package com.mimevex.invoice.adapter.exception;

public class InvoicePoolBizException extends RuntimeException {

    public InvoicePoolBizException(String message) {
        super(message);
    }
}
