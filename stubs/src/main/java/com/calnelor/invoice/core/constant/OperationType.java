package com.calnelor.invoice.core.constant;

/** Stand-in, not the real client library: only the members that the adapter calls. */
public enum OperationType {
    EQUAL, GREATER_THAN, GREATER_THAN_EQUAL, LESS_THAN, LESS_THAN_EQUAL, LIKE
}
