package com.calnelor.phoenix.pim.client.model;

import lombok.Data;

import java.util.List;

/** Stand-in, not the real client library: only the members that the adapter calls. */
@Data
public class MsPimInvoiceDownloadCustomExportRequest {
    private Long userGroupId;
    private List<MsPimInvoiceCondition> conditions;
}
