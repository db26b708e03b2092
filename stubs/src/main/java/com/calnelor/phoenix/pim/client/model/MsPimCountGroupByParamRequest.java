package com.calnelor.phoenix.pim.client.model;

import lombok.Data;

import java.util.List;

/** Stand-in, not the real client library: only the members that the adapter calls. */
@Data
public class MsPimCountGroupByParamRequest {
    private Long userGroupId;
    /** an MsPimInvoiceRow property name, or null */
    private String groupByParam;
    private List<MsPimInvoiceCondition> conditions;
}
