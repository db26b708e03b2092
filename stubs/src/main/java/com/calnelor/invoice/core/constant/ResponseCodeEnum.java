package com.calnelor.invoice.core.constant;

/** Stand-in, not the real client library: only the members that the adapter calls. */
public enum ResponseCodeEnum {
    SUCCESS(1);

    private final Integer code;

    ResponseCodeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
