/*
 * Unchecked exception that carries only a message; callers need not declare it.
 */
package com.mimevex.invoice.adapter.exception;

public class BizException extends RuntimeException{

    public BizException(String msg){
        super(msg);
    }
}
