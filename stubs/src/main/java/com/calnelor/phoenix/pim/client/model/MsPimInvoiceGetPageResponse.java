package com.calnelor.phoenix.pim.client.model;

import lombok.Data;

import java.util.List;

/** Stand-in, not the real client library: only the members that the adapter calls. */
@Data
public class MsPimInvoiceGetPageResponse {
    /** 1 success, 0 failure */
    private Integer code;
    private String message;
    private Long total;
    private List<MsPimInvoiceRow> rows;
}
