package com.calnelor.phoenix.pim.client.model;

import lombok.Data;

import java.math.BigDecimal;

/** Stand-in, not the real client library: only the members that the adapter calls. */
@Data
public class MsInvoiceAmountAggregationResponse {
    private Integer code;
    private String message;
    private BigDecimal amountWithoutTax;
    private BigDecimal amountWithTax;
    private BigDecimal taxAmount;
    private BigDecimal effectiveTaxAmount;
    private Long count;
}
