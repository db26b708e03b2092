package com.calnelor.invoice.core.constant;

/** Stand-in, not the real client library: only the members that the adapter calls. */
public enum StatisticsType {
    SUM, COUNT
}
