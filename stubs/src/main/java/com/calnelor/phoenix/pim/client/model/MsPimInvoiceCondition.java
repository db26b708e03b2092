package com.calnelor.phoenix.pim.client.model;

import lombok.Data;

import java.util.List;

/** Stand-in, not the real client library: only the members that the adapter calls. */
@Data
public class MsPimInvoiceCondition {
    /** an MsPimInvoiceRow property name */
    private String field;
    /** eq, gt, gteq, lt, lteq, leftlike, rightlike, fulllike, noteq or in */
    private String operator;
    /** one value, several for in */
    private List<String> values;
}
