package com.calnelor.phoenix.pim.client.model;

import lombok.Data;

import java.util.List;

/** Stand-in, not the real client library: only the members that the adapter calls. */
@Data
public class MsPimInvoiceGetPageRequest {
    private Long userGroupId;
    private Long pageNo;
    private Long pageSize;
    private List<MsPimInvoiceCondition> conditions;
}
