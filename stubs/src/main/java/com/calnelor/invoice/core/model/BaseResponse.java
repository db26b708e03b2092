package com.calnelor.invoice.core.model;

import lombok.Data;

/** Stand-in, not the real client library: only the members that the adapter calls. */
@Data
public class BaseResponse<T> {
    private Integer code;
    private String message;
    private T result;
}
