package com.calnelor.invoice.core.request;

import com.calnelor.invoice.core.constant.OperationType;

import lombok.Data;

import java.util.List;

/** Stand-in, not the real client library: only the members that the adapter calls. */
@Data
public class QueryCondition {
    /** a pool path, such as businessExtend.phoenixPurchaser.status */
    private String field;
    private OperationType operation;
    private List<Object> values;
    private boolean negated;
}
