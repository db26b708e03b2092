package com.calnelor.phoenix.pim.client.model;

import lombok.Data;

import java.util.Map;

/** Stand-in, not the real client library: only the members that the adapter calls. */
@Data
public class MsPimInvoiceResponse {
    private Integer code;
    private String message;
    private Long total;
    /** group value to count */
    private Map<String, Long> groupCounts;
}
